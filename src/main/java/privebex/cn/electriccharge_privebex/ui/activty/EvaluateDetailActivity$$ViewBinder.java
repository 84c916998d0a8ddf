/*
 * Binds the rating bar field of EvaluateDetailActivity: bind finds the required view by its id
 * through the finder and casts it into the field, and unbind sets that field back to null.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import privebex.cn.electriccharge_privebex.R;

public class EvaluateDetailActivity$$ViewBinder<T extends EvaluateDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.library_normal_ratingbar, "field 'libraryNormalRatingbar'");
    target.libraryNormalRatingbar = finder.castView(view, R.id.library_normal_ratingbar, "field 'libraryNormalRatingbar'");
  }

  @Override public void unbind(T target) {
    target.libraryNormalRatingbar = null;
  }
}
