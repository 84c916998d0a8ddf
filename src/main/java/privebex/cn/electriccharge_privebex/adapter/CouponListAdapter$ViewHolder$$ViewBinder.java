/*
 * Binds the eleven view fields of a coupon list row holder to views looked up by id in the coupon
 * row layout, and nulls them on unbind. The holder's constructor calls ButterKnife.bind, which
 * runs bind, so the adapter can use every field right after creating a holder.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.view.View;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class CouponListAdapter$ViewHolder$$ViewBinder<T extends CouponListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is bound with findRequiredView followed by castView: the first throws with the
   * quoted field name if the id is missing, and the second throws if the view cannot be cast to
   * the field's type, such as LinearLayout for linRules and myCouponDetal.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zhe, "field 'zhe'");
    target.zhe = finder.castView(view, R.id.zhe, "field 'zhe'");
    view = finder.findRequiredView(source, R.id.rmb, "field 'rmb'");
    target.rmb = finder.castView(view, R.id.rmb, "field 'rmb'");
    view = finder.findRequiredView(source, R.id.list_item_coupon_iv_bg, "field 'listItemCouponIvBg'");
    target.listItemCouponIvBg = finder.castView(view, R.id.list_item_coupon_iv_bg, "field 'listItemCouponIvBg'");
    view = finder.findRequiredView(source, R.id.list_item_coupon_money, "field 'listItemCouponMoney'");
    target.listItemCouponMoney = finder.castView(view, R.id.list_item_coupon_money, "field 'listItemCouponMoney'");
    view = finder.findRequiredView(source, R.id.list_item_coupon_title, "field 'listItemCouponTitle'");
    target.listItemCouponTitle = finder.castView(view, R.id.list_item_coupon_title, "field 'listItemCouponTitle'");
    view = finder.findRequiredView(source, R.id.list_item_coupon_time, "field 'listItemCouponTime'");
    target.listItemCouponTime = finder.castView(view, R.id.list_item_coupon_time, "field 'listItemCouponTime'");
    view = finder.findRequiredView(source, R.id.list_item_coupon_iv_has_use, "field 'listItemCouponIvHasUse'");
    target.listItemCouponIvHasUse = finder.castView(view, R.id.list_item_coupon_iv_has_use, "field 'listItemCouponIvHasUse'");
    // tv_rules and linRules are the rules toggle header and its collapsible body that the adapter
    // shows and hides.
    view = finder.findRequiredView(source, R.id.tv_rules, "field 'tv_rules'");
    target.tv_rules = finder.castView(view, R.id.tv_rules, "field 'tv_rules'");
    view = finder.findRequiredView(source, R.id.lin_rules, "field 'linRules'");
    target.linRules = finder.castView(view, R.id.lin_rules, "field 'linRules'");
    view = finder.findRequiredView(source, R.id.list_item_coupon_dazhi, "field 'listItemCouponDazhi'");
    target.listItemCouponDazhi = finder.castView(view, R.id.list_item_coupon_dazhi, "field 'listItemCouponDazhi'");
    view = finder.findRequiredView(source, R.id.my_coupon_detal, "field 'myCouponDetal'");
    target.myCouponDetal = finder.castView(view, R.id.my_coupon_detal, "field 'myCouponDetal'");
  }

  /**
   * Clears all eleven references set by bind, so the holder no longer keeps the row's views.
   */
  @Override
  public void unbind(T target) {
    target.zhe = null;
    target.rmb = null;
    target.listItemCouponIvBg = null;
    target.listItemCouponMoney = null;
    target.listItemCouponTitle = null;
    target.listItemCouponTime = null;
    target.listItemCouponIvHasUse = null;
    target.tv_rules = null;
    target.linRules = null;
    target.listItemCouponDazhi = null;
    target.myCouponDetal = null;
  }
}
