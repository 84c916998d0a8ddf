/*
 * Finds YouHuiJuanGetActivity's web view and confirm button by id through the ButterKnife finder,
 * and sends confirm-button taps to the activity's onClick. unbind clears both fields.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

public class YouHuiJuanGetActivity$$ViewBinder<T extends YouHuiJuanGetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    // The description names both the field and the onClick method, so a failed lookup reports
    // which binding broke; the same view then gets the debounced click listener.
    view = finder.findRequiredView(source, R.id.confirm_order_uploadimage_queding, "field 'confirmOrderUploadimageQueding' and method 'onClick'");
    target.confirmOrderUploadimageQueding = finder.castView(view, R.id.confirm_order_uploadimage_queding, "field 'confirmOrderUploadimageQueding'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
    target.confirmOrderUploadimageQueding = null;
  }
}
