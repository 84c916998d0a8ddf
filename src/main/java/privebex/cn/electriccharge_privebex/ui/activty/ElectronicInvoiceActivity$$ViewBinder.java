/*
 * Binds the invoice activity's header tabs, content containers and click handlers to the views of
 * an inflated layout. bind looks up each id in source, casts it to the target field's type and
 * assigns it. It attaches debouncing click listeners that forward to target.onClick for the two
 * tab headers and the toolbar_right_tv view. unbind clears the same view fields afterwards.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

public class ElectronicInvoiceActivity$$ViewBinder<T extends privebex.cn.electriccharge_privebex.ui.activty.ElectronicInvoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so a
    // layout missing any of these views stops binding at that id instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.electronic_invoice_dianzi_titel_one, "field 'electronicInvoiceDianziTitelOne'");
    // castView converts the found view to the field's declared type (TextView or LinearLayout
    // here) and fails with the description if the view is of another type.
    target.electronicInvoiceDianziTitelOne = finder.castView(view, R.id.electronic_invoice_dianzi_titel_one, "field 'electronicInvoiceDianziTitelOne'");
    view = finder.findRequiredView(source, R.id.electronic_invoice_dianzi_titel_two, "field 'electronicInvoiceDianziTitelTwo'");
    target.electronicInvoiceDianziTitelTwo = finder.castView(view, R.id.electronic_invoice_dianzi_titel_two, "field 'electronicInvoiceDianziTitelTwo'");
    view = finder.findRequiredView(source, R.id.electronic_invoice_dianzi_titel, "field 'electronicInvoiceDianziTitel' and method 'onClick'");
    target.electronicInvoiceDianziTitel = finder.castView(view, R.id.electronic_invoice_dianzi_titel, "field 'electronicInvoiceDianziTitel'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap triggers only one tab switch in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.electronic_invoice_zhezhi_titel_one, "field 'electronicInvoiceZhezhiTitelOne'");
    target.electronicInvoiceZhezhiTitelOne = finder.castView(view, R.id.electronic_invoice_zhezhi_titel_one, "field 'electronicInvoiceZhezhiTitelOne'");
    view = finder.findRequiredView(source, R.id.electronic_invoice_zhezhi_two, "field 'electronicInvoiceZhezhiTwo'");
    target.electronicInvoiceZhezhiTwo = finder.castView(view, R.id.electronic_invoice_zhezhi_two, "field 'electronicInvoiceZhezhiTwo'");
    view = finder.findRequiredView(source, R.id.electronic_invoice_zhezhi_titel, "field 'electronicInvoiceZhezhiTitel' and method 'onClick'");
    target.electronicInvoiceZhezhiTitel = finder.castView(view, R.id.electronic_invoice_zhezhi_titel, "field 'electronicInvoiceZhezhiTitel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_content, "field 'linearContent'");
    target.linearContent = finder.castView(view, R.id.linear_content, "field 'linearContent'");
    view = finder.findRequiredView(source, R.id.linear_tab, "field 'linearTab'");
    target.linearTab = finder.castView(view, R.id.linear_tab, "field 'linearTab'");
    // This view is only looked up to receive a click listener; no target field stores it, which is
    // why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls all eight view fields assigned in bind so the target no longer refers to the views;
    // the click listeners set in bind stay on the views themselves.
    target.electronicInvoiceDianziTitelOne = null;
    target.electronicInvoiceDianziTitelTwo = null;
    target.electronicInvoiceDianziTitel = null;
    target.electronicInvoiceZhezhiTitelOne = null;
    target.electronicInvoiceZhezhiTwo = null;
    target.electronicInvoiceZhezhiTitel = null;
    target.linearContent = null;
    target.linearTab = null;
  }
}
