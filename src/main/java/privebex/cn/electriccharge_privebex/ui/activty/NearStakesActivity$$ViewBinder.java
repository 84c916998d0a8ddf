/*
 * ButterKnife binder that finds the required list view by id and assigns it to the activity's
 * nearStatesList field on bind, then sets that field back to null on unbind.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class NearStakesActivity$$ViewBinder<T extends NearStakesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.near_states_list, "field 'nearStatesList'");
    target.nearStatesList = finder.castView(view, R.id.near_states_list, "field 'nearStatesList'");
  }

  @Override public void unbind(T target) {
    target.nearStatesList = null;
  }
}
