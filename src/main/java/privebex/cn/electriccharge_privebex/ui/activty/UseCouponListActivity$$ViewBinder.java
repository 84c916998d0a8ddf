/*
 * Connects UseCouponListActivity to its layout through ButterKnife. bind stores the coupon
 * ListView in the activity's field and gives the jump and choose buttons debounced click
 * listeners. Both listeners forward to the activity's one onClick, which tells the buttons apart
 * by view id.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

public class UseCouponListActivity$$ViewBinder<T extends privebex.cn.electriccharge_privebex.ui.activty.UseCouponListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.usecoupon_list_view, "field 'usecouponListView'");
    target.usecouponListView = finder.castView(view, R.id.usecoupon_list_view, "field 'usecouponListView'");
    // findRequiredView throws rather than returning null when the id is missing from the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.usecoupon_button_jump, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.usecoupon_button_chouse, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the list field is cleared; the button listeners stay attached to their views.
    target.usecouponListView = null;
  }
}
