/*
 * Looks up the list view by id in the given source, casts it and stores it on the activity's
 * field; unbind sets that field back to null.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class StakeGroupDetailActivity$$ViewBinder<T extends StakeGroupDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Fails with the quoted field name if the id is absent from the source.
    view = finder.findRequiredView(source, R.id.lv_activity_stake_group_detail, "field 'lvActivityStakeGroupDetail'");
    target.lvActivityStakeGroupDetail = finder.castView(view, R.id.lv_activity_stake_group_detail, "field 'lvActivityStakeGroupDetail'");
  }

  @Override
  public void unbind(T target) {
    target.lvActivityStakeGroupDetail = null;
  }
}
