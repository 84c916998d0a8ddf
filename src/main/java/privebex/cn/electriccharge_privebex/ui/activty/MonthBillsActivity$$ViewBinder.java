/*
 * Binds each view in the month-bills layout to a package-visible field on a MonthBillsActivity by
 * resource id, and unbind reverses this by nulling the same fields. bind must run before the
 * activity touches any of these fields. For each required view it looks the view up, casts it to
 * the field's declared type, and gives the time-choice and card-number views a click listener.
 * Both listeners forward to the single target.onClick, which tells them apart by view id.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class MonthBillsActivity$$ViewBinder<T extends privebex.cn.electriccharge_privebex.ui.activty.MonthBillsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing from the source, and the description string names
   * the field in that error. castView returns the view as the field's declared type, such as
   * BarChart or TextView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.money_bill_list_BarChart, "field 'moneyBillListBarChart'");
    target.moneyBillListBarChart = finder.castView(view, R.id.money_bill_list_BarChart, "field 'moneyBillListBarChart'");
    view = finder.findRequiredView(source, R.id.rel_month_bills_time_chouse, "field 'relMonthBillsTimeChouse' and method 'onClick'");
    target.relMonthBillsTimeChouse = finder.castView(view, R.id.rel_month_bills_time_chouse, "field 'relMonthBillsTimeChouse'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so quick repeat taps reach onClick only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rel_month_bills_ka_number, "field 'relMonthBillsKaNumber' and method 'onClick'");
    target.relMonthBillsKaNumber = finder.castView(view, R.id.rel_month_bills_ka_number, "field 'relMonthBillsKaNumber'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rel_month_bills_listview, "field 'relMonthBillsListview'");
    target.relMonthBillsListview = finder.castView(view, R.id.rel_month_bills_listview, "field 'relMonthBillsListview'");
    view = finder.findRequiredView(source, R.id.rel_month_bills_listview_no, "field 'relMonthBillsListviewNo'");
    target.relMonthBillsListviewNo = finder.castView(view, R.id.rel_month_bills_listview_no, "field 'relMonthBillsListviewNo'");
    view = finder.findRequiredView(source, R.id.tv_month_bills_ka_number, "field 'tvMonthBillsKaNumber'");
    target.tvMonthBillsKaNumber = finder.castView(view, R.id.tv_month_bills_ka_number, "field 'tvMonthBillsKaNumber'");
    view = finder.findRequiredView(source, R.id.month_bills_ka_number_list, "field 'monthBillsKaNumberList'");
    target.monthBillsKaNumberList = finder.castView(view, R.id.month_bills_ka_number_list, "field 'monthBillsKaNumberList'");
    view = finder.findRequiredView(source, R.id.month_bills_belo_data, "field 'monthBillsBeloData'");
    target.monthBillsBeloData = finder.castView(view, R.id.month_bills_belo_data, "field 'monthBillsBeloData'");
    view = finder.findRequiredView(source, R.id.bills_list_detal_title, "field 'billsListDetalTitle'");
    target.billsListDetalTitle = finder.castView(view, R.id.bills_list_detal_title, "field 'billsListDetalTitle'");
    view = finder.findRequiredView(source, R.id.bills_list_detal_all_money, "field 'billsListDetalAllMoney'");
    target.billsListDetalAllMoney = finder.castView(view, R.id.bills_list_detal_all_money, "field 'billsListDetalAllMoney'");
  }

  /**
   * Nulls the same ten fields that bind assigned. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.moneyBillListBarChart = null;
    target.relMonthBillsTimeChouse = null;
    target.relMonthBillsKaNumber = null;
    target.relMonthBillsListview = null;
    target.relMonthBillsListviewNo = null;
    target.tvMonthBillsKaNumber = null;
    target.monthBillsKaNumberList = null;
    target.monthBillsBeloData = null;
    target.billsListDetalTitle = null;
    target.billsListDetalAllMoney = null;
  }
}
