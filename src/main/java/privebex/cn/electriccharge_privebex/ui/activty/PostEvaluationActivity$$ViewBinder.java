/*
 * Binds the rating bar, tag grid, feedback box and character-count view of PostEvaluationActivity,
 * and unbind nulls the same four fields. No click listeners are attached here; the activity sets
 * its own listeners in code. findRequiredView fails if any id is missing from the layout, using
 * the quoted description in the error.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.ui.listview.MyGridView;

public class PostEvaluationActivity$$ViewBinder<T extends PostEvaluationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Order of lookups does not matter, since each view is found and cast independently.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.postEvaluation_normal_ratingbar, "field 'postEvaluationNormalRatingbar'");
    target.postEvaluationNormalRatingbar = finder.<MaterialRatingBar>castView(view, R.id.postEvaluation_normal_ratingbar, "field 'postEvaluationNormalRatingbar'");
    view = finder.findRequiredView(source, R.id.postEvaluation_grideview, "field 'postEvaluationGrideview'");
    target.postEvaluationGrideview = finder.<MyGridView>castView(view, R.id.postEvaluation_grideview, "field 'postEvaluationGrideview'");
    view = finder.findRequiredView(source, R.id.postEvaluation_edittext, "field 'postEvaluationEdittext'");
    target.postEvaluationEdittext = finder.<EditText>castView(view, R.id.postEvaluation_edittext, "field 'postEvaluationEdittext'");
    view = finder.findRequiredView(source, R.id.postEvaluation_tv_number, "field 'postEvaluationTvNumber'");
    target.postEvaluationTvNumber = finder.<TextView>castView(view, R.id.postEvaluation_tv_number, "field 'postEvaluationTvNumber'");
  }

  /**
   * Clearing the fields lets the views be released once the screen is gone.
   */
  @Override public void unbind(T target) {
    target.postEvaluationNormalRatingbar = null;
    target.postEvaluationGrideview = null;
    target.postEvaluationEdittext = null;
    target.postEvaluationTvNumber = null;
  }
}
