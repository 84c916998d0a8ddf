/*
 * Binds FollwUpActivity's item_follow_up_point view into itemFollowUpPoint when ButterKnife binds
 * the activity, failing through findRequiredView if the layout lacks that id; unbind sets the
 * field back to null.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class FollwUpActivity$$ViewBinder<T extends FollwUpActivity> implements   ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_follow_up_point, "field 'itemFollowUpPoint'");
    target.itemFollowUpPoint = finder.castView(view, R.id.item_follow_up_point, "field 'itemFollowUpPoint'");
  }

  @Override public void unbind(T target) {
    target.itemFollowUpPoint = null;
  }
}
