/*
 * Binds a FindFragment to its inflated layout. bind looks up the banner view and stores it in the
 * fragment's findFragentBanner field. It then puts a debounced click listener on each of four
 * buttons, and every listener forwards to the fragment's single onClick, which tells the buttons
 * apart by view id. unbind clears only the banner field.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

public class FindFragment$$ViewBinder<T extends FindFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so the
    // layout must contain all five ids used here.
    view = finder.findRequiredView(source, R.id.find_fragent_banner, "field 'findFragentBanner'");
    target.findFragentBanner = finder.castView(view, R.id.find_fragent_banner, "field 'findFragentBanner'");
    view = finder.findRequiredView(source, R.id.foung_fragment_build_partnership, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        // All four listeners forward to the same target method, so adding a button means adding a
        // case to FindFragment.onClick.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.foung_fragment_found_zhuang, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.find_fragment_build_subscribe_car, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.find_fragment_build_chaxun_weizhang, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * The click listeners stay attached to their views; only the field reference is dropped, so
   * later code in the fragment sees the banner as null.
   */
  @Override public void unbind(T target) {
    target.findFragentBanner = null;
  }
}
