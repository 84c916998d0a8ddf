/*
 * Shows a charging-station group as a bottom sheet: a header built from the group JSON in the
 * arguments, then a list of charging guns fetched through a presenter for the chosen charge type.
 * onViewCreated creates the presenter, then initView builds the headers and the adapter, initData
 * asks for the fast-charge list, and initClick wires the listeners; later steps use fields set by
 * earlier ones. showGroupDetalGGunList refills the shared list behind the adapter, and EventBus
 * string events update the row last tapped. The chosen promotion, discount type and customer id
 * are kept in fields and in SharedPreferences, and are passed on to the fee-rule page and the
 * offer dialog.
 */
package privebex.cn.electriccharge_privebex.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.adapter.GroupGunListAdapter;
import privebex.cn.electriccharge_privebex.bean.AvailableDiscountBean;
import privebex.cn.electriccharge_privebex.bean.GroupBottonGunListBean;
import privebex.cn.electriccharge_privebex.bean.StakeGroupDetalBean;
import privebex.cn.electriccharge_privebex.bean.SweepCodeChargeEvent;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.db.information.Position;
import privebex.cn.electriccharge_privebex.ui.activty.PaymentOptionsActivity;
import privebex.cn.electriccharge_privebex.ui.activty.PrepareLoginActivity;
import privebex.cn.electriccharge_privebex.ui.activty.StakeGroupDetalActivity;
import privebex.cn.electriccharge_privebex.ui.control.GroupDetalBottomGunListContract;
import privebex.cn.electriccharge_privebex.ui.presenter.GroupDetalBottomGunListPresenter;
import privebex.cn.electriccharge_privebex.util.ActivityCollectorUtlis;
import privebex.cn.electriccharge_privebex.util.ButtonClicUtils;
import privebex.cn.electriccharge_privebex.util.Density;
import privebex.cn.electriccharge_privebex.util.DensityUtil;
import privebex.cn.electriccharge_privebex.util.FixHeightBottomSheetDialog;
import privebex.cn.electriccharge_privebex.util.JumpH5Utils;
import privebex.cn.electriccharge_privebex.util.ProcessDialogFoGunUtils;
import privebex.cn.electriccharge_privebex.util.ProcessDialogForSuoUtils;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;
import privebex.cn.electriccharge_privebex.view.NavigationView;
import privebex.cn.electriccharge_privebex.view.WarpLinearLayout;

/**
 * 桩群详情的底部
 */
public class GroupDetalBottomSheetDialog extends BottomSheetDialogFragment implements GroupDetalBottomGunListContract.View{

    // RecyclerView
    RecyclerView chargingStationFastChargeRecyclerview;

    /**
     * This field and the next two are bound by the generated ViewBinder; llImageViewFab is shown
     * or hidden by showGroupDetalGGunList depending on whether guns came back.
     */
    RelativeLayout llBootomView;

    ImageView imageViewFab;

    LinearLayout llImageViewFab;

    // 快充的TextView、View
    TextView my_collect_charging_station_chongdain_money_new;
    /**
     * Selection markers for the fast and slow tabs; the tab click handlers show one and hide the
     * other.
     */
    View chargingStationQuickChargeOneIv, chargingStationQuickChargeTwoIv;
    LinearLayout chargingStationQuickChargeLlOne, chargingStationQuickChargeTwo, myCollectChargingStationGoGaode,myCollectChargingStationUpDown;
    RelativeLayout rel_nearstation_shiduan_jifei , rel_nearstation_youhui_huodong;
    /**
     * Adapter for the gun list; it has topView and topSecondView as headers and bootomView as a
     * footer.
     */
    GroupGunListAdapter groupGunSloweListAdapter;
    TextView tv_nearstation_youhui_huodong_name,tv_nearstation_youhui_huodong_nummber,tv_nearstation_youhui_huodong_shiduan;
    LinearLayout topSecondViewLinearLayout;

