/*
 * Butter Knife binder that finds the required x5_webview view and stores it in the activity's
 * mX5WebView field, then sets that field back to null on unbind.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class WebViewTestActivity$$ViewBinder<T extends WebViewTestActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails binding if the layout has no x5_webview view.
    view = finder.findRequiredView(source, R.id.x5_webview, "field 'mX5WebView'");
    target.mX5WebView = finder.castView(view, R.id.x5_webview, "field 'mX5WebView'");
  }

  @Override
  public void unbind(T target) {
    target.mX5WebView = null;
  }
}
