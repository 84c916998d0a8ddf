/*
 * Wires the pull-to-refresh list on the group evaluation screen. bind looks up the required view
 * by id, casts it and stores it on the activity. unbind clears that field again.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class GroupEvaluateActivity$$ViewBinder<T extends GroupEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.flv_activity_group_eveluate2_fresh, "field 'flvActivityGroupEveluate2Fresh'");
    target.flvActivityGroupEveluate2Fresh = finder.castView(view, R.id.flv_activity_group_eveluate2_fresh, "field 'flvActivityGroupEveluate2Fresh'");
  }

  @Override
  public void unbind(T target) {
    // Drops the activity's only bound view reference. The field is null after unbinding until bind
    // runs again.
    target.flvActivityGroupEveluate2Fresh = null;
  }
}
