/*
 * ButterKnife binder for CurrentOderFragment. bind finds the required pull-to-refresh list by id
 * in the source and assigns it to the fragment's field. unbind sets that field back to null, and
 * the fragment's network callbacks test for that null.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.view.freshlistiew.PullToRefreshListView;

public class CurrentOderFragment$$ViewBinder<T extends privebex.cn.electriccharge_privebex.ui.Fragment.CurrentOderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_my_order_secode_fragment_message, "field 'activityMyOrderSecodeFragmentMessage'");
    target.activityMyOrderSecodeFragmentMessage = finder.castView(view, R.id.activity_my_order_secode_fragment_message, "field 'activityMyOrderSecodeFragmentMessage'");
  }

  @Override public void unbind(T target) {
    target.activityMyOrderSecodeFragmentMessage = null;
  }
}
