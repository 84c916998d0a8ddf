/*
 * Binds the order screen's tab layout and view pager fields to their layout views by id, and sets
 * both back to null on unbind. Both views are required, so binding stops at the first one the
 * layout lacks.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class MyRelOrderActivity$$ViewBinder<T extends privebex.cn.electriccharge_privebex.ui.activty.MyRelOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
