/*
 * Wires the views of a PileDialogFragment layout into the fragment's fields and clears them again.
 * bind looks up each view by id inside the given source, casts it to the field's type, and stores
 * it on the target. Three of the views also get debounced click listeners that call the fragment's
 * onClick. unbind only nulls the same fields. The fragment calls bind after inflating its layout
 * and unbind from onDestroyView.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.view.WarpLinearLayout;

public class PileDialogFragment$$ViewBinder<T extends PileDialogFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view follows the same two steps: findRequiredView fails with the quoted description if
   * the id is missing from source, and castView converts the result to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_activity_near_groinfo_name, "field 'tvActivityNearGroinfoName'");
    target.tvActivityNearGroinfoName = finder.castView(view, R.id.tv_activity_near_groinfo_name, "field 'tvActivityNearGroinfoName'");
    view = finder.findRequiredView(source, R.id.tv_activity_near_groinfo_distance, "field 'tvActivityNearGroinfoDistance'");
    target.tvActivityNearGroinfoDistance = finder.castView(view, R.id.tv_activity_near_groinfo_distance, "field 'tvActivityNearGroinfoDistance'");
    view = finder.findRequiredView(source, R.id.tv_activity_near_groinfo_aadrss, "field 'tvActivityNearGroinfoAadrss'");
    target.tvActivityNearGroinfoAadrss = finder.castView(view, R.id.tv_activity_near_groinfo_aadrss, "field 'tvActivityNearGroinfoAadrss'");
    view = finder.findRequiredView(source, R.id.warp_linear_activity_main_detail, "field 'warpLinearActivityMainDetail'");
    target.warpLinearActivityMainDetail = finder.castView(view, R.id.warp_linear_activity_main_detail, "field 'warpLinearActivityMainDetail'");
    view = finder.findRequiredView(source, R.id.tv_activity_near_groinfo_dcfree, "field 'tvActivityNearGroinfoDcfree'");
    target.tvActivityNearGroinfoDcfree = finder.castView(view, R.id.tv_activity_near_groinfo_dcfree, "field 'tvActivityNearGroinfoDcfree'");
    view = finder.findRequiredView(source, R.id.tv_activity_near_groinfo_acfree, "field 'tvActivityNearGroinfoAcfree'");
    target.tvActivityNearGroinfoAcfree = finder.castView(view, R.id.tv_activity_near_groinfo_acfree, "field 'tvActivityNearGroinfoAcfree'");
    view = finder.findRequiredView(source, R.id.tv_activity_near_groinfo_price, "field 'tvActivityNearGroinfoPrice'");
    target.tvActivityNearGroinfoPrice = finder.castView(view, R.id.tv_activity_near_groinfo_price, "field 'tvActivityNearGroinfoPrice'");
    view = finder.findRequiredView(source, R.id.tv_activity_near_groinfo_pricetype, "field 'tvActivityNearGroinfoPricetype'");
    target.tvActivityNearGroinfoPricetype = finder.castView(view, R.id.tv_activity_near_groinfo_pricetype, "field 'tvActivityNearGroinfoPricetype'");
    // The listener set here forwards to onClick, which has no case for this id. getPileDialog also
    // calls setOnClickListener on this button after binding, which replaces this listener with its
    // own order handler.
    view = finder.findRequiredView(source, R.id.btn_activity_near_groinfo_order, "field 'btnActivityNearGroinfoOrder' and method 'onClick'");
    target.btnActivityNearGroinfoOrder = finder.castView(view, R.id.btn_activity_near_groinfo_order, "field 'btnActivityNearGroinfoOrder'");
    // DebouncingOnClickListener is ButterKnife's click wrapper that collapses rapid repeated taps,
    // so onClick runs once per burst instead of once per tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_activity_near_groinfo_detail, "field 'btnActivityNearGroinfoDetail' and method 'onClick'");
    target.btnActivityNearGroinfoDetail = finder.castView(view, R.id.btn_activity_near_groinfo_detail, "field 'btnActivityNearGroinfoDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The id and the field name differ. The quoted string is only used in the failure message, so
    // the binding is unaffected.
    view = finder.findRequiredView(source, R.id.lin_fragment_detals, "field 'linFragmentDetal'");
    target.linFragmentDetal = finder.castView(view, R.id.lin_fragment_detals, "field 'linFragmentDetal'");
    // Despite its tv prefix, this field is typed ImageView in the fragment. A click reaches
    // onClick, which dismisses the dialog and starts navigation.
    view = finder.findRequiredView(source, R.id.tv_activity_near_groinfo_daohang, "field 'tvActivityNearGroinfoDaohang' and method 'onClick'");
    target.tvActivityNearGroinfoDaohang = finder.castView(view, R.id.tv_activity_near_groinfo_daohang, "field 'tvActivityNearGroinfoDaohang'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_activity_near_groinfo_paytype, "field 'linActivityNearGroinfoPaytype'");
    target.linActivityNearGroinfoPaytype = finder.castView(view, R.id.lin_activity_near_groinfo_paytype, "field 'linActivityNearGroinfoPaytype'");
    view = finder.findRequiredView(source, R.id.tv_activity_near_groinfo_parkprice, "field 'tvActivityNearGroinfoParkprice'");
    target.tvActivityNearGroinfoParkprice = finder.castView(view, R.id.tv_activity_near_groinfo_parkprice, "field 'tvActivityNearGroinfoParkprice'");
    // The view id and the field name tvStakeType do not match in form. The label's text is set by
    // getPileDialog according to the group type.
    view = finder.findRequiredView(source, R.id.tvfragment_near_grouinfo_staketype, "field 'tvStakeType'");
    target.tvStakeType = finder.castView(view, R.id.tvfragment_near_grouinfo_staketype, "field 'tvStakeType'");
  }

  /**
   * Nulls exactly the fields that bind assigned, so the fragment stops referring to destroyed
   * views. Click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvActivityNearGroinfoName = null;
    target.tvActivityNearGroinfoDistance = null;
    target.tvActivityNearGroinfoAadrss = null;
    target.warpLinearActivityMainDetail = null;
    target.tvActivityNearGroinfoDcfree = null;
    target.tvActivityNearGroinfoAcfree = null;
    target.tvActivityNearGroinfoPrice = null;
    target.tvActivityNearGroinfoPricetype = null;
    target.btnActivityNearGroinfoOrder = null;
    target.btnActivityNearGroinfoDetail = null;
    target.linFragmentDetal = null;
    target.tvActivityNearGroinfoDaohang = null;
    target.linActivityNearGroinfoPaytype = null;
    target.tvActivityNearGroinfoParkprice = null;
    target.tvStakeType = null;
  }
}
