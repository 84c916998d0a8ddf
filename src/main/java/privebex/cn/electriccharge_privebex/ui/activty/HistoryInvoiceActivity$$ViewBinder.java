/*
 * Connects the invoice history screen's list, refresh container and empty-state views to the
 * activity. bind looks up each required view by id, casts it and assigns the matching field.
 * unbind nulls all five fields, so the activity holds no view references afterwards.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class HistoryInvoiceActivity$$ViewBinder<T extends HistoryInvoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is looked up with findRequiredView, so the layout has to contain all five ids.
    // The cast uses the type of the target field.
    view = finder.findRequiredView(source, R.id.fragment_history_invoice_listview, "field 'fragmentHistoryInvoiceListview'");
    target.fragmentHistoryInvoiceListview = finder.castView(view, R.id.fragment_history_invoice_listview, "field 'fragmentHistoryInvoiceListview'");
    view = finder.findRequiredView(source, R.id.xRefreshView, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xRefreshView, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.iv_layout_none_tupian, "field 'ivLayoutNoneTupian'");
    target.ivLayoutNoneTupian = finder.castView(view, R.id.iv_layout_none_tupian, "field 'ivLayoutNoneTupian'");
    view = finder.findRequiredView(source, R.id.tv_layout_none_title, "field 'tvLayoutNoneTitle'");
    target.tvLayoutNoneTitle = finder.castView(view, R.id.tv_layout_none_title, "field 'tvLayoutNoneTitle'");
    view = finder.findRequiredView(source, R.id.layout_none_emptyview, "field 'layoutNoneEmptyview'");
    target.layoutNoneEmptyview = finder.castView(view, R.id.layout_none_emptyview, "field 'layoutNoneEmptyview'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field assigned in bind, in the same order.
    target.fragmentHistoryInvoiceListview = null;
    target.xRefreshView = null;
    target.ivLayoutNoneTupian = null;
    target.tvLayoutNoneTitle = null;
    target.layoutNoneEmptyview = null;
  }
}
