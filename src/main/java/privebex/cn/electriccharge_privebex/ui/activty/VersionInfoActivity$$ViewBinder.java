/*
 * Connects VersionInfoActivity's ivAppicon field to the iv_appicon view: bind finds the required
 * view in source, casts it and assigns it, and unbind clears the field to null.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class VersionInfoActivity$$ViewBinder<T extends VersionInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_appicon, "field 'ivAppicon'");
    target.ivAppicon = finder.castView(view, R.id.iv_appicon, "field 'ivAppicon'");
  }

  @Override
  public void unbind(T target) {
    target.ivAppicon = null;
  }
}