    // 顶顶部分的View
    View topView, topSecondView, bootomView;
    /**
     * Set from the "stringGroupDetal" argument in initView; the navigation, header and fee-rule
     * click handlers read its data.
     */
    StakeGroupDetalBean starkGroupDetalBean;
    /**
     * The same list object is passed to the adapter constructor, so showGroupDetalGGunList refills
     * it in place instead of replacing it.
     */
    List<GroupBottonGunListBean.DataBean> listStakelistBean = new ArrayList<>();
    private View fragmentRoot;
    private GroupDetalBottomGunListPresenter groupDetalBottomGunListPresenter;
    /**
     * Index in the adapter data of the gun whose charge button was last pressed; MsgInfoEvent
     * updates that row.
     */
    private int clickChousePosition;//点击第几个充电桩
    private String useID = "", useType = "";
    /**
     * Sent as "stakeType" in the list request and to the payment screen, and changed only by the
     * two tab clicks.
     */
    private String stakeType = "1";  //1 快充   0 慢充
    /**
     * Group uuid from the parsed argument; stays empty when no arguments were given, and is then
     * sent empty in list requests.
     */
    private String stakeGroupId = "";    //桩组Id
    boolean ishasOpne = false;
    int lockPosition = 0;
    String gunIndex = "";
    CountDownTimer cdt;
    String type = "";
    String stakeId = "";

    /**
     * Kept as a string and parsed with Integer.valueOf in onCreateDialog.
     */
    String promotionNum = ""; //优惠活动个数
    //加载
    private ProcessDialogForSuoUtils processDialogForSuoUtils = new ProcessDialogForSuoUtils();
    private ProcessDialogFoGunUtils processDialogUtils = new ProcessDialogFoGunUtils();
    // 优惠Id
    private String promotionChouseId = "";
    /**
     * The selection fields start empty and are filled from the group data in initView or from the
     * offer dialog's choice.
     */
    private String chooseDiscountType = "";
    private String chooseCustomerId = "";
    /**
     * Stage text of the chosen price; passed to the fee-rule page.
     */
    private String groupChargePriceStage = "";
    /**
     * Price shown in the large price text; replaced by the discounted total when an offer is
     * chosen.
     */
    private String groupChargePrice = "";
    /**
     * Price before discount; shown struck through when the group has promotions.
     */
    private String originalGroupChargePrice = "";

    /**
     * Empty constructor, as the framework needs to re-create the fragment; configuration comes
     * only from the arguments Bundle.
     */
    public GroupDetalBottomSheetDialog() {
    }

    /**
     * 初始化
     *
     * @return GroupDetalBottomSheetDialog
     */
    public static GroupDetalBottomSheetDialog newInstance() {
        // Callers must set arguments with "type" and "stringGroupDetal" (the group detail JSON)
        // before showing the sheet.
        return new GroupDetalBottomSheetDialog();
    }

