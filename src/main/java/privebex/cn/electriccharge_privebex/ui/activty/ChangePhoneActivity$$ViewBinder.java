/*
 * Binds the five view fields of a ChangePhoneActivity by resource id in the given source, and
 * sends clicks on the get-code view and the submit button to the activity's single onClick
 * handler. unbind clears the same five fields after teardown. Every lookup goes through
 * findRequiredView, so a view missing from the layout stops binding with an error instead of
 * leaving a null field.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

public class ChangePhoneActivity$$ViewBinder<T extends ChangePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_et_phonenumer, "field 'loginEtPhonenumer'");
    target.loginEtPhonenumer = finder.castView(view, R.id.login_et_phonenumer, "field 'loginEtPhonenumer'");
    view = finder.findRequiredView(source, R.id.login_tvGetcode, "field 'loginTvGetcode' and method 'onClick'");
    target.loginTvGetcode = finder.castView(view, R.id.login_tvGetcode, "field 'loginTvGetcode'");
    // Both clickable views share target.onClick, which tells them apart by view id; the debouncing
    // wrapper drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.login_code_view_tishi, "field 'loginCodeViewTishi'");
    target.loginCodeViewTishi = finder.castView(view, R.id.login_code_view_tishi, "field 'loginCodeViewTishi'");
    view = finder.findRequiredView(source, R.id.login_bt_nest, "field 'loginBtNest' and method 'onClick'");
    target.loginBtNest = finder.castView(view, R.id.login_bt_nest, "field 'loginBtNest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.verificationcodeview, "field 'verificationcodeview'");
    target.verificationcodeview = finder.castView(view, R.id.verificationcodeview, "field 'verificationcodeview'");
  }

  @Override
  public void unbind(T target) {
    // Releases exactly the fields set in bind, so that the views can be freed once the activity is
    // gone.
    target.loginEtPhonenumer = null;
    target.loginTvGetcode = null;
    target.loginCodeViewTishi = null;
    target.loginBtNest = null;
    target.verificationcodeview = null;
  }
}
