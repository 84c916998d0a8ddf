/*
 * Connects the views of the station filter screen to fields of ScreenPowerStationActivity and
 * routes their clicks to its single onClick method. bind looks up each view by resource id in the
 * given source, casts it to the field's declared type and stores it on the target. unbind later
 * clears every one of those fields. Of the fourteen views bound, nine get a click listener: the
 * four option rows, the three charging-type buttons, and the reset and confirm buttons. The four
 * checkboxes and the button container are stored only.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

@SuppressWarnings("all")
public class ScreenPowerStationActivity$$ViewBinder<T extends ScreenPowerStationActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so a layout that lacks one of these ids, or holds a view of
     * another type, fails here with an exception whose message carries the quoted field
     * description. A null field would otherwise fail later in initData or onClick.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // The checkbox gets no listener of its own; the activity changes its state when the row
        // around it is clicked.
        target.mSpsFreeCb = finder.castView(finder.findRequiredView(source, R.id.sps_free_cb, "field 'mSpsFreeCb'"), R.id.sps_free_cb, "field 'mSpsFreeCb'");

        // One local view is reused for each control that needs both a field and a listener, so the
        // listener must be set on the view just found before the next lookup replaces it.
        view = finder.findRequiredView(source, R.id.sps_free_rl, "field 'mSpsFreeRl' and method 'onClick'");
        target.mSpsFreeRl = finder.castView(view, R.id.sps_free_rl, "field 'mSpsFreeRl'");
        // DebouncingOnClickListener filters clicks that follow the previous one too quickly. Every
        // listener forwards to the same onClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mSpsFullTimeOpeningCb = finder.castView(finder.findRequiredView(source, R.id.sps_full_time_opening_cb, "field 'mSpsFullTimeOpeningCb'"), R.id.sps_full_time_opening_cb, "field 'mSpsFullTimeOpeningCb'");

        view = finder.findRequiredView(source, R.id.sps_full_time_opening_rl, "field 'mSpsFullTimeOpeningRl' and method 'onClick'");
        target.mSpsFullTimeOpeningRl = finder.castView(view, R.id.sps_full_time_opening_rl, "field 'mSpsFullTimeOpeningRl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mSpsFreeParkingCb = finder.castView(finder.findRequiredView(source, R.id.sps_free_parking_cb, "field 'mSpsFreeParkingCb'"), R.id.sps_free_parking_cb, "field 'mSpsFreeParkingCb'");

        view = finder.findRequiredView(source, R.id.sps_free_parking_rl, "field 'mSpsFreeParkingRl' and method 'onClick'");
        target.mSpsFreeParkingRl = finder.castView(view, R.id.sps_free_parking_rl, "field 'mSpsFreeParkingRl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mSpsGroundLockCb = finder.castView(finder.findRequiredView(source, R.id.sps_ground_lock_cb, "field 'mSpsGroundLockCb'"), R.id.sps_ground_lock_cb, "field 'mSpsGroundLockCb'");

        view = finder.findRequiredView(source, R.id.sps_ground_lock_rl, "field 'mSpsGroundLockRl' and method 'onClick'");
        target.mSpsGroundLockRl = finder.castView(view, R.id.sps_ground_lock_rl, "field 'mSpsGroundLockRl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.sps_dc_charging_btn, "field 'mSpsDcChargingBtn' and method 'onClick'");
        target.mSpsDcChargingBtn = finder.castView(view, R.id.sps_dc_charging_btn, "field 'mSpsDcChargingBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.sps_ac_charging_btn, "field 'mSpsAcChargingBtn' and method 'onClick'");
        target.mSpsAcChargingBtn = finder.castView(view, R.id.sps_ac_charging_btn, "field 'mSpsAcChargingBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.sps_ac_slow_charging_btn, "field 'mSpsAcSlowChargingBtn' and method 'onClick'");
        target.mSpsAcSlowChargingBtn = finder.castView(view, R.id.sps_ac_slow_charging_btn, "field 'mSpsAcSlowChargingBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The button container is kept as a field only and has no click handling.
        target.mSpsLlBtn = finder.castView(finder.findRequiredView(source, R.id.sps_ll_btn, "field 'mSpsLlBtn'"), R.id.sps_ll_btn, "field 'mSpsLlBtn'");

        view = finder.findRequiredView(source, R.id.sps_reset_btn, "field 'mSpsResetBtn' and method 'onClick'");
        target.mSpsResetBtn = finder.castView(view, R.id.sps_reset_btn, "field 'mSpsResetBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.sps_confirm_btn, "field 'mSpsConfirmBtn' and method 'onClick'");
        target.mSpsConfirmBtn = finder.castView(view, R.id.sps_confirm_btn, "field 'mSpsConfirmBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears each field that bind set, so the activity no longer refers to these views; the click
     * listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {

        target.mSpsFreeCb = null;
        target.mSpsFreeRl = null;
        target.mSpsFullTimeOpeningCb = null;
        target.mSpsFullTimeOpeningRl = null;
        target.mSpsFreeParkingCb = null;
        target.mSpsFreeParkingRl = null;
        target.mSpsGroundLockCb = null;
        target.mSpsGroundLockRl = null;
        target.mSpsDcChargingBtn = null;
        target.mSpsAcChargingBtn = null;
        target.mSpsAcSlowChargingBtn = null;
        target.mSpsLlBtn = null;
        target.mSpsResetBtn = null;
        target.mSpsConfirmBtn = null;

    }
}
