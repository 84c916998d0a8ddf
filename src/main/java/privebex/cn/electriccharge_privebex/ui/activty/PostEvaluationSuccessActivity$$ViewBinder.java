/*
 * Wires the button with id login_bt_nest to the activity's no-argument onClick, using a listener
 * that ignores rapid repeat taps.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

public class PostEvaluationSuccessActivity$$ViewBinder<T extends PostEvaluationSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_bt_nest, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * No fields are stored on the target, so unbinding has nothing to clear.
   */
  @Override
  public void unbind(T target) {
  }
}
