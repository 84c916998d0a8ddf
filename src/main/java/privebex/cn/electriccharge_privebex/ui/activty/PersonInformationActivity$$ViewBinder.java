/*
 * Binds the activity's view fields and click handlers to the inflated layout. bind looks up each
 * view by resource id through the Finder, casts it to the field's type, and stores it on the
 * target. Some views get a DebouncingOnClickListener, and every one of those listeners forwards to
 * target.onClick, which switches on the view id. unbind clears the stored references. bind has to
 * run after the layout exists and before the activity reads any of these fields.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

@SuppressWarnings({"unchecked", "deprecation"})
public class PersonInformationActivity$$ViewBinder<T extends PersonInformationActivity> implements ButterKnife.ViewBinder<T> {
    // findRequiredView fails instead of returning null when the id is missing from the layout. The
    // quoted description names the field or method, so that failure says which binding broke.
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivActivityMyInfoPhone = finder.castView(finder.findRequiredView(source, R.id.iv_activity_my_info_phone, "field 'ivActivityMyInfoPhone'"),
                R.id.iv_activity_my_info_phone, "field 'ivActivityMyInfoPhone'");
        target.ivActivityMyInfoChouseCarname = finder.castView(finder.findRequiredView(source, R.id.iv_activity_my_info_chouse_carname, "field 'ivActivityMyInfoChouseCarname'"),
                R.id.iv_activity_my_info_chouse_carname, "field 'ivActivityMyInfoChouseCarname'");
        // The view is kept in a local because it is used twice: it is stored in the field, and it
        // also gets the click listener.
        View touxiangView = finder.findRequiredView(source, R.id.iv_activity_my_info_chouse_touxiang, "field 'ivActivityMyInfoChouseTouxiang' and method 'onClick'");
        target.ivActivityMyInfoChouseTouxiang = finder.castView(touxiangView, R.id.iv_activity_my_info_chouse_touxiang, "field 'ivActivityMyInfoChouseTouxiang'");
        // DebouncingOnClickListener drops rapid repeat taps, so a burst of taps reaches onClick
        // once rather than opening the popup several times.
        touxiangView.setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        target.ivActivityMyInfoNicheng = finder.castView(finder.findRequiredView(source, R.id.iv_activity_my_info_icon2, "field 'ivActivityMyInfoNicheng'"),
                R.id.iv_activity_my_info_icon2, "field 'ivActivityMyInfoNicheng'");
        target.ivActivityMyInfoSex = finder.castView(finder.findRequiredView(source, R.id.iv_activity_my_info_icon3, "field 'ivActivityMyInfoSex'"),
                R.id.iv_activity_my_info_icon3, "field 'ivActivityMyInfoSex'");
        target.ivActivityMyInfoMyPhone = finder.castView(finder.findRequiredView(source, R.id.iv_activity_my_info_icon4, "field 'ivActivityMyInfoMyPhone'"),
                R.id.iv_activity_my_info_icon4, "field 'ivActivityMyInfoMyPhone'");
        View shengriView = finder.findRequiredView(source, R.id.iv_activity_my_info_shengri, "field 'ivActivityMyInfoShengri' and method 'onClick'");
        target.ivActivityMyInfoShengri = finder.castView(shengriView, R.id.iv_activity_my_info_shengri, "field 'ivActivityMyInfoShengri'");
        shengriView.setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        target.llRoot = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'"),
                R.id.ll_root, "field 'llRoot'");
        target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"),
                R.id.toolbar_title, "field 'toolbarTitle'");
        View rightView = finder.findRequiredView(source, R.id.toolbar_right_iv, "field 'toolbarRightIv' and method 'onClick'");
        target.toolbarRightIv = finder.castView(rightView, R.id.toolbar_right_iv, "field 'toolbarRightIv'");
        rightView.setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // No castView call is needed here because the target field is typed as a plain View.
        target.viewTransparent = finder.findRequiredView(source, R.id.view_transparent, "field 'viewTransparent'");
        ((View) finder.findRequiredView(source, R.id.layout_fragment_person_chouse_car, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    // This view and the rows below it are bound only for clicks. Their views are
                    // not kept in fields, so unbind has nothing to clear for them.
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.re_activity_info_name, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.re_activity_info_sex, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.re_activity_info_phonenumber, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.toolbar_return_iv, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    // unbind nulls only the eleven stored fields. The click listeners stay on the views, so the
    // target must not depend on onClick stopping after unbind.
    public void unbind(T target) {
        target.ivActivityMyInfoPhone = null;
        target.ivActivityMyInfoChouseCarname = null;
        target.ivActivityMyInfoChouseTouxiang = null;
        target.ivActivityMyInfoNicheng = null;
        target.ivActivityMyInfoSex = null;
        target.ivActivityMyInfoMyPhone = null;
        target.ivActivityMyInfoShengri = null;
        target.llRoot = null;
        target.toolbarTitle = null;
        target.toolbarRightIv = null;
        target.viewTransparent = null;
    }
}
