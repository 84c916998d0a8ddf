/*
 * Fills the five view fields of a recharge-card row holder from its layout, and clears them again.
 * bind looks up each id with findRequiredView, passing a field description for its error text, and
 * casts the view to the field's type. unbind sets all five fields back to null.
 * MyRechargeCardAdapter.ViewHolder runs bind through ButterKnife.bind in its constructor.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class MyRechargeCardAdapter$ViewHolder$$ViewBinder<T extends MyRechargeCardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both row layouts the adapter inflates must contain all five ids, because each lookup here is
    // required and fails when the id is missing.
    view = finder.findRequiredView(source, R.id.check_box, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.check_box, "field 'mCheckBox'");
    view = finder.findRequiredView(source, R.id.recharge_card_item_kaihao, "field 'rechargeCardItemKaihao'");
    target.rechargeCardItemKaihao = finder.castView(view, R.id.recharge_card_item_kaihao, "field 'rechargeCardItemKaihao'");
    view = finder.findRequiredView(source, R.id.recharge_card_item_money, "field 'rechargeCardItemMoney'");
    target.rechargeCardItemMoney = finder.castView(view, R.id.recharge_card_item_money, "field 'rechargeCardItemMoney'");
    view = finder.findRequiredView(source, R.id.ll_rechargecard_item_add, "field 'llRechargecardItemAdd'");
    target.llRechargecardItemAdd = finder.castView(view, R.id.ll_rechargecard_item_add, "field 'llRechargecardItemAdd'");
    view = finder.findRequiredView(source, R.id.ll_rechargecard_item_chongzhi, "field 'llRechargecardItemChongzhi'");
    target.llRechargecardItemChongzhi = finder.castView(view, R.id.ll_rechargecard_item_chongzhi, "field 'llRechargecardItemChongzhi'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row's views.
    target.mCheckBox = null;
    target.rechargeCardItemKaihao = null;
    target.rechargeCardItemMoney = null;
    target.llRechargecardItemAdd = null;
    target.llRechargecardItemChongzhi = null;
  }
}
