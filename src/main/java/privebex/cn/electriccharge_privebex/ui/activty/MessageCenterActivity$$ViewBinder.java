/*
 * Binds the message list view into the activity. bind finds the required view in the source and
 * casts it into the target's field, and unbind clears that field.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class MessageCenterActivity$$ViewBinder<T extends MessageCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this field description when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.xRefreshView_listview, "field 'xRefreshViewListview'");
    target.xRefreshViewListview = finder.castView(view, R.id.xRefreshView_listview, "field 'xRefreshViewListview'");
  }

  @Override public void unbind(T target) {
    target.xRefreshViewListview = null;
  }
}
