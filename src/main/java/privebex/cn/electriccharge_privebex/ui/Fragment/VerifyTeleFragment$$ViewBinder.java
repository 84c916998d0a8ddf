/*
 * Connects the fragment's layout views to its fields for ButterKnife. bind looks up six views by
 * id in the given source and casts each into the matching field of the target. It gives the
 * get-code and confirm views a DebouncingOnClickListener that forwards to the target's onClick.
 * unbind sets the same six fields back to null, so any of them read after unbind is null.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

public class VerifyTeleFragment$$ViewBinder<T extends VerifyTeleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source; the quoted text names the field,
    // and the listener method where one is bound, for that failure message.
    view = finder.findRequiredView(source, R.id.tv_fragment_verity_sms_number, "field 'tvFragmentVeritySmsNumber'");
    target.tvFragmentVeritySmsNumber = finder.castView(view, R.id.tv_fragment_verity_sms_number, "field 'tvFragmentVeritySmsNumber'");
    view = finder.findRequiredView(source, R.id.et_fragment_verity_sms_sms, "field 'etFragmentVeritySmsSms'");
    target.etFragmentVeritySmsSms = finder.castView(view, R.id.et_fragment_verity_sms_sms, "field 'etFragmentVeritySmsSms'");
    view = finder.findRequiredView(source, R.id.tv_fragment_verity_sms_get_sms, "field 'tvFragmentVeritySmsGetSms' and method 'onClick'");
    target.tvFragmentVeritySmsGetSms = finder.castView(view, R.id.tv_fragment_verity_sms_get_sms, "field 'tvFragmentVeritySmsGetSms'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run its
    // re-enable, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_fragment_verity_sms_sms, "field 'linFragmentVeritySmsSms'");
    target.linFragmentVeritySmsSms = finder.castView(view, R.id.lin_fragment_verity_sms_sms, "field 'linFragmentVeritySmsSms'");
    view = finder.findRequiredView(source, R.id.tv_fragment_verity_sms_hint, "field 'tvFragmentVeritySmsHint'");
    target.tvFragmentVeritySmsHint = finder.castView(view, R.id.tv_fragment_verity_sms_hint, "field 'tvFragmentVeritySmsHint'");
    view = finder.findRequiredView(source, R.id.btn_fragment_verity_sms_confirm, "field 'btnFragmentVeritySmsConfirm' and method 'onClick'");
    target.btnFragmentVeritySmsConfirm = finder.castView(view, R.id.btn_fragment_verity_sms_confirm, "field 'btnFragmentVeritySmsConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvFragmentVeritySmsNumber = null;
    target.etFragmentVeritySmsSms = null;
    target.tvFragmentVeritySmsGetSms = null;
    target.linFragmentVeritySmsSms = null;
    target.tvFragmentVeritySmsHint = null;
    target.btnFragmentVeritySmsConfirm = null;
  }
}
