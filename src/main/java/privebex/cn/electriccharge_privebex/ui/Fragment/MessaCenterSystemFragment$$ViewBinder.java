/*
 * Binds the pull-to-refresh list with id activity_my_order_secode_fragment_message to the
 * fragment's field on bind, and clears that field on unbind.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class MessaCenterSystemFragment$$ViewBinder<T extends privebex.cn.electriccharge_privebex.ui.Fragment.MessaCenterSystemFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // ButterKnife's findRequiredView throws, naming this field, if the id is missing from the
        // layout.
        view = finder.findRequiredView(source, R.id.activity_my_order_secode_fragment_message, "field 'activityMyOrderSecodeFragmentMessage'");
        target.activityMyOrderSecodeFragmentMessage = finder.castView(view, R.id.activity_my_order_secode_fragment_message, "field 'activityMyOrderSecodeFragmentMessage'");
    }

    @Override public void unbind(T target) {
        // Nulling the field lets the destroyed view be released while the fragment itself lives
        // on.
        target.activityMyOrderSecodeFragmentMessage = null;
    }
}
