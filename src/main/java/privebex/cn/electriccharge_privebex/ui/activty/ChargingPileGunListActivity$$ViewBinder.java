/*
 * Binds the one list view field of a ChargingPileGunListActivity by resource id, and fails binding
 * if the layout lacks it; unbind clears that field again.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class ChargingPileGunListActivity$$ViewBinder<T extends ChargingPileGunListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chargingPileGunList_listview, "field 'chargingPileGunListListview'");
    target.chargingPileGunListListview = finder.castView(view, R.id.chargingPileGunList_listview, "field 'chargingPileGunListListview'");
  }

  @Override
  public void unbind(T target) {
    target.chargingPileGunListListview = null;
  }
}
