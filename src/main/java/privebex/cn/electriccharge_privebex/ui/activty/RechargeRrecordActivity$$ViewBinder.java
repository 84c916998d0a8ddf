/*
 * Connects RechargeRrecordActivity's tab layout and view pager fields to the views with matching
 * ids in its layout, and clears both fields again on unbind.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.util.MaterialTabLayout;

public class RechargeRrecordActivity$$ViewBinder<T extends privebex.cn.electriccharge_privebex.ui.activty.RechargeRrecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field if the id is absent from the
        // inflated layout.
        view = finder.findRequiredView(source, R.id.Mymessage_center_tablayout, "field 'MymessageCenterTablayout'");
        target.MymessageCenterTablayout = finder.castView(view, R.id.Mymessage_center_tablayout, "field 'MymessageCenterTablayout'");
        view = finder.findRequiredView(source, R.id.Mymessage_center_viewpager, "field 'MymessageCenterViewpager'");
        target.MymessageCenterViewpager = finder.castView(view, R.id.Mymessage_center_viewpager, "field 'MymessageCenterViewpager'");
    }

    @Override
    public void unbind(T target) {
        target.MymessageCenterTablayout = null;
        target.MymessageCenterViewpager = null;
    }
}
