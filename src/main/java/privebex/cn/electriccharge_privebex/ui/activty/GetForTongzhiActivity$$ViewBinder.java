/*
 * Wires GetForTongzhiActivity's views for ButterKnife. bind fetches the required web_view and
 * confirm_order_uploadimage_queding views and casts them into webView and
 * confirmOrderUploadimageQueding. It routes button taps through a DebouncingOnClickListener to the
 * target's no-argument onClick, so rapid repeat taps are dropped.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

public class GetForTongzhiActivity$$ViewBinder<T extends GetForTongzhiActivity> implements   ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.confirm_order_uploadimage_queding, "field 'confirmOrderUploadimageQueding' and method 'onClick'");
    target.confirmOrderUploadimageQueding = finder.castView(view, R.id.confirm_order_uploadimage_queding, "field 'confirmOrderUploadimageQueding'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener stays attached to the button view.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.confirmOrderUploadimageQueding = null;
  }
}
