/*
 * Connects StakeGroupDetalActivity to the views of its layout: bind looks up each required id in
 * source through the finder, casts the view to the declared field type and stores it on target.
 * For 13 of the 36 views it also installs a click listener that forwards the clicked view to
 * target.onClick, where a switch on the view id chooses the action. unbind sets the same 36 fields
 * back to null. Every field stays null until bind has run, so activity code that reads these views
 * depends on bind having run first.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

/**
 * T may be StakeGroupDetalActivity or a subclass; the binder assigns the fields directly from the
 * same package, which is why the activity declares them without private.
 */
public class StakeGroupDetalActivity$$ViewBinder<T extends StakeGroupDetalActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A view missing from source makes findRequiredView fail at once, with an error built from the
   * quoted description, so a layout that drops any of these ids breaks at binding time rather than
   * leaving a null field behind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for all 36 lookups; each listener below receives the clicked view as p0
    // and captures only target, so reusing this variable does not change which view a click
    // reports.
    View view;
    view = finder.findRequiredView(source, R.id.tv_activity_near_groinfo_huodong_iv, "field 'tvActivityNearGroinfoHuodongIv'");
    // castView turns the found View into the field's declared type, ImageView for this one; a
    // layout view of another class fails here rather than at its first use in the activity.
    target.tvActivityNearGroinfoHuodongIv = finder.castView(view, R.id.tv_activity_near_groinfo_huodong_iv, "field 'tvActivityNearGroinfoHuodongIv'");
    view = finder.findRequiredView(source, R.id.my_collect_charging_station_addres, "field 'myCollectChargingStationAddres'");
    target.myCollectChargingStationAddres = finder.castView(view, R.id.my_collect_charging_station_addres, "field 'myCollectChargingStationAddres'");
    view = finder.findRequiredView(source, R.id.my_collect_charging_station_detal, "field 'myCollectChargingStationDetal'");
    target.myCollectChargingStationDetal = finder.castView(view, R.id.my_collect_charging_station_detal, "field 'myCollectChargingStationDetal'");
    // warpLinearActivityMainDetail is the WarpLinearLayout that showStarkGroupDetalData empties
    // and refills with one TextView per station label.
    view = finder.findRequiredView(source, R.id.warp_linear_activity_main_detail, "field 'warpLinearActivityMainDetail'");
    target.warpLinearActivityMainDetail = finder.castView(view, R.id.warp_linear_activity_main_detail, "field 'warpLinearActivityMainDetail'");
    view = finder.findRequiredView(source, R.id.stark_group_detal_head_bottom_iv_one, "field 'starkGroupDetalHeadBottomIvOne'");
    target.starkGroupDetalHeadBottomIvOne = finder.castView(view, R.id.stark_group_detal_head_bottom_iv_one, "field 'starkGroupDetalHeadBottomIvOne'");
    view = finder.findRequiredView(source, R.id.stark_group_detal_head_bottom_iv_two, "field 'starkGroupDetalHeadBottomIvTwo'");
    target.starkGroupDetalHeadBottomIvTwo = finder.castView(view, R.id.stark_group_detal_head_bottom_iv_two, "field 'starkGroupDetalHeadBottomIvTwo'");
    // The description names both the field and the method onClick because this view is stored and
    // also made clickable; the cast that follows only needs the field part.
    view = finder.findRequiredView(source, R.id.stark_group_detal_head_chongdain_detal, "field 'starkGroupDetalHeadChongdainDetal' and method 'onClick'");
    target.starkGroupDetalHeadChongdainDetal = finder.castView(view, R.id.stark_group_detal_head_chongdain_detal, "field 'starkGroupDetalHeadChongdainDetal'");
    // ButterKnife's DebouncingOnClickListener runs doClick only while a shared enabled flag is
    // set, clears the flag, and sets it again from a runnable posted to the view; a second tap
    // before that runnable runs, on this or any other bound view, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick, which chooses its case by view id, so a new
        // clickable id here also needs a matching case there or the tap does nothing.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_collect_charging_station_juli, "field 'myCollectChargingStationJuli'");
    target.myCollectChargingStationJuli = finder.castView(view, R.id.my_collect_charging_station_juli, "field 'myCollectChargingStationJuli'");
    view = finder.findRequiredView(source, R.id.my_collect_charging_station_go_gaode, "field 'myCollectChargingStationGoGaode' and method 'onClick'");
    target.myCollectChargingStationGoGaode = finder.castView(view, R.id.my_collect_charging_station_go_gaode, "field 'myCollectChargingStationGoGaode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both tab buttons reach onClick, which restyles them and swaps the fragment shown in
    // linear_content; taskalarmlistAllProgess does so only for a logged-in user.
    view = finder.findRequiredView(source, R.id.task_alarmlist_to_be_progess, "field 'taskalarmlistToBeProgess' and method 'onClick'");
    target.taskalarmlistToBeProgess = finder.castView(view, R.id.task_alarmlist_to_be_progess, "field 'taskalarmlistToBeProgess'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.task_alarmlist_all_progess, "field 'taskalarmlistAllProgess' and method 'onClick'");
    target.taskalarmlistAllProgess = finder.castView(view, R.id.task_alarmlist_all_progess, "field 'taskalarmlistAllProgess'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // linear_content is also the container id that the activity's fragment transactions add into;
    // they pass the id rather than this field.
    view = finder.findRequiredView(source, R.id.linear_content, "field 'linearContent'");
    target.linearContent = finder.castView(view, R.id.linear_content, "field 'linearContent'");
    // A tap on nearstationJifeiTupianIv opens the image gallery with stringImageList, but only
    // when that list is non-empty.
    view = finder.findRequiredView(source, R.id.nearstation_jifei_tupian_iv, "field 'nearstationJifeiTupianIv' and method 'onClick'");
    target.nearstationJifeiTupianIv = finder.castView(view, R.id.nearstation_jifei_tupian_iv, "field 'nearstationJifeiTupianIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.group_bu_toolbar_title, "field 'groupBuToolbarTitle'");
    target.groupBuToolbarTitle = finder.castView(view, R.id.group_bu_toolbar_title, "field 'groupBuToolbarTitle'");
    // toolbarIvCollection adds or removes the favourite depending on the activity's groupFavour
    // flag, or opens login when no user id and type are stored.
    view = finder.findRequiredView(source, R.id.toolbar_iv_collection, "field 'toolbarIvCollection' and method 'onClick'");
    target.toolbarIvCollection = finder.castView(view, R.id.toolbar_iv_collection, "field 'toolbarIvCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stark_group_detal_head_car_ll, "field 'starkGroupDetalHeadCarLl'");
    target.starkGroupDetalHeadCarLl = finder.castView(view, R.id.stark_group_detal_head_car_ll, "field 'starkGroupDetalHeadCarLl'");
    // toolbar is later passed to SocialShareDialog when the share choice comes back from the more
    // dialog.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.stark_group_detal_head_chongdain_num, "field 'starkGroupDetalHeadChongdainNum'");
    target.starkGroupDetalHeadChongdainNum = finder.castView(view, R.id.stark_group_detal_head_chongdain_num, "field 'starkGroupDetalHeadChongdainNum'");
    // toolbarIvFankuui asks the presenter for the more dialog, whose choice returns through
    // showMoreDataDialogDoType.
    view = finder.findRequiredView(source, R.id.toolbar_iv_fankuui, "field 'toolbarIvFankuui' and method 'onClick'");
    target.toolbarIvFankuui = finder.castView(view, R.id.toolbar_iv_fankuui, "field 'toolbarIvFankuui'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // groupBuToolbarReturnIv only finishes the activity; no result is set.
    view = finder.findRequiredView(source, R.id.group_bu_toolbar_return_iv, "field 'groupBuToolbarReturnIv' and method 'onClick'");
    target.groupBuToolbarReturnIv = finder.castView(view, R.id.group_bu_toolbar_return_iv, "field 'groupBuToolbarReturnIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // nearstationJifeiTupianIvNumber shows the picture count, and nearstationJifeiTupianLl below
    // is hidden when the station has no pictures.
    view = finder.findRequiredView(source, R.id.nearstation_jifei_tupian_iv_number, "field 'nearstationJifeiTupianIvNumber'");
    target.nearstationJifeiTupianIvNumber = finder.castView(view, R.id.nearstation_jifei_tupian_iv_number, "field 'nearstationJifeiTupianIvNumber'");
    view = finder.findRequiredView(source, R.id.nearstation_jifei_tupian_ll, "field 'nearstationJifeiTupianLl'");
    target.nearstationJifeiTupianLl = finder.castView(view, R.id.nearstation_jifei_tupian_ll, "field 'nearstationJifeiTupianLl'");
    // starkGroupDetalHeadCarList opens the presenter's car list dialog with the car types copied
    // from the detail response.
    view = finder.findRequiredView(source, R.id.stark_group_detal_head_car_list, "field 'starkGroupDetalHeadCarList' and method 'onClick'");
    target.starkGroupDetalHeadCarList = finder.castView(view, R.id.stark_group_detal_head_car_list, "field 'starkGroupDetalHeadCarList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imageView_fab jumps the scroll view to the top; the scroll listener set in initData shows
    // and hides it.
    view = finder.findRequiredView(source, R.id.imageView_fab, "field 'imageView_fab' and method 'onClick'");
    target.imageView_fab = finder.castView(view, R.id.imageView_fab, "field 'imageView_fab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // nestedScrollView carries the scroll listener that toggles imageView_fab and posts the
    // scroll-bottom event.
    view = finder.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nestedScrollView, "field 'nestedScrollView'");
    // relNearstationShiduanJifei passes the current discount choice and prices to
    // JumpH5Utils.jumpFeeRule.
    view = finder.findRequiredView(source, R.id.rel_nearstation_shiduan_jifei, "field 'relNearstationShiduanJifei' and method 'onClick'");
    target.relNearstationShiduanJifei = finder.castView(view, R.id.rel_nearstation_shiduan_jifei, "field 'relNearstationShiduanJifei'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // loginBtNest is bound without onClick; initData gives it its own listener, which closes other
    // activities and opens login.
    view = finder.findRequiredView(source, R.id.login_bt_nest, "field 'loginBtNest'");
    target.loginBtNest = finder.castView(view, R.id.login_bt_nest, "field 'loginBtNest'");
    view = finder.findRequiredView(source, R.id.ll_login_bt_nest, "field 'llLoginBtNest'");
    target.llLoginBtNest = finder.castView(view, R.id.ll_login_bt_nest, "field 'llLoginBtNest'");
    view = finder.findRequiredView(source, R.id.rel_nearstation_youhui_huodong_iv, "field 'relNearstationYouhuiHuodongIv'");
    target.relNearstationYouhuiHuodongIv = finder.castView(view, R.id.rel_nearstation_youhui_huodong_iv, "field 'relNearstationYouhuiHuodongIv'");
    // relNearstationYouhuiHuodong shows a login hint to guests and otherwise opens the offer
    // chooser; the icon bound just above it is a plain field.
    view = finder.findRequiredView(source, R.id.rel_nearstation_youhui_huodong, "field 'relNearstationYouhuiHuodong' and method 'onClick'");
    target.relNearstationYouhuiHuodong = finder.castView(view, R.id.rel_nearstation_youhui_huodong, "field 'relNearstationYouhuiHuodong'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_nearstation_shiduan_jifei_iv, "field 'relNearstationShiduanJifeiIv'");
    target.relNearstationShiduanJifeiIv = finder.castView(view, R.id.rel_nearstation_shiduan_jifei_iv, "field 'relNearstationShiduanJifeiIv'");
    view = finder.findRequiredView(source, R.id.rel_nearstation_shiduan_jifei_name, "field 'relNearstationShiduanJifeiName'");
    target.relNearstationShiduanJifeiName = finder.castView(view, R.id.rel_nearstation_shiduan_jifei_name, "field 'relNearstationShiduanJifeiName'");
    view = finder.findRequiredView(source, R.id.tv_nearstation_youhui_huodong_shiduan, "field 'tvNearstationYouhuiHuodongShiduan'");
    target.tvNearstationYouhuiHuodongShiduan = finder.castView(view, R.id.tv_nearstation_youhui_huodong_shiduan, "field 'tvNearstationYouhuiHuodongShiduan'");
    // tvBroadcast is both the animated notice banner and a button: a tap opens the current
    // notice's link, or its content dialog when there is no link.
    view = finder.findRequiredView(source, R.id.tv_broadcast, "field 'tvBroadcast' and method 'onClick'");
    target.tvBroadcast = finder.castView(view, R.id.tv_broadcast, "field 'tvBroadcast'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_parking_fee, "field 'tvParkingFee'");
    target.tvParkingFee = finder.castView(view, R.id.tv_parking_fee, "field 'tvParkingFee'");
    // rlParkingFee is made visible on every detail response, with a text fallback when the station
    // has no parking price.
    view = finder.findRequiredView(source, R.id.rl_parking_fee, "field 'rlParkingFee'");
    target.rlParkingFee = finder.castView(view, R.id.rl_parking_fee, "field 'rlParkingFee'");
  }

  /**
   * Clears all 36 fields set by bind, in the same order; the views themselves are not changed
   * here.
   */
  @Override
  public void unbind(T target) {
    target.tvActivityNearGroinfoHuodongIv = null;
    target.myCollectChargingStationAddres = null;
    target.myCollectChargingStationDetal = null;
    target.warpLinearActivityMainDetail = null;
    target.starkGroupDetalHeadBottomIvOne = null;
    target.starkGroupDetalHeadBottomIvTwo = null;
    target.starkGroupDetalHeadChongdainDetal = null;
    target.myCollectChargingStationJuli = null;
    target.myCollectChargingStationGoGaode = null;
    target.taskalarmlistToBeProgess = null;
    target.taskalarmlistAllProgess = null;
    target.linearContent = null;
    target.nearstationJifeiTupianIv = null;
    target.groupBuToolbarTitle = null;
    target.toolbarIvCollection = null;
    target.starkGroupDetalHeadCarLl = null;
    target.toolbar = null;
    target.starkGroupDetalHeadChongdainNum = null;
    target.toolbarIvFankuui = null;
    target.groupBuToolbarReturnIv = null;
    target.nearstationJifeiTupianIvNumber = null;
    target.nearstationJifeiTupianLl = null;
    target.starkGroupDetalHeadCarList = null;
    target.imageView_fab = null;
    target.nestedScrollView = null;
    target.relNearstationShiduanJifei = null;
    target.loginBtNest = null;
    target.llLoginBtNest = null;
    target.relNearstationYouhuiHuodongIv = null;
    target.relNearstationYouhuiHuodong = null;
    target.relNearstationShiduanJifeiIv = null;
    target.relNearstationShiduanJifeiName = null;
    target.tvNearstationYouhuiHuodongShiduan = null;
    target.tvBroadcast = null;
    target.tvParkingFee = null;
    target.rlParkingFee = null;
  }
}
