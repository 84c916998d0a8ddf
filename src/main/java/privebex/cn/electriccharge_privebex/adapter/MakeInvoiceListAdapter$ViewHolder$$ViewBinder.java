/*
 * Wires the eight view fields of MakeInvoiceListAdapter.ViewHolder to their child views in a row
 * layout, and clears them again. The holder's constructor calls ButterKnife.bind, which finds this
 * class by the holder's class name and runs bind. unbind sets the same eight fields back to null.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class MakeInvoiceListAdapter$ViewHolder$$ViewBinder<T extends privebex.cn.electriccharge_privebex.adapter.MakeInvoiceListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.check_box, "field 'mCheckBox'");
    // castView casts to the type of the target field, here ImageView for mCheckBox, so a view of
    // another type under this id fails at this point.
    target.mCheckBox = finder.castView(view, R.id.check_box, "field 'mCheckBox'");
    view = finder.findRequiredView(source, R.id.make_invoice_listview_item_time, "field 'makeInvoiceListviewItemTime'");
    target.makeInvoiceListviewItemTime = finder.castView(view, R.id.make_invoice_listview_item_time, "field 'makeInvoiceListviewItemTime'");
    view = finder.findRequiredView(source, R.id.make_invoice_listview_item_address, "field 'makeInvoiceListviewItemAddress'");
    target.makeInvoiceListviewItemAddress = finder.castView(view, R.id.make_invoice_listview_item_address, "field 'makeInvoiceListviewItemAddress'");
    view = finder.findRequiredView(source, R.id.make_invoice_listview_item_money, "field 'makeInvoiceListviewItemMoney'");
    target.makeInvoiceListviewItemMoney = finder.castView(view, R.id.make_invoice_listview_item_money, "field 'makeInvoiceListviewItemMoney'");
    view = finder.findRequiredView(source, R.id.make_invoice_list_item_money, "field 'makeInvoiceListItemMoney'");
    target.makeInvoiceListItemMoney = finder.castView(view, R.id.make_invoice_list_item_money, "field 'makeInvoiceListItemMoney'");
    view = finder.findRequiredView(source, R.id.make_invoice_listview_item_question, "field 'makeInvoiceListviewItemQuestion'");
    target.makeInvoiceListviewItemQuestion = finder.castView(view, R.id.make_invoice_listview_item_question, "field 'makeInvoiceListviewItemQuestion'");
    view = finder.findRequiredView(source, R.id.card_make_invoice_listview_item, "field 'cardMakeInvoiceListviewItem'");
    target.cardMakeInvoiceListviewItem = finder.castView(view, R.id.card_make_invoice_listview_item, "field 'cardMakeInvoiceListviewItem'");
    view = finder.findRequiredView(source, R.id.rel_make_invoice_listview_item, "field 'relMakeInvoiceListviewItem'");
    target.relMakeInvoiceListviewItem = finder.castView(view, R.id.rel_make_invoice_listview_item, "field 'relMakeInvoiceListviewItem'");
  }

  @Override
  public void unbind(T target) {
    target.mCheckBox = null;
    target.makeInvoiceListviewItemTime = null;
    target.makeInvoiceListviewItemAddress = null;
    target.makeInvoiceListviewItemMoney = null;
    target.makeInvoiceListItemMoney = null;
    target.makeInvoiceListviewItemQuestion = null;
    target.cardMakeInvoiceListviewItem = null;
    target.relMakeInvoiceListviewItem = null;
  }
}
