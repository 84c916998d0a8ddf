/*
 * Fills the three view fields of the gun-list fragment from its inflated layout by resource id,
 * and clears them again on unbind.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class starkGroupZhongdaunSlowFragment$$ViewBinder<T extends starkGroupZhongdaunSlowFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when a view with the id is absent; castView then converts the found
   * view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.reFragmentStarkgroupzhongdaun = finder.castView(finder.findRequiredView(source, R.id.re_fragment_starkgroupzhongdaun, "field 'reFragmentStarkgroupzhongdaun'"), R.id.re_fragment_starkgroupzhongdaun, "field 'reFragmentStarkgroupzhongdaun'");
    target.llNoEveView = finder.castView(finder.findRequiredView(source, R.id.ll_no_eve_view, "field 'llNoEveView'"), R.id.ll_no_eve_view, "field 'llNoEveView'");
    target.llBootomView = finder.castView(finder.findRequiredView(source, R.id.ll_bootom_view, "field 'llBootomView'"), R.id.ll_bootom_view, "field 'llBootomView'");
  }

  /**
   * Nulls each field set in bind so the fragment holds no views after its view is destroyed.
   */
  @Override public void unbind(T target) {
    target.reFragmentStarkgroupzhongdaun = null;
    target.llNoEveView = null;
    target.llBootomView = null;
  }
}
