/*
 * Binds the progress card, order list, refresh view and the tap-to-view-more text of
 * hasPairOrderFragment to its fields by id. Each view is looked up with findRequiredView, which
 * fails at bind time if the id is absent. Clicks on the text view are routed to target.onClick().
 * unbind nulls the four fields.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;

import privebex.cn.electriccharge_privebex.R;

public class hasPairOrderFragment$$ViewBinder<T extends hasPairOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progress_view, "field 'progressView'");
    view = finder.findRequiredView(source, R.id.fragment_repair_order_stick_list, "field 'fragmentRepairOrderStickList'");
    target.fragmentRepairOrderStickList = finder.castView(view, R.id.fragment_repair_order_stick_list, "field 'fragmentRepairOrderStickList'");
    view = finder.findRequiredView(source, R.id.xRefreshView, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xRefreshView, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.tv_get_more_data, "field 'tvGetMoreData' and method 'onClick'");
    target.tvGetMoreData = finder.castView(view, R.id.tv_get_more_data, "field 'tvGetMoreData'");
    // The click listener is attached to the same view found for tvGetMoreData.
    // DebouncingOnClickListener drops a second click that arrives before it re-enables itself, so
    // a quick double tap does not start two month requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.progressView = null;
    target.fragmentRepairOrderStickList = null;
    target.xRefreshView = null;
    target.tvGetMoreData = null;
  }
}
