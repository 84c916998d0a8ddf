/*
 * Binds the pile subscribing activity's view fields to views in its layout and sends clicks on
 * three views to its single onClick handler. bind looks up each id in the given source and fails
 * if a required view is absent. It must therefore run after the layout is inflated. unbind clears
 * the same references so that views are not held after the layout goes away. The click-only views
 * keep no field, so unbind has nothing of theirs to clear.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

public class PileSubscribingActivity$$ViewBinder<T extends PileSubscribingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error that includes the description string when the
   * id is missing, so a layout lacking any of these fourteen ids stops binding at that point.
   * Fields bound before the failure stay assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_activity_pile_subscribing_h1, "field 'tvActivityPileSubscribingH1'");
    // castView checks the found view against the field's declared type before the assignment, so a
    // layout view of another class fails here and not at a later use.
    target.tvActivityPileSubscribingH1 = finder.castView(view, R.id.tv_activity_pile_subscribing_h1, "field 'tvActivityPileSubscribingH1'");
    view = finder.findRequiredView(source, R.id.tv_activity_pile_subscribing_h2, "field 'tvActivityPileSubscribingH2'");
    target.tvActivityPileSubscribingH2 = finder.castView(view, R.id.tv_activity_pile_subscribing_h2, "field 'tvActivityPileSubscribingH2'");
    view = finder.findRequiredView(source, R.id.tv_activity_pile_subscribing_m1, "field 'tvActivityPileSubscribingM1'");
    target.tvActivityPileSubscribingM1 = finder.castView(view, R.id.tv_activity_pile_subscribing_m1, "field 'tvActivityPileSubscribingM1'");
    view = finder.findRequiredView(source, R.id.tv_activity_pile_subscribing_m2, "field 'tvActivityPileSubscribingM2'");
    target.tvActivityPileSubscribingM2 = finder.castView(view, R.id.tv_activity_pile_subscribing_m2, "field 'tvActivityPileSubscribingM2'");
    view = finder.findRequiredView(source, R.id.tv_activity_pile_subscribing_name, "field 'tvActivityPileSubscribingName'");
    target.tvActivityPileSubscribingName = finder.castView(view, R.id.tv_activity_pile_subscribing_name, "field 'tvActivityPileSubscribingName'");
    // This is the only bound field that is a RelativeLayout rather than a TextView, so the layout
    // view with this id must be of that class.
    view = finder.findRequiredView(source, R.id.rl_pile_subscribing_detail, "field 'rlDetail'");
    target.rlDetail = finder.castView(view, R.id.rl_pile_subscribing_detail, "field 'rlDetail'");
    view = finder.findRequiredView(source, R.id.tv_activity_pile_subscribing_adress, "field 'tvActivityPileSubscribingAdress'");
    target.tvActivityPileSubscribingAdress = finder.castView(view, R.id.tv_activity_pile_subscribing_adress, "field 'tvActivityPileSubscribingAdress'");
    view = finder.findRequiredView(source, R.id.tv_activity_pile_subscribing_distance, "field 'tvActivityPileSubscribingDistance'");
    target.tvActivityPileSubscribingDistance = finder.castView(view, R.id.tv_activity_pile_subscribing_distance, "field 'tvActivityPileSubscribingDistance'");
    view = finder.findRequiredView(source, R.id.tv_activity_pile_subscribing_subscribetime, "field 'tvActivityPileSubscribingSubscribeTime'");
    target.tvActivityPileSubscribingSubscribeTime = finder.castView(view, R.id.tv_activity_pile_subscribing_subscribetime, "field 'tvActivityPileSubscribingSubscribeTime'");
    view = finder.findRequiredView(source, R.id.tv_activity_pile_subscribing_electricpay, "field 'tvActivityPileSubscribingElectricPay'");
    target.tvActivityPileSubscribingElectricPay = finder.castView(view, R.id.tv_activity_pile_subscribing_electricpay, "field 'tvActivityPileSubscribingElectricPay'");
    view = finder.findRequiredView(source, R.id.tv_activity_pile_subscribing_park_pay, "field 'tvActivityPileSubscribingParkPay'");
    target.tvActivityPileSubscribingParkPay = finder.castView(view, R.id.tv_activity_pile_subscribing_park_pay, "field 'tvActivityPileSubscribingParkPay'");
    // The three views from here on are looked up only to attach click listeners. All three call
    // the same target.onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.iv_activity_pile_subscribing_nativation, "method 'onClick'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_activity_pile_subscribing_charge, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_activity_pile_subscribing_cancle, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the eleven view fields assigned in bind are cleared. The click listeners stay on the
   * views, and emptyView is left alone because it is not bound here.
   */
  @Override public void unbind(T target) {
    target.tvActivityPileSubscribingH1 = null;
    target.tvActivityPileSubscribingH2 = null;
    target.tvActivityPileSubscribingM1 = null;
    target.tvActivityPileSubscribingM2 = null;
    target.tvActivityPileSubscribingName = null;
    target.rlDetail = null;
    target.tvActivityPileSubscribingAdress = null;
    target.tvActivityPileSubscribingDistance = null;
    target.tvActivityPileSubscribingSubscribeTime = null;
    target.tvActivityPileSubscribingElectricPay = null;
    target.tvActivityPileSubscribingParkPay = null;
  }
}
