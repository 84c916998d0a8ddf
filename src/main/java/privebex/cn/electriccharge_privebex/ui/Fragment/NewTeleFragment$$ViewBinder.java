/*
 * Binds the views of NewTeleFragment's inflated layout into the fragment's fields and sends clicks
 * on the get-code view and the confirm button to its onClick. unbind clears the same fields again.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

public class NewTeleFragment$$ViewBinder<T extends NewTeleFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so if the layout lacks any of these six ids,
   * binding throws instead of leaving a null field. The quoted description names the field or
   * method in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_fragment_verity_sms_number, "field 'etFragmentVeritySmsNumber'");
    target.etFragmentVeritySmsNumber = finder.castView(view, R.id.et_fragment_verity_sms_number, "field 'etFragmentVeritySmsNumber'");
    view = finder.findRequiredView(source, R.id.et_fragment_new_sms_sms, "field 'etFragmentNewSmsSms'");
    target.etFragmentNewSmsSms = finder.castView(view, R.id.et_fragment_new_sms_sms, "field 'etFragmentNewSmsSms'");
    view = finder.findRequiredView(source, R.id.tv_fragment_new_sms_get_sms, "field 'tvFragmentNewSmsGetSms' and method 'onClick'");
    target.tvFragmentNewSmsGetSms = finder.castView(view, R.id.tv_fragment_new_sms_get_sms, "field 'tvFragmentNewSmsGetSms'");
    // The get-code view gets both a field and a click listener. DebouncingOnClickListener ignores
    // a click that arrives while a previous click is still being dispatched, so one rapid double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_fragment_new_sms_sms, "field 'linFragmentNewSmsSms'");
    target.linFragmentNewSmsSms = finder.castView(view, R.id.lin_fragment_new_sms_sms, "field 'linFragmentNewSmsSms'");
    view = finder.findRequiredView(source, R.id.tv_fragment_new_sms_hint, "field 'tvFragmentNewSmsHint'");
    target.tvFragmentNewSmsHint = finder.castView(view, R.id.tv_fragment_new_sms_hint, "field 'tvFragmentNewSmsHint'");
    // The confirm button is bound only for its click, so the fragment keeps no field for it.
    view = finder.findRequiredView(source, R.id.btn_fragment_new_sms_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the five view fields are set to null here. The click listeners set in bind are left on
   * the views.
   */
  @Override public void unbind(T target) {
    target.etFragmentVeritySmsNumber = null;
    target.etFragmentNewSmsSms = null;
    target.tvFragmentNewSmsGetSms = null;
    target.linFragmentNewSmsSms = null;
    target.tvFragmentNewSmsHint = null;
  }
}
