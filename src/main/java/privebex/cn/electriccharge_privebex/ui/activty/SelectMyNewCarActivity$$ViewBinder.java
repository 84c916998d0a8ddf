/*
 * Copies six views from the inflated layout into a SelectMyNewCarActivity. These are the brand
 * list, the letter side bar and its popup letter text, and the model list with its panel and
 * title. bind looks each up by id as a required view and casts it to the field's type. unbind sets
 * the same six fields back to null.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class SelectMyNewCarActivity$$ViewBinder<T extends SelectMyNewCarActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_left_menu, "field 'lvLeftMenu'");
        target.lvLeftMenu = finder.castView(view, R.id.lv_left_menu, "field 'lvLeftMenu'");
        view = finder.findRequiredView(source, R.id.sb_activity_manual_location_bar, "field 'sbActivityManualLocationBar'");
        target.sbActivityManualLocationBar = finder.castView(view, R.id.sb_activity_manual_location_bar, "field 'sbActivityManualLocationBar'");
        view = finder.findRequiredView(source, R.id.tv_activity_manual_location_dialog, "field 'tvActivityManualLocationDialog'");
        target.tvActivityManualLocationDialog = finder.castView(view, R.id.tv_activity_manual_location_dialog, "field 'tvActivityManualLocationDialog'");
        view = finder.findRequiredView(source, R.id.lv_right_home, "field 'lvRightHome'");
        target.lvRightHome = finder.castView(view, R.id.lv_right_home, "field 'lvRightHome'");
        view = finder.findRequiredView(source, R.id.ll_right_home, "field 'llRightHome'");
        target.llRightHome = finder.castView(view, R.id.ll_right_home, "field 'llRightHome'");
        view = finder.findRequiredView(source, R.id.tv_right_home_name, "field 'tvRightHomeName'");
        target.tvRightHomeName = finder.castView(view, R.id.tv_right_home_name, "field 'tvRightHomeName'");
    }

    @Override
    public void unbind(T target) {
        // After this the activity's view fields are null, so list and side-bar listeners that
        // reach them must not run until bind is called again.
        target.lvLeftMenu = null;
        target.sbActivityManualLocationBar = null;
        target.tvActivityManualLocationDialog = null;
        target.lvRightHome = null;
        target.llRightHome = null;
        target.tvRightHomeName = null;
    }
}
