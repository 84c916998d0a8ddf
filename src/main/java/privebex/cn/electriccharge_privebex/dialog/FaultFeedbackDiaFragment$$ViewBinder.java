/*
 * Looks up the fragment's list and confirm button in the bound view, stores them on the target,
 * and sends confirm clicks to the target's onClick; unbind nulls both fields so the fragment no
 * longer holds the destroyed views.
 */
package privebex.cn.electriccharge_privebex.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

public class FaultFeedbackDiaFragment$$ViewBinder<T extends FaultFeedbackDiaFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.faultfeedbackDialogList = finder.castView(finder.findRequiredView(source, R.id.faultfeedback_dialog_list, "field 'faultfeedbackDialogList'"), R.id.faultfeedback_dialog_list, "field 'faultfeedbackDialogList'");
        // The confirm view is looked up once and used for both the field and the click listener;
        // findRequiredView fails with this description if the id is absent.
        View view = finder.findRequiredView(source, R.id.faultfeedback_dialog_queding, "field 'faultfeedbackDialogQueding' and method 'onClick'");
        target.faultfeedbackDialogQueding = finder.castView(view, R.id.faultfeedback_dialog_queding, "field 'faultfeedbackDialogQueding'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.faultfeedbackDialogList = null;
        target.faultfeedbackDialogQueding = null;
    }
}
