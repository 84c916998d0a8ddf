/*
 * Generated ButterKnife binder that looks up the required ll_webview view and assigns it to the
 * activity's llWebview field, then clears that field again on unbind.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class MessageDetalActivity$$ViewBinder<T extends privebex.cn.electriccharge_privebex.ui.activty.MessageDetalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_webview, "field 'llWebview'");
    target.llWebview = finder.castView(view, R.id.ll_webview, "field 'llWebview'");
  }

  @Override
  public void unbind(T target) {
    target.llWebview = null;
  }
}
