/*
 * Binds the feedback screen's view fields to their layout views by id, and attaches a debounced
 * click on the station list row that calls the activity's onClick. bind runs each lookup through
 * ButterKnife's Finder, which throws when a required id is missing or its view has the wrong type.
 * unbind later clears the same six fields.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

public class FaultFeedbackActivity$$ViewBinder<T extends FaultFeedbackActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.feedback_dianzhan_dizhi, "field 'feedbackDianzhanDizhi'");
        target.feedbackDianzhanDizhi = finder.castView(view, R.id.feedback_dianzhan_dizhi, "field 'feedbackDianzhanDizhi'");
        view = finder.findRequiredView(source, R.id.feedback_gridview_guzhang, "field 'feedbackGridviewGuzhang'");
        target.feedbackGridviewGuzhang = finder.castView(view, R.id.feedback_gridview_guzhang, "field 'feedbackGridviewGuzhang'");
        view = finder.findRequiredView(source, R.id.feedback_et_input_mioashu, "field 'feedbackEtInputMioashu'");
        target.feedbackEtInputMioashu = finder.castView(view, R.id.feedback_et_input_mioashu, "field 'feedbackEtInputMioashu'");
        view = finder.findRequiredView(source, R.id.feedback_tv_input_mioashu_count, "field 'feedbackTvInputMioashuCount'");
        target.feedbackTvInputMioashuCount = finder.castView(view, R.id.feedback_tv_input_mioashu_count, "field 'feedbackTvInputMioashuCount'");
        view = finder.findRequiredView(source, R.id.feedback_four_recycler_view, "field 'feedbackFourRecyclerView'");
        target.feedbackFourRecyclerView = finder.castView(view, R.id.feedback_four_recycler_view, "field 'feedbackFourRecyclerView'");
        view = finder.findRequiredView(source, R.id.feedback_dianzhan_tv, "field 'feedbackDianzhanTv'");
        target.feedbackDianzhanTv = finder.castView(view, R.id.feedback_dianzhan_tv, "field 'feedbackDianzhanTv'");
        // The station list row is looked up only to attach a listener. No field keeps it, so
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.feedback_dianzhan_list, "method 'onClick'");
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
        // been handled, so a quick double tap opens the station picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {


            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });

    }

    @Override
    public void unbind(T target) {
        target.feedbackDianzhanDizhi = null;
        target.feedbackGridviewGuzhang = null;
        target.feedbackEtInputMioashu = null;
        target.feedbackTvInputMioashuCount = null;
        target.feedbackFourRecyclerView = null;
        target.feedbackDianzhanTv = null;
    }
}
