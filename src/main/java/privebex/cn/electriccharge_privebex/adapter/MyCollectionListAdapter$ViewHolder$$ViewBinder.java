/*
 * Fills the view fields of one MyCollectionListAdapter.ViewHolder from its inflated row. The
 * holder's constructor calls ButterKnife.bind(this, itemView), which runs bind here with the row
 * as source, so every field is set before onBindViewHolder writes to it. Each of the twenty-six
 * fields is found by resource id and cast to its declared type, and unbind nulls the same
 * twenty-six in the same order. Many ids are shared with the adapter's own binder, but here they
 * land on the holder, several under underscore names that copy the id.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.view.View;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class MyCollectionListAdapter$ViewHolder$$ViewBinder<T extends privebex.cn.electriccharge_privebex.adapter.MyCollectionListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local carries each found view from its lookup to the cast that follows. It is
    // overwritten at every step.
    View view;
    // check_box is stored in mCheckBox. onBindViewHolder hides it in MODE_CHECK and otherwise
    // shows it with the row's selected or unselected image.
    view = finder.findRequiredView(source, R.id.check_box, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.check_box, "field 'mCheckBox'");
    // A lookup fails with a message naming the field when the id is missing from the row. A cast
    // fails the same way when the view is not of the field's type. Either failure stops binding at
    // that field.
    view = finder.findRequiredView(source, R.id.nearstation_jifei_tupian_iv, "field 'nearstationJifeiTupianIv'");
    target.nearstationJifeiTupianIv = finder.castView(view, R.id.nearstation_jifei_tupian_iv, "field 'nearstationJifeiTupianIv'");
    view = finder.findRequiredView(source, R.id.ll_nearstation_jifei_tupian, "field 'llNearstationJifeiTupian'");
    target.llNearstationJifeiTupian = finder.castView(view, R.id.ll_nearstation_jifei_tupian, "field 'llNearstationJifeiTupian'");
    view = finder.findRequiredView(source, R.id.my_collect_charging_station_addres, "field 'myCollectChargingStationAddres'");
    target.myCollectChargingStationAddres = finder.castView(view, R.id.my_collect_charging_station_addres, "field 'myCollectChargingStationAddres'");
    view = finder.findRequiredView(source, R.id.tv_activity_near_groinfo_huodong_iv, "field 'tvActivityNearGroinfoHuodongIv'");
    target.tvActivityNearGroinfoHuodongIv = finder.castView(view, R.id.tv_activity_near_groinfo_huodong_iv, "field 'tvActivityNearGroinfoHuodongIv'");
    // The address and detail texts come from the same layout as the adapter-level binding, but
    // here they are written per row on each bind.
    view = finder.findRequiredView(source, R.id.my_collect_charging_station_detal, "field 'myCollectChargingStationDetal'");
    target.myCollectChargingStationDetal = finder.castView(view, R.id.my_collect_charging_station_detal, "field 'myCollectChargingStationDetal'");
    view = finder.findRequiredView(source, R.id.my_collect_charging_station_quick_charge, "field 'myCollectChargingStationQuickCharge'");
    target.myCollectChargingStationQuickCharge = finder.castView(view, R.id.my_collect_charging_station_quick_charge, "field 'myCollectChargingStationQuickCharge'");
    view = finder.findRequiredView(source, R.id.my_collect_charging_station_quick_charge_all, "field 'myCollectChargingStationQuickChargeAll'");
    target.myCollectChargingStationQuickChargeAll = finder.castView(view, R.id.my_collect_charging_station_quick_charge_all, "field 'myCollectChargingStationQuickChargeAll'");
    view = finder.findRequiredView(source, R.id.my_collect_charging_station_slow_filling, "field 'myCollectChargingStationSlowFilling'");
    target.myCollectChargingStationSlowFilling = finder.castView(view, R.id.my_collect_charging_station_slow_filling, "field 'myCollectChargingStationSlowFilling'");
    view = finder.findRequiredView(source, R.id.my_collect_charging_station_slow_filling_all, "field 'myCollectChargingStationSlowFillingAll'");
    target.myCollectChargingStationSlowFillingAll = finder.castView(view, R.id.my_collect_charging_station_slow_filling_all, "field 'myCollectChargingStationSlowFillingAll'");
    view = finder.findRequiredView(source, R.id.layout_charge_detal, "field 'layoutChargeDetal'");
    target.layoutChargeDetal = finder.castView(view, R.id.layout_charge_detal, "field 'layoutChargeDetal'");
    // The two price views are stored under fields named exactly like their ids. The description
    // strings use the same names, so a failure points at those fields.
    view = finder.findRequiredView(source, R.id.my_collect_charging_station_chongdain_money_new, "field 'my_collect_charging_station_chongdain_money_new'");
    target.my_collect_charging_station_chongdain_money_new = finder.castView(view, R.id.my_collect_charging_station_chongdain_money_new, "field 'my_collect_charging_station_chongdain_money_new'");
    view = finder.findRequiredView(source, R.id.my_collect_charging_station_chongdain_money_origin, "field 'my_collect_charging_station_chongdain_money_origin'");
    target.my_collect_charging_station_chongdain_money_origin = finder.castView(view, R.id.my_collect_charging_station_chongdain_money_origin, "field 'my_collect_charging_station_chongdain_money_origin'");
    // warp_linear_activity_main_detail is the container that onBindViewHolder empties and refills
    // with one label TextView per station label.
    view = finder.findRequiredView(source, R.id.warp_linear_activity_main_detail, "field 'warpLinearActivityMainDetail'");
    target.warpLinearActivityMainDetail = finder.castView(view, R.id.warp_linear_activity_main_detail, "field 'warpLinearActivityMainDetail'");
    view = finder.findRequiredView(source, R.id.my_collect_charging_station_juli, "field 'myCollectChargingStationJuli'");
    target.myCollectChargingStationJuli = finder.castView(view, R.id.my_collect_charging_station_juli, "field 'myCollectChargingStationJuli'");
    view = finder.findRequiredView(source, R.id.my_collect_charging_station_go_gaode, "field 'myCollectChargingStationGoGaode'");
    target.myCollectChargingStationGoGaode = finder.castView(view, R.id.my_collect_charging_station_go_gaode, "field 'myCollectChargingStationGoGaode'");
    // The image-count text and its surrounding layout are bound separately. onBindViewHolder hides
    // the layout when a station has no images and otherwise fills the text with the count.
    view = finder.findRequiredView(source, R.id.nearstation_jifei_tupian_iv_number, "field 'nearstation_jifei_tupian_iv_number'");
    target.nearstation_jifei_tupian_iv_number = finder.castView(view, R.id.nearstation_jifei_tupian_iv_number, "field 'nearstation_jifei_tupian_iv_number'");
    view = finder.findRequiredView(source, R.id.nearstation_jifei_tupian_ll, "field 'nearstation_jifei_tupian_ll'");
    target.nearstation_jifei_tupian_ll = finder.castView(view, R.id.nearstation_jifei_tupian_ll, "field 'nearstation_jifei_tupian_ll'");
    // Two distinct ids, with and without the trailing 1, bound to two fields. Both open the
    // station detail screen when clicked.
    view = finder.findRequiredView(source, R.id.ll_linear_activity_main_detail, "field 'll_linear_activity_main_detail'");
    target.ll_linear_activity_main_detail = finder.castView(view, R.id.ll_linear_activity_main_detail, "field 'll_linear_activity_main_detail'");
    view = finder.findRequiredView(source, R.id.ll_linear_activity_main_detail1, "field 'll_linear_activity_main_detail1'");
    target.ll_linear_activity_main_detail1 = finder.castView(view, R.id.ll_linear_activity_main_detail1, "field 'll_linear_activity_main_detail1'");
    // The time-period pricing area. Its click sends the holder's stored stage, price and discount
    // fields to the fee-rule page.
    view = finder.findRequiredView(source, R.id.rel_nearstation_shiduan_jifei, "field 'relNearstationShiduanJifei'");
    target.relNearstationShiduanJifei = finder.castView(view, R.id.rel_nearstation_shiduan_jifei, "field 'relNearstationShiduanJifei'");
    // The youhui views bound from here to the end are not bound by the adapter-level binder.
    // onBindViewHolder uses them for the discount icon, the count or promotion name, the caption
    // and the clickable discount area.
    view = finder.findRequiredView(source, R.id.rel_nearstation_youhui_huodong_iv, "field 'relNearstationYouhuiHuodongIv'");
    target.relNearstationYouhuiHuodongIv = finder.castView(view, R.id.rel_nearstation_youhui_huodong_iv, "field 'relNearstationYouhuiHuodongIv'");
    view = finder.findRequiredView(source, R.id.tv_nearstation_youhui_huodong_nummber, "field 'tvNearstationYouhuiHuodongNummber'");
    target.tvNearstationYouhuiHuodongNummber = finder.castView(view, R.id.tv_nearstation_youhui_huodong_nummber, "field 'tvNearstationYouhuiHuodongNummber'");
    view = finder.findRequiredView(source, R.id.tv_nearstation_youhui_huodong_name, "field 'tvNearstationYouhuiHuodongName'");
    target.tvNearstationYouhuiHuodongName = finder.castView(view, R.id.tv_nearstation_youhui_huodong_name, "field 'tvNearstationYouhuiHuodongName'");
    view = finder.findRequiredView(source, R.id.rel_nearstation_youhui_huodong, "field 'relNearstationYouhuiHuodong'");
    target.relNearstationYouhuiHuodong = finder.castView(view, R.id.rel_nearstation_youhui_huodong, "field 'relNearstationYouhuiHuodong'");
    // Stage text that onBindViewHolder sets from the bean and that the discount dialog replaces
    // when a discount is picked.
    view = finder.findRequiredView(source, R.id.tv_nearstation_youhui_huodong_shiduan, "field 'tvNearstationYouhuiHuodongShiduan'");
    target.tvNearstationYouhuiHuodongShiduan = finder.castView(view, R.id.tv_nearstation_youhui_huodong_shiduan, "field 'tvNearstationYouhuiHuodongShiduan'");
  }

  /**
   * Nulls the fields in the order bind set them, so the holder keeps no view of its row. Reading a
   * field before bind runs again gives null.
   */
  @Override
  public void unbind(T target) {
    target.mCheckBox = null;
    target.nearstationJifeiTupianIv = null;
    target.llNearstationJifeiTupian = null;
    target.myCollectChargingStationAddres = null;
    target.tvActivityNearGroinfoHuodongIv = null;
    target.myCollectChargingStationDetal = null;
    target.myCollectChargingStationQuickCharge = null;
    target.myCollectChargingStationQuickChargeAll = null;
    target.myCollectChargingStationSlowFilling = null;
    target.myCollectChargingStationSlowFillingAll = null;
    target.layoutChargeDetal = null;
    target.my_collect_charging_station_chongdain_money_new = null;
    target.my_collect_charging_station_chongdain_money_origin = null;
    target.warpLinearActivityMainDetail = null;
    target.myCollectChargingStationJuli = null;
    target.myCollectChargingStationGoGaode = null;
    target.nearstation_jifei_tupian_iv_number = null;
    target.nearstation_jifei_tupian_ll = null;
    target.ll_linear_activity_main_detail = null;
    target.ll_linear_activity_main_detail1 = null;
    target.relNearstationShiduanJifei = null;
    target.relNearstationYouhuiHuodongIv = null;
    target.tvNearstationYouhuiHuodongNummber = null;
    target.tvNearstationYouhuiHuodongName = null;
    target.relNearstationYouhuiHuodong = null;
    target.tvNearstationYouhuiHuodongShiduan = null;
  }
}
