/*
 * Looks up the grid, text input and counter views of the suggestion layout and stores them in the
 * activity's package-private fields; unbind clears them again.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class PostSuggestionActivity$$ViewBinder<T extends PostSuggestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is missing from the
    // layout, and castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.postEvaluation_grideview, "field 'postEvaluationGrideview'");
    target.postEvaluationGrideview = finder.castView(view, R.id.postEvaluation_grideview, "field 'postEvaluationGrideview'");
    view = finder.findRequiredView(source, R.id.postEvaluation_edittext, "field 'postEvaluationEdittext'");
    target.postEvaluationEdittext = finder.castView(view, R.id.postEvaluation_edittext, "field 'postEvaluationEdittext'");
    view = finder.findRequiredView(source, R.id.postEvaluation_tv_number, "field 'postEvaluationTvNumber'");
    target.postEvaluationTvNumber = finder.castView(view, R.id.postEvaluation_tv_number, "field 'postEvaluationTvNumber'");
  }

  @Override
  public void unbind(T target) {
    target.postEvaluationGrideview = null;
    target.postEvaluationEdittext = null;
    target.postEvaluationTvNumber = null;
  }
}
