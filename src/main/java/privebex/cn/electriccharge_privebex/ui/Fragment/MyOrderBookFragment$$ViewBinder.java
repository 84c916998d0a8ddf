/*
 * Binds the booking fragment's pull-to-refresh list field to the layout view with the same id, and
 * sets it back to null on unbind. Binding must happen on the inflated view before the fragment
 * touches the field.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class MyOrderBookFragment$$ViewBinder<T extends privebex.cn.electriccharge_privebex.ui.Fragment.MyOrderBookFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports an error instead of returning null, so a layout without this id
    // stops binding here.
    view = finder.findRequiredView(source, R.id.activity_my_order_secode_fragment_message, "field 'activityMyOrderSecodeFragmentMessage'");
    target.activityMyOrderSecodeFragmentMessage = finder.castView(view, R.id.activity_my_order_secode_fragment_message, "field 'activityMyOrderSecodeFragmentMessage'");
  }

  @Override
  public void unbind(T target) {
    target.activityMyOrderSecodeFragmentMessage = null;
  }
}
