/*
 * Connects the views of one station row layout to the matching fields of a
 * MyCollectionListAdapter. bind finds each view by its resource id inside source and then casts it
 * to the type of the field that receives it. unbind later clears those same fields. Both methods
 * cover the same twenty-five fields in the same order, so a field added to one has to be added to
 * the other as well. bind must run before any of these fields is read, and after unbind every one
 * of them is null again.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.view.View;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class MyCollectionListAdapter$$ViewBinder<T extends privebex.cn.electriccharge_privebex.adapter.MyCollectionListAdapter> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills the fields in a fixed order, two steps per field. First a lookup, which fails with a
   * message naming the field when the id is not inside source. Then a cast to the field's type,
   * which fails the same way when the view is of another class. A layout that lacks one of these
   * ids, or uses another widget class for it, stops binding at that field and leaves the later
   * fields unset.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. It only carries each found view from findRequiredView
    // to the castView call right after it.
    View view;
    view = finder.findRequiredView(source, R.id.check_box, "field 'checkBox'");
    // castView takes its result type from the field being assigned, so the widget in the layout
    // under check_box must match the declared type of checkBox.
    target.checkBox = finder.castView(view, R.id.check_box, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.nearstation_jifei_tupian_iv, "field 'nearstationJifeiTupianIv'");
    target.nearstationJifeiTupianIv = finder.castView(view, R.id.nearstation_jifei_tupian_iv, "field 'nearstationJifeiTupianIv'");
    view = finder.findRequiredView(source, R.id.nearstation_jifei_tupian_iv_number, "field 'nearstationJifeiTupianIvNumber'");
    target.nearstationJifeiTupianIvNumber = finder.castView(view, R.id.nearstation_jifei_tupian_iv_number, "field 'nearstationJifeiTupianIvNumber'");
    // nearstation_jifei_tupian_ll and ll_nearstation_jifei_tupian (next pair) are different ids,
    // so they bind two separate views even though their words overlap.
    view = finder.findRequiredView(source, R.id.nearstation_jifei_tupian_ll, "field 'nearstationJifeiTupianLl'");
    target.nearstationJifeiTupianLl = finder.castView(view, R.id.nearstation_jifei_tupian_ll, "field 'nearstationJifeiTupianLl'");
    view = finder.findRequiredView(source, R.id.ll_nearstation_jifei_tupian, "field 'llNearstationJifeiTupian'");
    target.llNearstationJifeiTupian = finder.castView(view, R.id.ll_nearstation_jifei_tupian, "field 'llNearstationJifeiTupian'");
    view = finder.findRequiredView(source, R.id.tv_activity_near_groinfo_huodong_iv, "field 'tvActivityNearGroinfoHuodongIv'");
    target.tvActivityNearGroinfoHuodongIv = finder.castView(view, R.id.tv_activity_near_groinfo_huodong_iv, "field 'tvActivityNearGroinfoHuodongIv'");
    view = finder.findRequiredView(source, R.id.my_collect_charging_station_addres, "field 'myCollectChargingStationAddres'");
    target.myCollectChargingStationAddres = finder.castView(view, R.id.my_collect_charging_station_addres, "field 'myCollectChargingStationAddres'");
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
    // The new-price and original-price views are bound as a pair under separate ids, each to its
    // own field.
    view = finder.findRequiredView(source, R.id.my_collect_charging_station_chongdain_money_new, "field 'myCollectChargingStationChongdainMoneyNew'");
    target.myCollectChargingStationChongdainMoneyNew = finder.castView(view, R.id.my_collect_charging_station_chongdain_money_new, "field 'myCollectChargingStationChongdainMoneyNew'");
    view = finder.findRequiredView(source, R.id.my_collect_charging_station_chongdain_money_origin, "field 'myCollectChargingStationChongdainMoneyOrigin'");
    target.myCollectChargingStationChongdainMoneyOrigin = finder.castView(view, R.id.my_collect_charging_station_chongdain_money_origin, "field 'myCollectChargingStationChongdainMoneyOrigin'");
    view = finder.findRequiredView(source, R.id.tv_youhui_one, "field 'tvYouhuiOne'");
    target.tvYouhuiOne = finder.castView(view, R.id.tv_youhui_one, "field 'tvYouhuiOne'");
    view = finder.findRequiredView(source, R.id.tv_youhui_two, "field 'tvYouhuiTwo'");
    target.tvYouhuiTwo = finder.castView(view, R.id.tv_youhui_two, "field 'tvYouhuiTwo'");
    view = finder.findRequiredView(source, R.id.rel_nearstation_shiduan_jifei_iv, "field 'relNearstationShiduanJifeiIv'");
    target.relNearstationShiduanJifeiIv = finder.castView(view, R.id.rel_nearstation_shiduan_jifei_iv, "field 'relNearstationShiduanJifeiIv'");
    view = finder.findRequiredView(source, R.id.rel_nearstation_shiduan_jifei_name, "field 'relNearstationShiduanJifeiName'");
    target.relNearstationShiduanJifeiName = finder.castView(view, R.id.rel_nearstation_shiduan_jifei_name, "field 'relNearstationShiduanJifeiName'");
    view = finder.findRequiredView(source, R.id.rel_nearstation_shiduan_jifei, "field 'relNearstationShiduanJifei'");
    target.relNearstationShiduanJifei = finder.castView(view, R.id.rel_nearstation_shiduan_jifei, "field 'relNearstationShiduanJifei'");
    // ll_linear_activity_main_detail1 and ll_linear_activity_main_detail (two pairs below) are
    // distinct ids bound to distinct fields. The trailing 1 is part of the id.
    view = finder.findRequiredView(source, R.id.ll_linear_activity_main_detail1, "field 'llLinearActivityMainDetail1'");
    target.llLinearActivityMainDetail1 = finder.castView(view, R.id.ll_linear_activity_main_detail1, "field 'llLinearActivityMainDetail1'");
    view = finder.findRequiredView(source, R.id.warp_linear_activity_main_detail, "field 'warpLinearActivityMainDetail'");
    target.warpLinearActivityMainDetail = finder.castView(view, R.id.warp_linear_activity_main_detail, "field 'warpLinearActivityMainDetail'");
    view = finder.findRequiredView(source, R.id.ll_linear_activity_main_detail, "field 'llLinearActivityMainDetail'");
    target.llLinearActivityMainDetail = finder.castView(view, R.id.ll_linear_activity_main_detail, "field 'llLinearActivityMainDetail'");
    view = finder.findRequiredView(source, R.id.my_collect_charging_station_juli, "field 'myCollectChargingStationJuli'");
    target.myCollectChargingStationJuli = finder.castView(view, R.id.my_collect_charging_station_juli, "field 'myCollectChargingStationJuli'");
    // Last lookup. If every earlier lookup and cast succeeded, all twenty-five fields now refer to
    // views inside source.
    view = finder.findRequiredView(source, R.id.my_collect_charging_station_go_gaode, "field 'myCollectChargingStationGoGaode'");
    target.myCollectChargingStationGoGaode = finder.castView(view, R.id.my_collect_charging_station_go_gaode, "field 'myCollectChargingStationGoGaode'");
  }

  /**
   * Clears the fields in the same order bind filled them, so the target no longer holds any view
   * of the row. Reading any of these fields afterwards gives null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.checkBox = null;
    target.nearstationJifeiTupianIv = null;
    target.nearstationJifeiTupianIvNumber = null;
    target.nearstationJifeiTupianLl = null;
    target.llNearstationJifeiTupian = null;
    target.tvActivityNearGroinfoHuodongIv = null;
    target.myCollectChargingStationAddres = null;
    target.myCollectChargingStationDetal = null;
    target.myCollectChargingStationQuickCharge = null;
    target.myCollectChargingStationQuickChargeAll = null;
    target.myCollectChargingStationSlowFilling = null;
    target.myCollectChargingStationSlowFillingAll = null;
    target.layoutChargeDetal = null;
    target.myCollectChargingStationChongdainMoneyNew = null;
    target.myCollectChargingStationChongdainMoneyOrigin = null;
    target.tvYouhuiOne = null;
    target.tvYouhuiTwo = null;
    target.relNearstationShiduanJifeiIv = null;
    target.relNearstationShiduanJifeiName = null;
    target.relNearstationShiduanJifei = null;
    target.llLinearActivityMainDetail1 = null;
    target.warpLinearActivityMainDetail = null;
    target.llLinearActivityMainDetail = null;
    target.myCollectChargingStationJuli = null;
    target.myCollectChargingStationGoGaode = null;
  }
}
