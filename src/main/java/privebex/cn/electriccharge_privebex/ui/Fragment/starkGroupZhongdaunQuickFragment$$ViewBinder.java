/*
 * Connects the fragment's three view fields to views in its inflated layout and releases them
 * again. bind looks up each id as a required view and casts it to the field's type. unbind sets
 * the same three fields back to null so the fragment stops referring to them.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class starkGroupZhongdaunQuickFragment$$ViewBinder<T extends starkGroupZhongdaunQuickFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is the text ButterKnife puts in its error if the id is not found in
    // the layout.
    view = finder.findRequiredView(source, R.id.re_fragment_starkgroupzhongdaun, "field 'reFragmentStarkgroupzhongdaun'");
    target.reFragmentStarkgroupzhongdaun = finder.castView(view, R.id.re_fragment_starkgroupzhongdaun, "field 'reFragmentStarkgroupzhongdaun'");
    view = finder.findRequiredView(source, R.id.ll_no_eve_view, "field 'llNoEveView'");
    target.llNoEveView = finder.castView(view, R.id.ll_no_eve_view, "field 'llNoEveView'");
    view = finder.findRequiredView(source, R.id.ll_bootom_view, "field 'llBootomView'");
    target.llBootomView = finder.castView(view, R.id.ll_bootom_view, "field 'llBootomView'");
  }

  @Override public void unbind(T target) {
    target.reFragmentStarkgroupzhongdaun = null;
    target.llNoEveView = null;
    target.llBootomView = null;
  }
}
