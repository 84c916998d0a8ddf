/*
 * Wires the balance-detail screen's five view fields to their layout views by id, and clears them
 * again. bind looks up each id in source, casts the view to the field's declared type and stores
 * it on the target. unbind sets the same five fields back to null, so the target holds no view
 * references afterwards.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import privebex.cn.electriccharge_privebex.R;

public class BalanceSubsidiaryActivity$$ViewBinder<T extends BalanceSubsidiaryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an IllegalStateException naming the quoted field if the id is
    // absent. All five ids must therefore exist in the bound layout before the activity's setup
    // code dereferences these fields.
    view = finder.findRequiredView(source, R.id.fragment_repair_order_stick_list, "field 'fragmentRepairOrderStickList'");
    target.fragmentRepairOrderStickList = finder.castView(view, R.id.fragment_repair_order_stick_list, "field 'fragmentRepairOrderStickList'");
    view = finder.findRequiredView(source, R.id.xRefreshView, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xRefreshView, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.tv_layout_none_title, "field 'tvLayoutNoneTitle'");
    target.tvLayoutNoneTitle = finder.castView(view, R.id.tv_layout_none_title, "field 'tvLayoutNoneTitle'");
    view = finder.findRequiredView(source, R.id.layout_none_emptyview, "field 'layoutNoneEmptyview'");
    target.layoutNoneEmptyview = finder.castView(view, R.id.layout_none_emptyview, "field 'layoutNoneEmptyview'");
    view = finder.findRequiredView(source, R.id.iv_layout_none_tupian, "field 'ivLayoutNoneTupian'");
    target.ivLayoutNoneTupian = finder.castView(view, R.id.iv_layout_none_tupian, "field 'ivLayoutNoneTupian'");
  }

  @Override public void unbind(T target) {
    target.fragmentRepairOrderStickList = null;
    target.xRefreshView = null;
    target.tvLayoutNoneTitle = null;
    target.layoutNoneEmptyview = null;
    target.ivLayoutNoneTupian = null;
  }
}
