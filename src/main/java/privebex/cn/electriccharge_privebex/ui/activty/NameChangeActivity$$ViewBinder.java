/*
 * Connects NameChangeActivity to its layout. bind looks up the save text view, the title and the
 * input field by id and stores them in the activity's fields. It routes clicks on the save text
 * and on the return icon to the activity's onClick through debounced listeners, and unbind nulls
 * the three fields afterwards. Every id is fetched with findRequiredView, so each of these views
 * must exist in the layout passed as source.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

public class NameChangeActivity$$ViewBinder<T extends NameChangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onClick'");
    target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.login_et_input, "field 'loginEtInput'");
    target.loginEtInput = finder.castView(view, R.id.login_et_input, "field 'loginEtInput'");
    // The return icon is wired for clicks only and kept in no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.toolbar_return_iv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbarRightTv = null;
    target.toolbarTitle = null;
    target.loginEtInput = null;
  }
}
