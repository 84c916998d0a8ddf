/*
 * Binds AwardDescriptionActivity's single container view by resource id into its
 * rlActivityAwardDescription field. It fails with a message naming that field if the id is
 * missing, and clears the field again in unbind.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class AwardDescriptionActivity$$ViewBinder<T extends AwardDescriptionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_activity_award_description, "field 'rlActivityAwardDescription'");
        target.rlActivityAwardDescription = finder.castView(view, R.id.rl_activity_award_description, "field 'rlActivityAwardDescription'");
    }

    @Override
    public void unbind(T target) {
        target.rlActivityAwardDescription = null;
    }
}
