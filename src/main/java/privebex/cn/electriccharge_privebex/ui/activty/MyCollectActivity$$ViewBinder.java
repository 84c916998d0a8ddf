/*
 * Binds the list view with id listView to the activity's nearStatesList field and clears that
 * field on unbind. findRequiredView does not accept a missing view, so the id must exist in the
 * layout.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class MyCollectActivity$$ViewBinder<T extends privebex.cn.electriccharge_privebex.ui.activty.MyCollectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'nearStatesList'");
    target.nearStatesList = finder.castView(view, R.id.listView, "field 'nearStatesList'");
  }

  @Override
  public void unbind(T target) {
    target.nearStatesList = null;
  }
}
