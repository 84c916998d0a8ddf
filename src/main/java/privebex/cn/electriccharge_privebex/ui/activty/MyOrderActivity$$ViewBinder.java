/*
 * Fills a MyOrderActivity's tab strip and pager fields by resource ID in bind and sets them back
 * to null in unbind. There are no click bindings. findRequiredView fails at bind time if either ID
 * is missing from the layout, so both views must exist there.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.MyOrder_tablayout, "field 'MyOrderTablayout'");
    target.MyOrderTablayout = finder.castView(view, R.id.MyOrder_tablayout, "field 'MyOrderTablayout'");
    view = finder.findRequiredView(source, R.id.MyOrder_viewpager, "field 'MyOrderViewpager'");
    target.MyOrderViewpager = finder.castView(view, R.id.MyOrder_viewpager, "field 'MyOrderViewpager'");
  }

  @Override
  public void unbind(T target) {
    target.MyOrderTablayout = null;
    target.MyOrderViewpager = null;
  }
}
