/*
 * Binds the ten view fields of the billing-detail screen. bind finds each id in source, casts the
 * view to the field's type and assigns it to the target. unbind nulls all ten, so the target keeps
 * no view references.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class BillingDetailActivity$$ViewBinder<T extends BillingDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing any of these ids throws an
    // IllegalStateException naming the quoted field. castView fails if the view is not of the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.billing_detail_money, "field 'billingDetailMoney'");
    target.billingDetailMoney = finder.castView(view, R.id.billing_detail_money, "field 'billingDetailMoney'");
    view = finder.findRequiredView(source, R.id.billing_detail_gun_name, "field 'billingDetailGunName'");
    target.billingDetailGunName = finder.castView(view, R.id.billing_detail_gun_name, "field 'billingDetailGunName'");
    view = finder.findRequiredView(source, R.id.billing_detail_status, "field 'billingDetailStatus'");
    target.billingDetailStatus = finder.castView(view, R.id.billing_detail_status, "field 'billingDetailStatus'");
    view = finder.findRequiredView(source, R.id.billing_detail_type, "field 'billingDetailType'");
    target.billingDetailType = finder.castView(view, R.id.billing_detail_type, "field 'billingDetailType'");
    view = finder.findRequiredView(source, R.id.billing_detail_time, "field 'billingDetailTime'");
    target.billingDetailTime = finder.castView(view, R.id.billing_detail_time, "field 'billingDetailTime'");
    view = finder.findRequiredView(source, R.id.billing_detail_ordernumber, "field 'billingDetailOrdernumber'");
    target.billingDetailOrdernumber = finder.castView(view, R.id.billing_detail_ordernumber, "field 'billingDetailOrdernumber'");
    view = finder.findRequiredView(source, R.id.billing_detail_kaihao, "field 'billingDetailKaihao'");
    target.billingDetailKaihao = finder.castView(view, R.id.billing_detail_kaihao, "field 'billingDetailKaihao'");
    view = finder.findRequiredView(source, R.id.billing_detail_yuer, "field 'billingDetailYuer'");
    target.billingDetailYuer = finder.castView(view, R.id.billing_detail_yuer, "field 'billingDetailYuer'");
    // relBillingDetailKaihao is the row the activity hides when a bill has no card code.
    // tvBillingDetailYuerTitle is the label it switches between its two balance titles.
    view = finder.findRequiredView(source, R.id.rel_billing_detail_kaihao, "field 'relBillingDetailKaihao'");
    target.relBillingDetailKaihao = finder.castView(view, R.id.rel_billing_detail_kaihao, "field 'relBillingDetailKaihao'");
    view = finder.findRequiredView(source, R.id.tv_billing_detail_yuer_title, "field 'tvBillingDetailYuerTitle'");
    target.tvBillingDetailYuerTitle = finder.castView(view, R.id.tv_billing_detail_yuer_title, "field 'tvBillingDetailYuerTitle'");
  }

  /**
   * Clears the same fields bind set, in the same order. After this the activity must not touch
   * them until they are bound again.
   */
  @Override public void unbind(T target) {
    target.billingDetailMoney = null;
    target.billingDetailGunName = null;
    target.billingDetailStatus = null;
    target.billingDetailType = null;
    target.billingDetailTime = null;
    target.billingDetailOrdernumber = null;
    target.billingDetailKaihao = null;
    target.billingDetailYuer = null;
    target.relBillingDetailKaihao = null;
    target.tvBillingDetailYuerTitle = null;
  }
}
