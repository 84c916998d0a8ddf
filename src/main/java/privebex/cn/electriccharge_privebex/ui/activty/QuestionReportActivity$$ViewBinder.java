/*
 * Binding looks up the view with id iv_dir_cover in the given source and stores it in the
 * activity's ivDirCover field. Unbinding sets that field back to null so the activity no longer
 * holds the view.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class QuestionReportActivity$$ViewBinder<T extends QuestionReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_dir_cover, "field 'ivDirCover'");
    target.ivDirCover = finder.castView(view, R.id.iv_dir_cover, "field 'ivDirCover'");
  }

  @Override public void unbind(T target) {
    target.ivDirCover = null;
  }
}
