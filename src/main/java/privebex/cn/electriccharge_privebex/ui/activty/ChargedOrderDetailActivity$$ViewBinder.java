/*
 * Connects the views of a ChargedOrderDetailActivity to its annotated fields for ButterKnife. bind
 * looks up each view by id in source through the Finder, casts it to the field's type and assigns
 * it straight onto target, so those fields must stay visible to this package. The evaluate button
 * also gets a click listener that forwards to target.onClick(). unbind sets the same fifteen
 * fields back to null.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import privebex.cn.electriccharge_privebex.R;

/**
 * T is bounded by the activity type so subclasses of ChargedOrderDetailActivity can reuse this
 * binder.
 */
public class ChargedOrderDetailActivity$$ViewBinder<T extends privebex.cn.electriccharge_privebex.ui.activty.ChargedOrderDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches for views; for ButterKnife.bind(this) it is the
   * activity itself.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.charged_orderdetail_1, "field 'chargedOrderdetail1'");
    // castView converts to the declared field type; a layout view of another type raises an error
    // naming this field.
    target.chargedOrderdetail1 = finder.castView(view, R.id.charged_orderdetail_1, "field 'chargedOrderdetail1'");
    view = finder.findRequiredView(source, R.id.charged_orderdetail_2, "field 'chargedOrderdetail2'");
    target.chargedOrderdetail2 = finder.castView(view, R.id.charged_orderdetail_2, "field 'chargedOrderdetail2'");
    view = finder.findRequiredView(source, R.id.charged_orderdetail_3, "field 'chargedOrderdetail3'");
    target.chargedOrderdetail3 = finder.castView(view, R.id.charged_orderdetail_3, "field 'chargedOrderdetail3'");
    view = finder.findRequiredView(source, R.id.charged_orderdetail_4, "field 'chargedOrderdetail4'");
    target.chargedOrderdetail4 = finder.castView(view, R.id.charged_orderdetail_4, "field 'chargedOrderdetail4'");
    view = finder.findRequiredView(source, R.id.charged_orderdetail_5, "field 'chargedOrderdetail5'");
    target.chargedOrderdetail5 = finder.castView(view, R.id.charged_orderdetail_5, "field 'chargedOrderdetail5'");
    view = finder.findRequiredView(source, R.id.charged_orderdetail_6, "field 'chargedOrderdetail6'");
    target.chargedOrderdetail6 = finder.castView(view, R.id.charged_orderdetail_6, "field 'chargedOrderdetail6'");
    view = finder.findRequiredView(source, R.id.charged_orderdetail_7, "field 'chargedOrderdetail7'");
    target.chargedOrderdetail7 = finder.castView(view, R.id.charged_orderdetail_7, "field 'chargedOrderdetail7'");
    view = finder.findRequiredView(source, R.id.charged_orderdetail_8, "field 'chargedOrderdetail8'");
    target.chargedOrderdetail8 = finder.castView(view, R.id.charged_orderdetail_8, "field 'chargedOrderdetail8'");
    view = finder.findRequiredView(source, R.id.charged_orderdetail_9, "field 'chargedOrderdetail9'");
    target.chargedOrderdetail9 = finder.castView(view, R.id.charged_orderdetail_9, "field 'chargedOrderdetail9'");
    view = finder.findRequiredView(source, R.id.charged_orderdetail_10, "field 'chargedOrderdetail10'");
    target.chargedOrderdetail10 = finder.castView(view, R.id.charged_orderdetail_10, "field 'chargedOrderdetail10'");
    // The description names both the field and the method because this one view feeds both
    // bindings.
    view = finder.findRequiredView(source, R.id.button_To_evaluate, "field 'buttonToEvaluate' and method 'onClick'");
    target.buttonToEvaluate = finder.castView(view, R.id.button_To_evaluate, "field 'buttonToEvaluate'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The clicked view p0 is dropped because the target's onClick takes no arguments.
          target.onClick();
        }
      });
    // Bound like the other views; the activity makes it visible only once the final bill is shown.
    view = finder.findRequiredView(source, R.id.inclue_detail, "field 'includeDetail'");
    target.includeDetail = finder.castView(view, R.id.inclue_detail, "field 'includeDetail'");
    view = finder.findRequiredView(source, R.id.charged_orderdetail_11, "field 'chargedOrderdetail11'");
    target.chargedOrderdetail11 = finder.castView(view, R.id.charged_orderdetail_11, "field 'chargedOrderdetail11'");
    view = finder.findRequiredView(source, R.id.charged_orderdetail_12, "field 'chargedOrderdetail12'");
    target.chargedOrderdetail12 = finder.castView(view, R.id.charged_orderdetail_12, "field 'chargedOrderdetail12'");
    view = finder.findRequiredView(source, R.id.charged_orderdetail_13, "field 'chargedOrderdetail13'");
    target.chargedOrderdetail13 = finder.castView(view, R.id.charged_orderdetail_13, "field 'chargedOrderdetail13'");
  }

  /**
   * Clears only the fields; the click listener set in bind stays on the button view.
   */
  @Override public void unbind(T target) {
    target.chargedOrderdetail1 = null;
    target.chargedOrderdetail2 = null;
    target.chargedOrderdetail3 = null;
    target.chargedOrderdetail4 = null;
    target.chargedOrderdetail5 = null;
    target.chargedOrderdetail6 = null;
    target.chargedOrderdetail7 = null;
    target.chargedOrderdetail8 = null;
    target.chargedOrderdetail9 = null;
    target.chargedOrderdetail10 = null;
    target.buttonToEvaluate = null;
    target.includeDetail = null;
    target.chargedOrderdetail11 = null;
    target.chargedOrderdetail12 = null;
    target.chargedOrderdetail13 = null;
  }
}
