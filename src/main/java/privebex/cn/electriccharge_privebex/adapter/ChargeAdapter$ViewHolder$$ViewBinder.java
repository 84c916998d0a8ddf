/*
 * Connects each field of ChargeAdapter.ViewHolder to a view in a gun row, and later clears them.
 * bind looks up every view by id in the source view and casts it to the field's type. unbind sets
 * the same eight fields back to null. ChargeAdapter.ViewHolder's constructor calls
 * ButterKnife.bind(this, view), and ButterKnife finds this binder by its class name, so renaming a
 * holder field or layout id means changing both places.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.view.View;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class ChargeAdapter$ViewHolder$$ViewBinder<T extends privebex.cn.electriccharge_privebex.adapter.ChargeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The same local is reused for each lookup. findRequiredView throws if an id is missing from
    // the inflated row, and the quoted field name is only used in that error message. castView
    // then converts the view to whatever type the target field declares.
    View view;
    view = finder.findRequiredView(source, R.id.iv_stake_group_gun_state, "field 'ivStakeGroupGunState'");
    target.ivStakeGroupGunState = finder.castView(view, R.id.iv_stake_group_gun_state, "field 'ivStakeGroupGunState'");
    view = finder.findRequiredView(source, R.id.recharge_list_item_gun_name, "field 'rechargeListItemGunName'");
    target.rechargeListItemGunName = finder.castView(view, R.id.recharge_list_item_gun_name, "field 'rechargeListItemGunName'");
    view = finder.findRequiredView(source, R.id.tv_item_stake_group_gun_soc, "field 'tvItemStakeGroupGunSoc'");
    target.tvItemStakeGroupGunSoc = finder.castView(view, R.id.tv_item_stake_group_gun_soc, "field 'tvItemStakeGroupGunSoc'");
    view = finder.findRequiredView(source, R.id.tv_item_stake_group_gun_ll, "field 'tvItemStakeGroupGunLl'");
    target.tvItemStakeGroupGunLl = finder.castView(view, R.id.tv_item_stake_group_gun_ll, "field 'tvItemStakeGroupGunLl'");
    view = finder.findRequiredView(source, R.id.recharge_list_item_gun_type_one, "field 'rechargeListItemGunTypeOne'");
    target.rechargeListItemGunTypeOne = finder.castView(view, R.id.recharge_list_item_gun_type_one, "field 'rechargeListItemGunTypeOne'");
    view = finder.findRequiredView(source, R.id.recharge_list_item_gun_type_two, "field 'rechargeListItemGunTypeTwo'");
    target.rechargeListItemGunTypeTwo = finder.castView(view, R.id.recharge_list_item_gun_type_two, "field 'rechargeListItemGunTypeTwo'");
    view = finder.findRequiredView(source, R.id.recharge_list_item_ll, "field 'rechargeListItemLl'");
    target.rechargeListItemLl = finder.castView(view, R.id.recharge_list_item_ll, "field 'rechargeListItemLl'");
    view = finder.findRequiredView(source, R.id.tv_item_stake_group_go_charge, "field 'tvItemStakeGroupGoCharge'");
    target.tvItemStakeGroupGoCharge = finder.castView(view, R.id.tv_item_stake_group_go_charge, "field 'tvItemStakeGroupGoCharge'");
  }

  /**
   * Sets every bound field back to null, so the holder no longer refers to the row's views. It
   * clears the same eight fields that bind filled in.
   */
  @Override
  public void unbind(T target) {
    target.ivStakeGroupGunState = null;
    target.rechargeListItemGunName = null;
    target.tvItemStakeGroupGunSoc = null;
    target.tvItemStakeGroupGunLl = null;
    target.rechargeListItemGunTypeOne = null;
    target.rechargeListItemGunTypeTwo = null;
    target.rechargeListItemLl = null;
    target.tvItemStakeGroupGoCharge = null;
  }
}
