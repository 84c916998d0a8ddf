/*
 * Binds the four views of the evaluation list fragment into that fragment's fields, and clears
 * them again. bind looks up each id in the source with findRequiredView and casts it to the
 * field's type. The quoted string names the field for the finder's error reporting. unbind sets
 * the same four fields back to null.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class starkGroupPinLunFragment$$ViewBinder<T extends starkGroupPinLunFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup and cast pair uses the same id, so a layout without that id fails here rather than
   * later inside the fragment.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_no_eve_view, "field 'llNoEveView'");
    target.llNoEveView = finder.castView(view, R.id.ll_no_eve_view, "field 'llNoEveView'");
    view = finder.findRequiredView(source, R.id.re_fragment_starkgroupzhongdaun, "field 'reFragmentStarkgroupzhongdaun'");
    target.reFragmentStarkgroupzhongdaun = finder.castView(view, R.id.re_fragment_starkgroupzhongdaun, "field 'reFragmentStarkgroupzhongdaun'");
    view = finder.findRequiredView(source, R.id.default_loadmore_loading, "field 'defaultLoadmoreLoading'");
    target.defaultLoadmoreLoading = finder.castView(view, R.id.default_loadmore_loading, "field 'defaultLoadmoreLoading'");
    view = finder.findRequiredView(source, R.id.default_loadmore_loading_end, "field 'defaultLoadmoreLoadingEnd'");
    target.defaultLoadmoreLoadingEnd = finder.castView(view, R.id.default_loadmore_loading_end, "field 'defaultLoadmoreLoadingEnd'");
  }

  @Override
  public void unbind(T target) {
    // Runs from ButterKnife.unbind in the fragment's onDestroyView; the fragment's delayed scroll
    // handler tests defaultLoadmoreLoading for null afterwards.
    target.llNoEveView = null;
    target.reFragmentStarkgroupzhongdaun = null;
    target.defaultLoadmoreLoading = null;
    target.defaultLoadmoreLoadingEnd = null;
  }
}
