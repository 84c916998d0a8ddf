/*
 * Connects the charge-card add screen's views to its fields and routes its clicks. bind looks up
 * each view by id in source through the finder and casts it into the matching field of target. It
 * gives the get-code text, the submit row, the submit button and the toolbar return icon
 * debouncing listeners that all call target.onClick with the clicked view. unbind clears the six
 * fields again, so they are only usable between the two calls.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

public class RechargecardAddActivity$$ViewBinder<T extends RechargecardAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing, so the following
    // cast and listener can rely on a view; the quoted text only names the field in that failure
    // message.
    view = finder.findRequiredView(source, R.id.rechargecardadd_input_cardnumber, "field 'rechargecardaddInputCardnumber'");
    target.rechargecardaddInputCardnumber = finder.castView(view, R.id.rechargecardadd_input_cardnumber, "field 'rechargecardaddInputCardnumber'");
    view = finder.findRequiredView(source, R.id.rechargecardadd_input_code, "field 'rechargecardaddInputCode'");
    target.rechargecardaddInputCode = finder.castView(view, R.id.rechargecardadd_input_code, "field 'rechargecardaddInputCode'");
    view = finder.findRequiredView(source, R.id.rechargecardadd_tv_getcode, "field 'rechargecardaddTvGetcode' and method 'onClick'");
    target.rechargecardaddTvGetcode = finder.castView(view, R.id.rechargecardadd_tv_getcode, "field 'rechargecardaddTvGetcode'");
    // The debouncing listener drops a repeat click that arrives before the first one is handled,
    // so a quick double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rechargecardadd_iv_click, "field 'rechargecardaddIvClick'");
    target.rechargecardaddIvClick = finder.castView(view, R.id.rechargecardadd_iv_click, "field 'rechargecardaddIvClick'");
    view = finder.findRequiredView(source, R.id.rechargecardadd_ll_click, "field 'rechargecardaddLlClick' and method 'onClick'");
    target.rechargecardaddLlClick = finder.castView(view, R.id.rechargecardadd_ll_click, "field 'rechargecardaddLlClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rechargecardadd_bt_click, "field 'rechargecardaddBtClick' and method 'onClick'");
    target.rechargecardaddBtClick = finder.castView(view, R.id.rechargecardadd_bt_click, "field 'rechargecardaddBtClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is attached here, since no field of the activity holds this view.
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
    target.rechargecardaddInputCardnumber = null;
    target.rechargecardaddInputCode = null;
    target.rechargecardaddTvGetcode = null;
    target.rechargecardaddIvClick = null;
    target.rechargecardaddLlClick = null;
    target.rechargecardaddBtClick = null;
  }
}
