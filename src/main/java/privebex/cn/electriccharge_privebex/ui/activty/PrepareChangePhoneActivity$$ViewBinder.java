/*
 * Binds the phone input and the next button of the change-phone layout to the activity, and routes
 * button taps to onClick(View) through a listener that drops rapid repeat taps.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

public class PrepareChangePhoneActivity$$ViewBinder<T extends PrepareChangePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_et_input, "field 'loginEtInput'");
    target.loginEtInput = finder.castView(view, R.id.login_et_input, "field 'loginEtInput'");
    // The button's view is looked up once and used both for the field and for the click listener.
    view = finder.findRequiredView(source, R.id.login_bt_nest, "field 'loginBtNest' and method 'onClick'");
    target.loginBtNest = finder.castView(view, R.id.login_bt_nest, "field 'loginBtNest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.loginEtInput = null;
    target.loginBtNest = null;
  }
}
