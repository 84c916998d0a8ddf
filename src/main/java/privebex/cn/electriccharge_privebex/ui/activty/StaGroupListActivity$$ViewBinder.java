/*
 * Connects StaGroupListActivity's three view fields to their layout views: bind looks up each id
 * in source through the finder, casts it to the field's type and stores it on target, and unbind
 * sets the same fields back to null so the target no longer holds them.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class StaGroupListActivity$$ViewBinder<T extends StaGroupListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so the
    // layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.stake_group_list, "field 'stakeGroupList'");
    target.stakeGroupList = finder.castView(view, R.id.stake_group_list, "field 'stakeGroupList'");
    view = finder.findRequiredView(source, R.id.tv_layout_none_title, "field 'tvLayoutNoneTitle'");
    target.tvLayoutNoneTitle = finder.castView(view, R.id.tv_layout_none_title, "field 'tvLayoutNoneTitle'");
    view = finder.findRequiredView(source, R.id.layout_none_emptyview, "field 'layoutNoneEmptyview'");
    target.layoutNoneEmptyview = finder.castView(view, R.id.layout_none_emptyview, "field 'layoutNoneEmptyview'");
  }

  @Override
  public void unbind(T target) {
    target.stakeGroupList = null;
    target.tvLayoutNoneTitle = null;
    target.layoutNoneEmptyview = null;
  }
}
