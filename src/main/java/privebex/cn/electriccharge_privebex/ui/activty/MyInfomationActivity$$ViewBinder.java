/*
 * Connects MyInfomationActivity's annotated fields and its single onClick handler to the views in
 * the activity's inflated layout. bind looks up each id through the supplied Finder, casts the
 * view to the field's declared type and stores it on the target. Six of those views and the logout
 * button also get a click listener that forwards to target.onClick, which switches on the view id.
 * unbind clears the same sixteen fields, so the fields are only usable between bind and unbind.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.view.CircleImageView;

/**
 * Generic over T so the binder also serves subclasses of MyInfomationActivity; it writes the
 * target's fields directly, so those fields cannot be private.
 */
public class MyInfomationActivity$$ViewBinder<T extends MyInfomationActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent from the layout,
        // so every id here must exist in whatever layout was set before bind. castView then checks
        // the view against the field's type and reports the same description on a mismatch.
        view = finder.findRequiredView(source, R.id.iv_activity_my_info_icon, "field 'ivActivityMyInfoIcon'");

        target.ivActivityMyInfoIcon = finder.castView(view, R.id.iv_activity_my_info_icon, "field 'ivActivityMyInfoIcon'");
        view = finder.findRequiredView(source, R.id.iv_activity_my_info_icon2, "field 'ivActivityMyInfoName'");
        target.ivActivityMyInfoName = finder.castView(view, R.id.iv_activity_my_info_icon2, "field 'ivActivityMyInfoName'");
        view = finder.findRequiredView(source, R.id.iv_activity_my_info_icon3, "field 'ivActivityMyInfoSex'");
        target.ivActivityMyInfoSex = finder.castView(view, R.id.iv_activity_my_info_icon3, "field 'ivActivityMyInfoSex'");
        view = finder.findRequiredView(source, R.id.iv_activity_my_info_icon4, "field 'ivActivityMyInfoPhone'");
        target.ivActivityMyInfoPhone = finder.castView(view, R.id.iv_activity_my_info_icon4, "field 'ivActivityMyInfoPhone'");
        // Views that also take clicks use a description naming both the field and the method, so
        // an error for a missing view names everything that depended on it.
        view = finder.findRequiredView(source, R.id.rl_my_infomation_back, "field 'rlMyInfomationBack' and method 'onClick'");
        target.rlMyInfomationBack = finder.castView(view, R.id.rl_my_infomation_back, "field 'rlMyInfomationBack'");
        // DebouncingOnClickListener ignores further clicks until the main thread runs its reset,
        // so a fast double tap on a row triggers onClick once. Every listener in this method
        // funnels into the same target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_activity_info_next1, "field 'ivActivityInfoNext1'");
        target.ivActivityInfoNext1 = finder.castView(view, R.id.iv_activity_info_next1, "field 'ivActivityInfoNext1'");
        view = finder.findRequiredView(source, R.id.re_activity_info_photo, "field 'reActivityInfoPhoto' and method 'onClick'");
        target.reActivityInfoPhoto = finder.castView(view, R.id.re_activity_info_photo, "field 'reActivityInfoPhoto'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_activity_info_next2, "field 'ivActivityInfoNext2'");
        target.ivActivityInfoNext2 = finder.castView(view, R.id.iv_activity_info_next2, "field 'ivActivityInfoNext2'");
        view = finder.findRequiredView(source, R.id.re_activity_info_name, "field 'reActivityInfoName' and method 'onClick'");
        target.reActivityInfoName = finder.castView(view, R.id.re_activity_info_name, "field 'reActivityInfoName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_activity_info_next3, "field 'ivActivityInfoNext3'");
        target.ivActivityInfoNext3 = finder.castView(view, R.id.iv_activity_info_next3, "field 'ivActivityInfoNext3'");
        view = finder.findRequiredView(source, R.id.re_activity_info_sex, "field 'reActivityInfoSex' and method 'onClick'");
        target.reActivityInfoSex = finder.castView(view, R.id.re_activity_info_sex, "field 'reActivityInfoSex'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_activity_info_next4, "field 'ivActivityInfoNext4'");
        target.ivActivityInfoNext4 = finder.castView(view, R.id.iv_activity_info_next4, "field 'ivActivityInfoNext4'");
        view = finder.findRequiredView(source, R.id.re_activity_info_phonenumber, "field 'reActivityInfoPhonenumber' and method 'onClick'");
        target.reActivityInfoPhonenumber = finder.castView(view, R.id.re_activity_info_phonenumber, "field 'reActivityInfoPhonenumber'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_my_infomation2, "field 'activityMyInfomation2'");
        target.activityMyInfomation2 = finder.castView(view, R.id.activity_my_infomation2, "field 'activityMyInfomation2'");
        view = finder.findRequiredView(source, R.id.iv_activity_my_info_shengri, "field 'ivActivityMyInfoShengri'");
        target.ivActivityMyInfoShengri = finder.castView(view, R.id.iv_activity_my_info_shengri, "field 'ivActivityMyInfoShengri'");
        view = finder.findRequiredView(source, R.id.re_activity_info_shengri, "field 'reActivityInfoShengri' and method 'onClick'");
        target.reActivityInfoShengri = finder.castView(view, R.id.re_activity_info_shengri, "field 'reActivityInfoShengri'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The logout button has no field, so it is looked up only to attach its listener, and
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.login_button_sumbit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears each of the sixteen field references written by bind, in the same order. The
        // click listeners set in bind stay attached to their views.
        target.ivActivityMyInfoIcon = null;
        target.ivActivityMyInfoName = null;
        target.ivActivityMyInfoSex = null;
        target.ivActivityMyInfoPhone = null;
        target.rlMyInfomationBack = null;
        target.ivActivityInfoNext1 = null;
        target.reActivityInfoPhoto = null;
        target.ivActivityInfoNext2 = null;
        target.reActivityInfoName = null;
        target.ivActivityInfoNext3 = null;
        target.reActivityInfoSex = null;
        target.ivActivityInfoNext4 = null;
        target.reActivityInfoPhonenumber = null;
        target.activityMyInfomation2 = null;
        target.ivActivityMyInfoShengri = null;
        target.reActivityInfoShengri = null;
    }
}
