/*
 * Binds GuoqiCouponFragment's mListView to the layout's activity_my_order_first_fragment_message
 * view, failing if that view is missing, and clears the field on unbind.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class GuoqiCouponFragment$$ViewBinder<T extends GuoqiCouponFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_my_order_first_fragment_message, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.activity_my_order_first_fragment_message, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
