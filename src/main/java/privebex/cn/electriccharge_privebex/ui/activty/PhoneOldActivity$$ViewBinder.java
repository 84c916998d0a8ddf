/*
 * Binds PhoneOldActivity's number text view and next button, and clears both in unbind. The
 * button's listener ignores quick repeat taps and calls target.onClick with no argument, because
 * that method takes no view.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

public class PhoneOldActivity$$ViewBinder<T extends PhoneOldActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_old_number, "field 'phoneOldNumber'");
    target.phoneOldNumber = finder.<TextView>castView(view, R.id.phone_old_number, "field 'phoneOldNumber'");
    view = finder.findRequiredView(source, R.id.loginBt_nest, "field 'loginBtNest' and method 'onClick'");
    target.loginBtNest = finder.<Button>castView(view, R.id.loginBt_nest, "field 'loginBtNest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.phoneOldNumber = null;
    target.loginBtNest = null;
  }
}
