/*
 * Connects SweepCodeChargeActivity to its layout. bind looks up each required view by id in source
 * and casts it into the matching field of target, eight fields in all. It also attaches a
 * DebouncingOnClickListener to five views, and each listener forwards to target.onClick, which
 * tells them apart by view id. unbind clears the same eight fields. bind must run before the
 * activity reads any of these fields.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

public class SweepCodeChargeActivity$$ViewBinder<T extends SweepCodeChargeActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One variable is reused for every lookup, so each setOnClickListener call applies to the
        // view found just before it.
        View view;
        // findRequiredView fails with the given description if the id is missing from the inflated
        // layout, so a renamed id breaks binding at startup rather than later.
        view = finder.findRequiredView(source, R.id.fl_my_container, "field 'flMyContainer'");
        target.flMyContainer = finder.castView(view, R.id.fl_my_container, "field 'flMyContainer'");
        view = finder.findRequiredView(source, R.id.ll_sweep_ziji_input_code, "field 'llSweepZijiInputCode'");
        target.llSweepZijiInputCode = finder.castView(view, R.id.ll_sweep_ziji_input_code, "field 'llSweepZijiInputCode'");
        view = finder.findRequiredView(source, R.id.sweep_input_tishi, "field 'sweepInputTishi'");
        target.sweepInputTishi = finder.castView(view, R.id.sweep_input_tishi, "field 'sweepInputTishi'");
        // The description names both the field and the method because this view is stored and also
        // clickable.
        view = finder.findRequiredView(source, R.id.sweep_input_code_iv, "field 'sweepInputCodeIv' and method 'onClick'");
        target.sweepInputCodeIv = finder.castView(view, R.id.sweep_input_code_iv, "field 'sweepInputCodeIv'");
        // All five listeners call the same target.onClick, so the activity's switch needs a case
        // for each of these ids. The debouncing base class ignores rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sweep_openn_deng_iv, "field 'sweepOpennDengIv' and method 'onClick'");
        target.sweepOpennDengIv = finder.castView(view, R.id.sweep_openn_deng_iv, "field 'sweepOpennDengIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_sweep_input_tishi, "field 'llSweepInputTishi'");
        target.llSweepInputTishi = finder.castView(view, R.id.ll_sweep_input_tishi, "field 'llSweepInputTishi'");
        view = finder.findRequiredView(source, R.id.sweep_input_code_tv, "field 'sweepInputCodeTv'");
        target.sweepInputCodeTv = finder.castView(view, R.id.sweep_input_code_tv, "field 'sweepInputCodeTv'");
        view = finder.findRequiredView(source, R.id.bt_sweep_ziji_input_code_et, "field 'btSweepZijiInputCodeEt'");
        target.btSweepZijiInputCodeEt = finder.castView(view, R.id.bt_sweep_ziji_input_code_et, "field 'btSweepZijiInputCodeEt'");
        // The close, confirm and choose-image views only get a listener; no field is assigned, so
        // the activity holds no reference to them.
        view = finder.findRequiredView(source, R.id.sweep_code_charge_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_sweep_ziji_input_code_queding, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_sweep_chouse_image, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the eight fields set in bind. Click listeners stay attached to the views.
        target.flMyContainer = null;
        target.llSweepZijiInputCode = null;
        target.sweepInputTishi = null;
        target.sweepInputCodeIv = null;
        target.sweepOpennDengIv = null;
        target.llSweepInputTishi = null;
        target.sweepInputCodeTv = null;
        target.btSweepZijiInputCodeEt = null;
    }
}
