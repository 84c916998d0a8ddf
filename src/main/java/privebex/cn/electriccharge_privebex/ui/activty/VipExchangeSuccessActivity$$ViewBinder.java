/*
 * Connects VipExchangeSuccessActivity's widget fields to the views with matching ids through the
 * ButterKnife finder, and sends taps on the submit button to the activity's onClick. bind must run
 * before the activity touches those fields, and unbind sets them back to null so the activity
 * stops holding the views.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

public class VipExchangeSuccessActivity$$ViewBinder<T extends VipExchangeSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so a layout that drops this id breaks binding instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.vip_exchage_title, "field 'vipExchageTitle'");
    target.vipExchageTitle = finder.castView(view, R.id.vip_exchage_title, "field 'vipExchageTitle'");
    view = finder.findRequiredView(source, R.id.vip_exchage_how_mouch, "field 'vipExchageHowMouch'");
    target.vipExchageHowMouch = finder.castView(view, R.id.vip_exchage_how_mouch, "field 'vipExchageHowMouch'");
    view = finder.findRequiredView(source, R.id.login_button_sumbit, "field 'loginButtonSumbit' and method 'onClick'");
    target.loginButtonSumbit = finder.castView(view, R.id.login_button_sumbit, "field 'loginButtonSumbit'");
    // The debouncing listener drops a repeat click that arrives before the first one is handled,
    // so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.vipExchageTitle = null;
    target.vipExchageHowMouch = null;
    target.loginButtonSumbit = null;
  }
}
