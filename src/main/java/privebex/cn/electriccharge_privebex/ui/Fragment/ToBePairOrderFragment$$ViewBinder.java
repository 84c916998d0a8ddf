/*
 * Connects the fragment's four view fields to views in the inflated layout by id, and hooks the
 * more-orders text to the fragment's onClick through a debouncing listener. bind has to run before
 * the fragment touches any of these fields. unbind sets them back to null, which the fragment's
 * null checks rely on once the view is gone.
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

public class ToBePairOrderFragment$$ViewBinder<T extends ToBePairOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progress_view, "field 'progressView'");
    view = finder.findRequiredView(source, R.id.fragment_repair_order_stick_list, "field 'fragmentRepairOrderStickList'");
    target.fragmentRepairOrderStickList = finder.castView(view, R.id.fragment_repair_order_stick_list, "field 'fragmentRepairOrderStickList'");
    view = finder.findRequiredView(source, R.id.xRefreshView, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xRefreshView, "field 'xRefreshView'");
    // This one view gets both the field and the click listener, and because the lookup is
    // required, a layout without this id fails here for both.
    view = finder.findRequiredView(source, R.id.tv_get_more_data, "field 'tvGetMoreData' and method 'onClick'");
    target.tvGetMoreData = finder.castView(view, R.id.tv_get_more_data, "field 'tvGetMoreData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.progressView = null;
    target.fragmentRepairOrderStickList = null;
    target.xRefreshView = null;
    target.tvGetMoreData = null;
  }
}