    /**
     * Runs before onCreateView, so it parses the arguments itself to learn the promotion count
     * that decides the dialog's fixed value.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            type = args.getString("type");
            // This local shadows the field; the field is filled later in initView.
            StakeGroupDetalBean starkGroupDetalBean = new Gson().fromJson(args.getString("stringGroupDetal"), StakeGroupDetalBean.class);
            promotionNum = starkGroupDetalBean.getData().getPromotionNum();
        }

        FixHeightBottomSheetDialog fixHeightBottomSheetDialog;
        // Not logged in gives 470, logged in with promotionNum "0" gives 325, and logged in with,
        // for example, "2" gives 420, passed as the third argument to FixHeightBottomSheetDialog.
        if (StringUtils.isEmpty(UseUtils.getUseID(getActivity()))) {
            fixHeightBottomSheetDialog = new FixHeightBottomSheetDialog(getActivity(), R.style.dialog, 470);
        } else {
            if (Integer.valueOf(promotionNum) == 0) {
                fixHeightBottomSheetDialog = new FixHeightBottomSheetDialog(getActivity(), R.style.dialog, 325);
            } else {
                fixHeightBottomSheetDialog = new FixHeightBottomSheetDialog(getActivity(), R.style.dialog, 420);
            }
        }
        return fixHeightBottomSheetDialog;
    }


    /**
     * Inflates the root once and reuses it if the fragment view is created again, then binds views
     * and reads the user id and type.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (fragmentRoot == null) {
            //获取资源

            fragmentRoot = inflater.inflate(R.layout.groupdetal_bottom_sheet_dialog, container, false);

        }
        // A reused root can still be attached to its old container; detaching it stops a "child
        // already has a parent" error when the framework adds it again.
        if (fragmentRoot != null) {
            ViewGroup p = (ViewGroup) fragmentRoot.getParent();
            //视图可能已展示则进行移除
            if (p != null) {
                p.removeAllViews();
            }
        }
        //绑定Butterknife工具
        ButterKnife.bind(this, fragmentRoot);
        // Cached for the "userId" request parameter; the click handlers read the login state fresh
        // through UseUtils.
        useID = UseUtils.getUseID(getActivity());
        useType = UseUtils.getUseType(getActivity());
        return fragmentRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The order below matters: initData calls the presenter, and initClick uses topView, the
        // tab views and the adapter that initView creates.
        super.onViewCreated(view, savedInstanceState);
        //创建并初始化Presenter
        groupDetalBottomGunListPresenter = new GroupDetalBottomGunListPresenter(this);
        //屏幕适配器
        Density.setDefault(getActivity());
        //初始化View
        initView();
        //初始化数据
        initData();
        //点击事件的集合
        initClick();

    }


    /**
     * 初始化 -- 点击事件
     */
    private void initClick() {
        //快充
        chargingStationQuickChargeLlOne.setOnClickListener(new View.OnClickListener() {
            // Fast-charge tab: moves the marker and reloads the list with stakeType "1".
            @Override
            public void onClick(View view) {
                chargingStationQuickChargeOneIv.setVisibility(View.VISIBLE);
                chargingStationQuickChargeTwoIv.setVisibility(View.GONE);
                stakeType = "1";
                initRefushData(stakeType);
            }
        });
        //慢充
        chargingStationQuickChargeTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slow-charge tab: same as the fast tab but with "0"; the new list arrives through
                // showGroupDetalGGunList.
                chargingStationQuickChargeOneIv.setVisibility(View.GONE);
                chargingStationQuickChargeTwoIv.setVisibility(View.VISIBLE);
                stakeType = "0";
                initRefushData(stakeType);
            }
        });
        //导航
        myCollectChargingStationGoGaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation proceeds only when ButtonClicUtils.isFastClick() returns true.
                if (ButtonClicUtils.isFastClick()) {
                    // Builds the destination from the group's longitude and latitude and hands it
                    // to NavigationView.
                    Position position = new Position(starkGroupDetalBean.getData().getLongtitude(), starkGroupDetalBean.getData().getLatitude());
                    NavigationView navigationView = new NavigationView(position, getActivity());
                    navigationView.createView();
                    // The sheet is dismissed first, then event "2" is posted, the same value
                    // onPause posts.
                    dismiss();

                    EventBus.getDefault().post(new SweepCodeChargeEvent("2"));
                }
            }
        });
        //头部布局 -- 进入详情页
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the detail screen with the group's uuid, name and the "type" argument.
                Intent intent1 = new Intent(getActivity(), StakeGroupDetalActivity.class);
                intent1.putExtra("groupUuid", starkGroupDetalBean.getData().getUuid());
                intent1.putExtra("groupName", starkGroupDetalBean.getData().getGroupName());
                intent1.putExtra("type", type);
                startActivity(intent1);
            }
        });

        // Fee-rule row: passes the group uuid together with the current promotion, discount type,
        // customer id, stage and both prices to JumpH5Utils.
        rel_nearstation_shiduan_jifei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpH5Utils.jumpFeeRule(getActivity(), starkGroupDetalBean.getData().getUuid(), promotionChouseId, groupChargePriceStage, groupChargePrice, originalGroupChargePrice, chooseDiscountType, chooseCustomerId);
            }
        });
        //优惠活动点击事件
        rel_nearstation_youhui_huodong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-out users get a toast instead of the offer dialog.
                if (StringUtils.isEmpty(UseUtils.getUseID(getActivity()))) {
                    ToastUtils.showPostEvaluatToast(getActivity(), "登录查看更多优惠活动");
                } else {
                    // Here the check is reversed in form: the handler returns unless isFastClick()
                    // is true.
                    if (!ButtonClicUtils.isFastClick()) {
                        return;
                    }
                    // Reloads the last stored selection from SharedPreferences, so a choice made
                    // earlier is the one passed to the offer dialog.
                    promotionChouseId = (String) SharedPreferencesUtils.getParam(getActivity(), StatusCode.promotionChouseId, "");
                    chooseDiscountType = (String) SharedPreferencesUtils.getParam(getActivity(), StatusCode.chooseDiscountType, "");
                    chooseCustomerId = (String) SharedPreferencesUtils.getParam(getActivity(), StatusCode.chooseCustomerId, "");
                    // ChargingOfferDialogHelper gets the stored selection, the group id and a
                    // listener; the last argument is false.
                    new ChargingOfferDialogHelper(promotionChouseId, chooseDiscountType, chooseCustomerId, stakeGroupId, getActivity(), new ChargingOfferDialog.OnSelectListener() {
                        @Override
                        public void onSelect(AvailableDiscountBean.DataBean dataBean) {
                            // On a choice, the shown offer name, price and stage text are replaced
                            // with the chosen offer's values.
                            tv_nearstation_youhui_huodong_nummber.setText(dataBean.getPromotionName());
                            groupChargePrice = dataBean.getDiscountTotalFee();
                            my_collect_charging_station_chongdain_money_new.setText(groupChargePrice);
                            tv_nearstation_youhui_huodong_shiduan.setText(dataBean.getStageStr());

                            // The fields updated here are what the fee-rule row sends next time.
                            promotionChouseId = dataBean.getPromotionId();
                            chooseDiscountType = dataBean.getDiscountType();
                            chooseCustomerId = dataBean.getCustomerId();
                            groupChargePriceStage = dataBean.getStageStr();
                            // Saved so the next opening of the offer dialog starts from this
                            // choice.
                            SharedPreferencesUtils.setParam(getActivity(), StatusCode.promotionChouseId, dataBean.getPromotionId() + "");
                            SharedPreferencesUtils.setParam(getActivity(), StatusCode.chooseDiscountType, dataBean.getDiscountType() + "");
                            SharedPreferencesUtils.setParam(getActivity(), StatusCode.chooseCustomerId, dataBean.getCustomerId() + "");
                        }
                    }, false);
                }
            }
        });

        //弹出框监听
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            // Posts event "1" each time the sheet is shown.
            @Override
            public void onShow(DialogInterface dialogInterface) {
                EventBus.getDefault().post(new SweepCodeChargeEvent("1"));
            }

        });

        //枪的立表 -- 点击了充电
        groupGunSloweListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Only the charge button inside a row is handled; other child ids fall through the
            // switch.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int i) {
                switch (view.getId()) {
                    case R.id.recharge_list_item_gun_go_recharge:
                        // Both user id and user type must be present, otherwise the login screen
                        // is opened and nothing else happens.
                        if (StringUtils.isEmpty(UseUtils.getUseID(getActivity())) || StringUtils.isEmpty(UseUtils.getUseType(getActivity()))) {
                            Intent intent = new Intent(getActivity(), PrepareLoginActivity.class);
                            startActivity(intent);
                            return;
                        }
                        // A null status lets the tap through; any status other than "1" shows the
                        // message StatusCode gives for that number and stops.
                        if(groupGunSloweListAdapter.getData().get(i).getStakestatus() != null){
                            if (!groupGunSloweListAdapter.getData().get(i).getStakestatus().equals("1")) {
                                // Integer.parseInt is applied to the status here, so a non-numeric
                                // value throws from this line.
                                ToastUtils.showPostEvaluatToast(getActivity(), StatusCode.getStringByStakeStatus(Integer.parseInt(groupGunSloweListAdapter.getData().get(i).getStakestatus())));
                                return;
                            }
                        }
                        // Passes the group, the chosen gun's fields and the current stakeType to
                        // the payment screen.
                        Intent intent1 = new Intent(getActivity(), PaymentOptionsActivity.class);

                        intent1.putExtra("stakeGroupId", stakeGroupId);
                        intent1.putExtra("groupName", groupGunSloweListAdapter.getData().get(i).getName());
                        intent1.putExtra("type", type);
                        intent1.putExtra("codeSelf", groupGunSloweListAdapter.getData().get(i).getCodeSelf());
                        intent1.putExtra("stakeType", stakeType); // 1快充  0慢充
                        intent1.putExtra("stakepower", groupGunSloweListAdapter.getData().get(i).getStakepower());
                        intent1.putExtra("hasParkingLock", groupGunSloweListAdapter.getData().get(i).getHasParkingLock());
                        intent1.putExtra("lockStatus", groupGunSloweListAdapter.getData().get(i).getLockStatus());
                        intent1.putExtra("gunNo", groupGunSloweListAdapter.getData().get(i).getGunNo());
                        intent1.putExtra("stakeid", groupGunSloweListAdapter.getData().get(i).getStakeid());
                        startActivity(intent1);
                        // Remembered after the payment screen starts, so later "chargeIng" and
                        // "upLockPosition" events update this row.
                        clickChousePosition = i;



                        break;
                }
            }
        });



        // Shows or hides the back-to-top button as the list scrolls.
        chargingStationFastChargeRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Checks run in order: at the top it is hidden, at the bottom it is shown,
                // otherwise scrolling up (dy < 0) shows it and scrolling down (dy > 0) hides it;
                // dy of 0 leaves it as is.
                if(!recyclerView.canScrollVertically(-1)){
                   imageViewFab.setVisibility(View.GONE);
                } else if (!recyclerView.canScrollVertically(1)) {
                    //上划列表到底的时候
                    imageViewFab.setVisibility(View.VISIBLE);
                } else if (dy < 0) {
                   imageViewFab.setVisibility(View.VISIBLE);
                } else if (dy > 0) {
                    imageViewFab.setVisibility(View.GONE);
                }



            }
        });
        //往上拉
        imageViewFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position 0 is the first header, so this jumps to the group header.
                chargingStationFastChargeRecyclerview.scrollToPosition(0);
            }
        });



    }

    /**
     * 初始化 -- 初始自己数据
     */
    private void initData() {
        // The first request uses stakeType's initial value "1", so the fast list loads first.
        initRefushData(stakeType);//初始化快充数据
    }

    /**
     * 初始化 -- 刷新数据
     *
     * @param type 1是快充 0是慢充
     */
    private void initRefushData(String type) {
        // The parameter shadows the field, so this.type is the "type" argument, while the
        // parameter becomes "stakeType".
        Map<String, String> map = new HashMap<>();
        map.put("stakeGroupId", stakeGroupId);
        map.put("stakeType", type);
        map.put("userId", useID);
        map.put("type", this.type);
        // The presenter was created with this dialog as its view; the list comes back through
        // showGroupDetalGGunList.
        groupDetalBottomGunListPresenter.getGroupDetalGGunList(getActivity(), map);

    }

    /**
     * 初始化 -- 界面
     */
    private void initView() {
        // Registered here and unregistered in onDestroyView, so MsgInfoEvent only runs while the
        // view exists.
        EventBus.getDefault().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        chargingStationFastChargeRecyclerview.setLayoutManager(layoutManager);
        // setHasFixedSize tells RecyclerView that adapter changes do not change its own size.
        chargingStationFastChargeRecyclerview.setHasFixedSize(true);

        // Without arguments the whole header block is skipped, leaving topView, the tab views and
        // starkGroupDetalBean unset.
        Bundle args = getArguments();
        if (args != null) {
            try {
                // Inflated against the list's parent for layout params but not attached; it is
                // added as an adapter header further down.
                topView = getLayoutInflater().inflate(R.layout.layout_groupdetal_bottom_sheet_dialog_head2, (ViewGroup) chargingStationFastChargeRecyclerview.getParent(), false);
                // Parsed again here to fill the field and to set stakeGroupId and promotionNum.
                starkGroupDetalBean = new Gson().fromJson(args.getString("stringGroupDetal"), StakeGroupDetalBean.class);
                stakeGroupId = starkGroupDetalBean.getData().getUuid();
                promotionNum = starkGroupDetalBean.getData().getPromotionNum();
                TextView my_collect_charging_station_name = topView.findViewById(R.id.my_collect_charging_station_name);
                TextView my_collect_charging_station_detal = topView.findViewById(R.id.my_collect_charging_station_detal);
                TextView my_collect_charging_station_juli = topView.findViewById(R.id.my_collect_charging_station_juli);
                TextView my_collect_charging_station_quick_charge = topView.findViewById(R.id.my_collect_charging_station_quick_charge);
                TextView my_collect_charging_station_quick_charge_all = topView.findViewById(R.id.my_collect_charging_station_quick_charge_all);
                TextView my_collect_charging_station_slow_charge = topView.findViewById(R.id.my_collect_charging_station_slow_charge);
                TextView my_collect_charging_station_slow_charge_all = topView.findViewById(R.id.my_collect_charging_station_slow_charge_all);
                RelativeLayout rl_parking_fee = topView.findViewById(R.id.rl_parking_fee);
                TextView tv_parking_fee = topView.findViewById(R.id.tv_parking_fee);

                WarpLinearLayout warp_linear_activity_main_detail = topView.findViewById(R.id.warp_linear_activity_main_detail);


                my_collect_charging_station_name.setText("" + starkGroupDetalBean.getData().getGroupName());
                my_collect_charging_station_detal.setText("" + starkGroupDetalBean.getData().getGroupAddress());
                // Distance gets "km" appended, and each free count is followed by "/" and the
                // total, for example 3 and 8 give "3" and "/8".
                my_collect_charging_station_juli.setText(starkGroupDetalBean.getData().getCalDistance() + "km");
                my_collect_charging_station_quick_charge.setText("" + starkGroupDetalBean.getData().getStakeDcFree());
                my_collect_charging_station_quick_charge_all.setText("/" + starkGroupDetalBean.getData().getStakeDc());
                my_collect_charging_station_slow_charge.setText("" + starkGroupDetalBean.getData().getStakeAcFree());
                my_collect_charging_station_slow_charge_all.setText("/" + starkGroupDetalBean.getData().getStakeAc());

                rl_parking_fee.setVisibility(View.VISIBLE);
                // An empty parking price shows the literal "无".
                tv_parking_fee.setText(!TextUtils.isEmpty(starkGroupDetalBean.getData().getParkPrice()) ? starkGroupDetalBean.getData().getParkPrice() : "无");

                // These views live inside the header, not the fragment root, so they are found
                // through topView rather than bound by ButterKnife.
                chargingStationQuickChargeOneIv = topView.findViewById(R.id.charging_station_quick_charge_one_iv);
                chargingStationQuickChargeTwoIv = topView.findViewById(R.id.charging_station_quick_charge_two_iv);
                chargingStationQuickChargeLlOne = topView.findViewById(R.id.charging_station_quick_charge_ll_one);
                chargingStationQuickChargeTwo = topView.findViewById(R.id.charging_station_quick_charge_two);
                myCollectChargingStationGoGaode = topView.findViewById(R.id.my_collect_charging_station_go_gaode);
                myCollectChargingStationUpDown = topView.findViewById(R.id.my_collect_charging_station_up_down);
                rel_nearstation_shiduan_jifei = topView.findViewById(R.id.rel_nearstation_shiduan_jifei);
                rel_nearstation_youhui_huodong = topView.findViewById(R.id.rel_nearstation_youhui_huodong);
                tv_nearstation_youhui_huodong_name = topView.findViewById(R.id.tv_nearstation_youhui_huodong_name);
                tv_nearstation_youhui_huodong_nummber = topView.findViewById(R.id.tv_nearstation_youhui_huodong_nummber);
                tv_nearstation_youhui_huodong_shiduan = topView.findViewById(R.id.tv_nearstation_youhui_huodong_shiduan);
                tv_nearstation_youhui_huodong_shiduan.setText(starkGroupDetalBean.getData().getGroupChargePriceStage());
                TextView my_collect_charging_station_chongdain_money_old = topView.findViewById(R.id.my_collect_charging_station_chongdain_money_old);
                my_collect_charging_station_chongdain_money_new = topView.findViewById(R.id.my_collect_charging_station_chongdain_money_new);
                ImageView tv_activity_near_groinfo_huodong_iv = topView.findViewById(R.id.tv_activity_near_groinfo_huodong_iv);
                // Both prices are kept in fields because the offer choice and the fee-rule row use
                // them later.
                groupChargePrice = starkGroupDetalBean.getData().getGroupChargePrice();
                originalGroupChargePrice = starkGroupDetalBean.getData().getOriginalGroupChargePrice();
                my_collect_charging_station_chongdain_money_new.setText(groupChargePrice);
                Button loginCmBtn = topView.findViewById(R.id.login_cm_btn);


                // The login button appears only when no user id is stored.
                if (StringUtils.isEmpty(UseUtils.getUseID(getActivity()))) {

                    loginCmBtn.setVisibility(View.VISIBLE);

                } else {

                    loginCmBtn.setVisibility(View.GONE);
                }

                // With at least one promotion, the selection fields are preset from the group
                // data, the offer row is shown and the old price is struck through.
                if (Integer.valueOf(starkGroupDetalBean.getData().getPromotionNum()) > 0) {
                    //设置活动详情
                    if (StringUtils.isEmpty(starkGroupDetalBean.getData().getPromotionId())) {
                        // No promotion id in the data clears all four selection fields together.
                        promotionChouseId = "";
                        chooseDiscountType = "";
                        chooseCustomerId = "";
                        groupChargePriceStage = "";
                    } else {
                        promotionChouseId = starkGroupDetalBean.getData().getPromotionId();
                        chooseDiscountType = starkGroupDetalBean.getData().getDiscountType();
                        chooseCustomerId = starkGroupDetalBean.getData().getCustomerId();
                        groupChargePriceStage = starkGroupDetalBean.getData().getGroupChargePriceStage();
                    }
                    // 加宽桩的名称的最大长度
                    my_collect_charging_station_name.setMaxWidth(DensityUtil.getWindowWidth(getActivity()) - DensityUtil.dip2px(getActivity(), 140));
                    // With promotions the name gets a narrower limit (window width minus 140dp,
                    // against 120dp otherwise).
                    tv_activity_near_groinfo_huodong_iv.setVisibility(View.VISIBLE);
                    my_collect_charging_station_chongdain_money_old.setVisibility(View.VISIBLE);
                    rel_nearstation_youhui_huodong.setVisibility(View.VISIBLE);
                    tv_nearstation_youhui_huodong_name.setText("选择优惠");
                    tv_nearstation_youhui_huodong_name.setTextColor(getResources().getColor(R.color.ff9b));
                    // Exactly one promotion shows its name; more than one shows a count, for
                    // example 3 gives "有3个可参与的优惠活动".
                    if (Integer.valueOf(starkGroupDetalBean.getData().getPromotionNum()) == 1) {
                        tv_nearstation_youhui_huodong_nummber.setText(starkGroupDetalBean.getData().getPromotionName());
                    } else {
                        tv_nearstation_youhui_huodong_nummber.setText("有" + Integer.valueOf(starkGroupDetalBean.getData().getPromotionNum()) + "个可参与的优惠活动");
                    }

                    // The old price gets "元/度" appended, while the new price is shown as given.
                    my_collect_charging_station_chongdain_money_old.setText(originalGroupChargePrice + "元/度");
                    // Strike-through is added to the paint's existing flags.
                    my_collect_charging_station_chongdain_money_old.getPaint().setFlags(my_collect_charging_station_chongdain_money_old.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {

                    // 加宽桩的名称的最大长度
                    my_collect_charging_station_name.setMaxWidth(DensityUtil.getWindowWidth(getActivity()) - DensityUtil.dip2px(getActivity(), 120));
                    // Without promotions the old price and the offer icon are hidden.
                    my_collect_charging_station_chongdain_money_old.setVisibility(View.GONE);
                    tv_activity_near_groinfo_huodong_iv.setVisibility(View.GONE);

                    // Logged out, the offer row stays but shows the login prompt; logged in, the
                    // whole row is hidden.
                    if (StringUtils.isEmpty(UseUtils.getUseID(getActivity()))) {
                        tv_nearstation_youhui_huodong_nummber.setVisibility(View.GONE);
                        tv_nearstation_youhui_huodong_name.setText("登录查看更多优惠活动");
                        tv_nearstation_youhui_huodong_name.setTextColor(getResources().getColor(R.color.colorPrimary));
                    } else {
                        rel_nearstation_youhui_huodong.setVisibility(View.GONE);
                        my_collect_charging_station_chongdain_money_old.setVisibility(View.GONE);
                    }

                    // Even without promotions, discount type "1" with a customer id presets the
                    // discount type, customer id and stage and clears the promotion id.
                    if (TextUtils.equals(starkGroupDetalBean.getData().getDiscountType(), "1")) {
                        if (!StringUtils.isEmpty(starkGroupDetalBean.getData().getCustomerId())) {
                            promotionChouseId = "";
                            chooseDiscountType = starkGroupDetalBean.getData().getDiscountType();
                            chooseCustomerId = starkGroupDetalBean.getData().getCustomerId();
                            groupChargePriceStage = starkGroupDetalBean.getData().getGroupChargePriceStage();

                        }
                    }
                }

                // Login clears the activity stack except the current activity before opening the
                // login screen.
                loginCmBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityCollectorUtlis.finishAllExcept(getActivity());
                        Intent intent = new Intent(getActivity(), PrepareLoginActivity.class);
                        startActivity(intent);
                    }
                });

                // Clearing first keeps label chips from being added twice if the header is built
                // again.
                warp_linear_activity_main_detail.removeAllViews();

                // Hidden when there are no labels; getLabel() must not be null here, or the
                // exception is caught below.
                warp_linear_activity_main_detail.setVisibility(starkGroupDetalBean.getData().getLabel().size() == 0 ? View.GONE : View.VISIBLE);

                for (int i = 0; i < starkGroupDetalBean.getData().getLabel().size(); i++) {
                    TextView contentView = new TextView(getActivity());
                    contentView.setPadding(10, 2, 10, 2);
                    // Three label texts get their own color and background; any other label falls
                    // back to the gray style.
                    if ("对外开放".equals(starkGroupDetalBean.getData().getLabel().get(i))) {
                        contentView.setTextColor(ContextCompat.getColor(getActivity(), R.color.deFF56D07D));
                        contentView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_collection_bianqian));

                    } else if ("有空闲".equals(starkGroupDetalBean.getData().getLabel().get(i))) {
                        contentView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                        contentView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_corg_stroke_blue));

                    } else if ("无空闲".equals(starkGroupDetalBean.getData().getLabel().get(i))) {
                        contentView.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
                        contentView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_corg_stroke_red));
                    } else {
                        contentView.setTextColor(ContextCompat.getColor(getActivity(), R.color.nineb));
                        contentView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_corg_stroke_gray));
                    }
                    // Each chip shows the label text at 10sp with fixed padding.
                    contentView.setText(starkGroupDetalBean.getData().getLabel().get(i));
                    contentView.setTextSize(10);  //字体大小
                    warp_linear_activity_main_detail.addView(contentView);
                }
            } catch (Exception e) {
                // Any failure while building the header is only logged, so the sheet still opens
                // with whatever was set before it.
                e.printStackTrace();
            }
        }
        // The empty-list view and the footer are created even without arguments.
        topSecondView = getLayoutInflater().inflate(R.layout.layout_group_gunlist_empty, (ViewGroup) chargingStationFastChargeRecyclerview.getParent(), false);
        bootomView = getLayoutInflater().inflate(R.layout.layout_group_bootom_view, (ViewGroup) chargingStationFastChargeRecyclerview.getParent(), false);
        // This is the part of the second header that showGroupDetalGGunList shows or hides.
        topSecondViewLinearLayout = topSecondView.findViewById(R.id.ll_no_eve_view);

        // The adapter also receives stakeType, and initRefush later passes it the current value.
        groupGunSloweListAdapter = new GroupGunListAdapter(R.layout.layout_quick_recharge_list_item, listStakelistBean, getActivity(), stakeType);
        groupGunSloweListAdapter.addHeaderView(topView);// 可以有多个addHeader
        // Index 1 places the empty-list view after the group header.
        groupGunSloweListAdapter.addHeaderView(topSecondView, 1);// 可以有多个addHeader
        groupGunSloweListAdapter.addFooterView(bootomView);
        chargingStationFastChargeRecyclerview.setAdapter(groupGunSloweListAdapter);
    }

    /**
     * 摧毁View的时候取消EventBus注册
     */
    @Override
    public void onDestroyView() {
        // Unbinding clears the four bound fields; unregistering matches the register call in
        // initView.
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus 订阅
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgInfoEvent(final String event) {
        // Only these two strings are handled; other String events are ignored.
        switch (event) {

            case "chargeIng":
                try {
                    // Marks the remembered gun with status "2"; the try keeps a stale index from
                    // crashing, for example after the list was reloaded shorter.
                    groupGunSloweListAdapter.getData().get(clickChousePosition).setStakestatus("2");

                    groupGunSloweListAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case "upLockPosition":
                // Sets lockStatus "1" and hasParkingLock "0" on the remembered row; unlike the
                // case above, no exception is caught here.
                groupGunSloweListAdapter.getData().get(clickChousePosition).setLockStatus("1");
                groupGunSloweListAdapter.getData().get(clickChousePosition).setHasParkingLock("0");
                groupGunSloweListAdapter.notifyDataSetChanged();

                break;

        }
    }

    /**
     * 根据桩组ID来拿到枪的列表数据
     *
     * @param groupBottonGunListBean
     */
    @Override
    public void showGroupDetalGGunList(GroupBottonGunListBean groupBottonGunListBean) {

        // An empty result shows the empty view and clears the list only if rows were shown before;
        // if the list was already empty, visibilities stay as they were.
        if (groupBottonGunListBean.getData().size() == 0) {
            if (listStakelistBean != null && listStakelistBean.size() > 0) {
                topSecondViewLinearLayout.setVisibility(View.VISIBLE);
                llImageViewFab.setVisibility(View.GONE);
                listStakelistBean.clear();
            }
            // initRefush is called in both branches with the current stakeType so the adapter
            // redraws from the shared list.
            groupGunSloweListAdapter.initRefush(stakeType);

        } else {
            // A non-empty result shows the back-to-top container, hides the empty view and
            // replaces the list contents, for example 5 fast guns replaced by 2 slow guns.
            llImageViewFab.setVisibility(View.VISIBLE);//上拉按钮
            topSecondViewLinearLayout.setVisibility(View.GONE);//没有枪桩的显示
            listStakelistBean.clear();
            listStakelistBean.addAll(groupBottonGunListBean.getData());
            groupGunSloweListAdapter.initRefush(stakeType);
        }
    }

    /**
     * 界面不可见
     */
    @Override
    public void onPause() {
        // Posts event "2" whenever the fragment pauses, as the navigation click also does before
        // leaving.
        super.onPause();
        EventBus.getDefault().post(new SweepCodeChargeEvent("2"));
    }

    /**
     * Loading hooks from the contract are left empty; only errors are shown.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dissLoading() {

    }

    @Override
    public void showErrMsg(String msg) {
        // Shows the error text and dismisses the gun progress dialog.
        ToastUtils.showPostEvaluatToast(getActivity(), msg);
        processDialogUtils.dissmissProgressDialog();
    }

}
