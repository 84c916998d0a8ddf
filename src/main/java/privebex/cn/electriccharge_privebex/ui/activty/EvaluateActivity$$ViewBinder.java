/*
 * Connects EvaluateActivity to its layout: bind finds four required views by id and casts each
 * into its field, then gives the login_button_sumbit view a debouncing click listener that calls
 * target.onClick(). unbind nulls the four fields but leaves the click listener on the button.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

public class EvaluateActivity$$ViewBinder<T extends EvaluateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.library_normal_ratingbar, "field 'libraryNormalRatingbar'");
        target.libraryNormalRatingbar = finder.castView(view, R.id.library_normal_ratingbar, "field 'libraryNormalRatingbar'");
        view = finder.findRequiredView(source, R.id.et_activity_evaluate_content, "field 'etActivityEvaluateContent'");
        target.etActivityEvaluateContent = finder.castView(view, R.id.et_activity_evaluate_content, "field 'etActivityEvaluateContent'");
        view = finder.findRequiredView(source, R.id.iv_dir_cover, "field 'ivDirCover'");
        target.ivDirCover = finder.castView(view, R.id.iv_dir_cover, "field 'ivDirCover'");
        view = finder.findRequiredView(source, R.id.tv_activity_question_report_textcount, "field 'tvActivityQuestionReportTextcount'");
        target.tvActivityQuestionReportTextcount = finder.castView(view, R.id.tv_activity_question_report_textcount, "field 'tvActivityQuestionReportTextcount'");
        view = finder.findRequiredView(source, R.id.login_button_sumbit, "method 'onClick'");
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, which keeps a quick double tap from submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.libraryNormalRatingbar = null;
        target.etActivityEvaluateContent = null;
        target.ivDirCover = null;
        target.tvActivityQuestionReportTextcount = null;
    }
}
