/*
 * Binds the eight view fields of a charging-gun list row holder to views found by id in the row
 * layout, and clears them again. bind looks up each required view, casts it to the field's type
 * and assigns it; unbind sets the same eight fields back to null. The holder's constructor
 * triggers bind through ButterKnife.bind, so every field is filled before the adapter uses it.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class CharingGunListadapter$ViewHolder$$ViewBinder<T extends CharingGunListadapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is resolved with findRequiredView, which in ButterKnife fails with an exception naming
   * the quoted field when the id is absent from the source view, so a layout missing any of these
   * ids stops binding at that view.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.charging_pile_gun_list_item_head_gunname, "field 'chargingPileGunListItemHeadGunname'");
    // castView casts the found view to the field's declared type (the SOC field, for example,
    // receives a Button); the id and description are passed again for its error message.
    target.chargingPileGunListItemHeadGunname = finder.castView(view, R.id.charging_pile_gun_list_item_head_gunname, "field 'chargingPileGunListItemHeadGunname'");
    view = finder.findRequiredView(source, R.id.tv_item_stake_group_gun_soc, "field 'tvItemStakeGroupGunSoc'");
    target.tvItemStakeGroupGunSoc = finder.castView(view, R.id.tv_item_stake_group_gun_soc, "field 'tvItemStakeGroupGunSoc'");
    view = finder.findRequiredView(source, R.id.charging_pile_gun_list_item_head_chongdian, "field 'chargingPileGunListItemHeadChongdian'");
    target.chargingPileGunListItemHeadChongdian = finder.castView(view, R.id.charging_pile_gun_list_item_head_chongdian, "field 'chargingPileGunListItemHeadChongdian'");
    view = finder.findRequiredView(source, R.id.charging_pile_gun_list_item_head_kuaichong, "field 'chargingPileGunListItemHeadKuaichong'");
    target.chargingPileGunListItemHeadKuaichong = finder.castView(view, R.id.charging_pile_gun_list_item_head_kuaichong, "field 'chargingPileGunListItemHeadKuaichong'");
    view = finder.findRequiredView(source, R.id.card_charging_pile_gun_list_item, "field 'cardChargingPileGunListItem'");
    target.cardChargingPileGunListItem = finder.castView(view, R.id.card_charging_pile_gun_list_item, "field 'cardChargingPileGunListItem'");
    view = finder.findRequiredView(source, R.id.current_order_id, "field 'currentOrderId'");
    target.currentOrderId = finder.castView(view, R.id.current_order_id, "field 'currentOrderId'");
    view = finder.findRequiredView(source, R.id.chongdian_status, "field 'chongdian_status'");
    target.chongdian_status = finder.castView(view, R.id.chongdian_status, "field 'chongdian_status'");
    view = finder.findRequiredView(source, R.id.charging_pile_gun_list_item_head_zhuang, "field 'charging_pile_gun_list_item_head_zhuang'");
    target.charging_pile_gun_list_item_head_zhuang = finder.castView(view, R.id.charging_pile_gun_list_item_head_zhuang, "field 'charging_pile_gun_list_item_head_zhuang'");
  }

  @Override
  public void unbind(T target) {
    target.chargingPileGunListItemHeadGunname = null;
    target.tvItemStakeGroupGunSoc = null;
    target.chargingPileGunListItemHeadChongdian = null;
    target.chargingPileGunListItemHeadKuaichong = null;
    target.cardChargingPileGunListItem = null;
    target.currentOrderId = null;
    target.chongdian_status = null;
    target.charging_pile_gun_list_item_head_zhuang = null;
  }
}
