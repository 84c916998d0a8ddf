/*
 * Binds the four view fields of RechargeRrecordFragment from its inflated layout and clears them
 * on unbind. Each view is found by resource id and cast to the type of its field. The description
 * string names the field in the error raised when a view is missing or the cast fails.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import privebex.cn.electriccharge_privebex.R;

public class RechargeRrecordFragment$$ViewBinder<T extends RechargeRrecordFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is absent, so after bind returns every field is non-null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_repair_order_stick_list, "field 'fragmentRepairOrderStickList'");
    target.fragmentRepairOrderStickList = finder.castView(view, R.id.fragment_repair_order_stick_list, "field 'fragmentRepairOrderStickList'");
    view = finder.findRequiredView(source, R.id.xRefreshView, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xRefreshView, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.tv_layout_none_title, "field 'tvLayoutNoneTitle'");
    target.tvLayoutNoneTitle = finder.castView(view, R.id.tv_layout_none_title, "field 'tvLayoutNoneTitle'");
    view = finder.findRequiredView(source, R.id.layout_none_emptyview, "field 'layoutNoneEmptyview'");
    target.layoutNoneEmptyview = finder.castView(view, R.id.layout_none_emptyview, "field 'layoutNoneEmptyview'");
  }

  /**
   * The fragment's network callbacks test xRefreshView for null to detect this unbinding.
   */
  @Override public void unbind(T target) {
    target.fragmentRepairOrderStickList = null;
    target.xRefreshView = null;
    target.tvLayoutNoneTitle = null;
    target.layoutNoneEmptyview = null;
  }
}
