/*
 * Connects the activity's pull-to-refresh list field to its view in the layout and releases it
 * again. bind finds the required view by id and casts it into the field, and unbind sets that
 * field back to null.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class ActivityCenterActivity$$ViewBinder<T extends ActivityCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_my_order_first_fragment_message, "field 'activityMyOrderFirstFragmentMessage'");
    target.activityMyOrderFirstFragmentMessage = finder.castView(view, R.id.activity_my_order_first_fragment_message, "field 'activityMyOrderFirstFragmentMessage'");
  }

  @Override
  public void unbind(T target) {
    target.activityMyOrderFirstFragmentMessage = null;
  }
}
