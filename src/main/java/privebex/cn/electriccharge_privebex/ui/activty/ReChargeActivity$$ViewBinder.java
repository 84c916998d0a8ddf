/*
 * Copies three views from the layout into ReChargeActivity's package-private fields when bound,
 * and clears them again on unbind. Each lookup uses findRequiredView, so a layout that lacks any
 * of these ids fails at bind time instead of later.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class ReChargeActivity$$ViewBinder<T extends ReChargeActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.inputNumberTextDelete = finder.castView(finder.findRequiredView(source, R.id.input_number_text_delete, "field 'inputNumberTextDelete'"), R.id.input_number_text_delete, "field 'inputNumberTextDelete'");
        target.inputNumberTextDeleteLl = finder.castView(finder.findRequiredView(source, R.id.input_number_text_delete_ll, "field 'inputNumberTextDeleteLl'"), R.id.input_number_text_delete_ll, "field 'inputNumberTextDeleteLl'");
        target.inputNumberTextTishi = finder.castView(finder.findRequiredView(source, R.id.input_number_text_tishi, "field 'inputNumberTextTishi'"), R.id.input_number_text_tishi, "field 'inputNumberTextTishi'");
    }

    /**
     * Nulling the fields drops the view references after unbinding, so the activity must not use
     * these three fields afterwards.
     */
    @Override public void unbind(T target) {
        target.inputNumberTextDelete = null;
        target.inputNumberTextDeleteLl = null;
        target.inputNumberTextTishi = null;
    }
}
