/*
 * Connects CurrentOrderActivity to its layout: bind finds the required view with id
 * plv_history_order_detal, casts it and stores it in mListViewCurrentDetal, and unbind sets that
 * field back to null.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class CurrentOrderActivity$$ViewBinder<T extends CurrentOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.plv_history_order_detal, "field 'mListViewCurrentDetal'");
        target.mListViewCurrentDetal = finder.castView(view, R.id.plv_history_order_detal, "field 'mListViewCurrentDetal'");
    }

    @Override
    public void unbind(T target) {
        target.mListViewCurrentDetal = null;
    }
}
