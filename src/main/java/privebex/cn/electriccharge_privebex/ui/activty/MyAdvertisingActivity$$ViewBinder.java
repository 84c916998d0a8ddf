/*
 * Connects the advertising screen's views for ButterKnife. bind looks up the title text view and
 * the web view by id and stores them on the activity. It also gives the back icon a click listener
 * that calls onClick. unbind clears the two view fields but leaves that listener attached.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

public class MyAdvertisingActivity$$ViewBinder<T extends privebex.cn.electriccharge_privebex.ui.activty.MyAdvertisingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    target.toolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.toolbar_right_iv_back, "method 'onClick'");
    // DebouncingOnClickListener ignores a click that comes right after an accepted one, so a burst
    // of taps on the back icon calls onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.toolbarTitleTv = null;
    target.webview = null;
  }
}
