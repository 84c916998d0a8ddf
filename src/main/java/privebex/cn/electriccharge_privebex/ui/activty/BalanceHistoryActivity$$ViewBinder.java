/*
 * Binds the activity's recharge list view field to the layout view with the same id, and nulls it
 * on unbind; onCreate binds before any method uses the field.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class BalanceHistoryActivity$$ViewBinder<T extends privebex.cn.electriccharge_privebex.ui.activty.BalanceHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview_BalanceHistory, "field 'listviewBalanceHistory'");
    target.listviewBalanceHistory = finder.castView(view, R.id.listview_BalanceHistory, "field 'listviewBalanceHistory'");
  }

  @Override
  public void unbind(T target) {
    target.listviewBalanceHistory = null;
  }
}
