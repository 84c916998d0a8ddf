/*
 * Shows one charging station's details and turns taps on them into actions. initData reads the
 * station id from the intent, creates the presenter and asks it for the detail data and, when a
 * user is stored, the notice list; answers come back through the StakeGroupDetalContract.View
 * callbacks. showStarkGroupDetalData fills the screen, keeps the response in stakeGroupDetalBean
 * for later taps and sets the default discount choice. onClick starts presenter calls, new screens
 * or fragment switches in linear_content, and noticeList starts a looping AnimatorSet that cycles
 * notices through tvBroadcast.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.AvailableDiscountBean;
import privebex.cn.electriccharge_privebex.bean.GroupCarTypeListBean;
import privebex.cn.electriccharge_privebex.bean.NoticeBean;
import privebex.cn.electriccharge_privebex.bean.NoticeListBean;
import privebex.cn.electriccharge_privebex.bean.StakeGroupDetalBean;
import privebex.cn.electriccharge_privebex.bean.StakePriceBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPort;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.db.information.Position;
import privebex.cn.electriccharge_privebex.dialog.ChargingOfferDialog;
import privebex.cn.electriccharge_privebex.dialog.ChargingOfferDialogHelper;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.ui.Fragment.starkGroupPinLunFragment;
import privebex.cn.electriccharge_privebex.ui.Fragment.starkGroupZhongdaunFragment;
import privebex.cn.electriccharge_privebex.ui.control.StakeGroupDetalContract;
import privebex.cn.electriccharge_privebex.ui.presenter.StakeGroupDetalPresenter;
import privebex.cn.electriccharge_privebex.util.ACache;
import privebex.cn.electriccharge_privebex.util.ActivityCollectorUtlis;
import privebex.cn.electriccharge_privebex.util.ButtonClicUtils;
import privebex.cn.electriccharge_privebex.util.DensityUtil;
import privebex.cn.electriccharge_privebex.util.JumpH5Utils;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;
import privebex.cn.electriccharge_privebex.view.ActivityDialog;
import privebex.cn.electriccharge_privebex.view.NavigationView;
import privebex.cn.electriccharge_privebex.view.SocialShareDialog;
import privebex.cn.electriccharge_privebex.view.WarpLinearLayout;

public class StakeGroupDetalActivity extends ToobarBaseActivity implements StakeGroupDetalContract.View {
    /**
     * Station id from the intent, sent as stakeGroupId in the detail and notice requests and as
     * groupuuid for favourites; it stays null when the extra is missing or empty.
     */
    String groupUuid;
    String groupName;
    ImageView tvActivityNearGroinfoHuodongIv;
    TextView myCollectChargingStationAddres;
    TextView myCollectChargingStationDetal;
    WarpLinearLayout warpLinearActivityMainDetail;
    ImageView starkGroupDetalHeadBottomIvOne;
    ImageView starkGroupDetalHeadBottomIvTwo;
    RelativeLayout starkGroupDetalHeadChongdainDetal;
    TextView myCollectChargingStationJuli;
    LinearLayout myCollectChargingStationGoGaode;
    Button taskalarmlistToBeProgess;
    Button taskalarmlistAllProgess;
    LinearLayout linearContent;
    ImageView nearstationJifeiTupianIv;
    TextView groupBuToolbarTitle;
    ImageView toolbarIvCollection;
    LinearLayout starkGroupDetalHeadCarLl;
    Toolbar toolbar;
    TextView starkGroupDetalHeadChongdainNum;
    ImageView toolbarIvFankuui;
    ImageView groupBuToolbarReturnIv;
    TextView nearstationJifeiTupianIvNumber;
    LinearLayout nearstationJifeiTupianLl;
    RelativeLayout starkGroupDetalHeadCarList;
    ImageView imageView_fab;
    NestedScrollView nestedScrollView;
    //充电时段选择
    RelativeLayout relNearstationShiduanJifei;
    /**
     * Created in initView; each network call and dialog goes through it, and it answers through
     * the View callbacks below.
     */
    private StakeGroupDetalPresenter stakeGroupDetalPresenter;
    //是电站还是充电桩
    String type = "0";
    //电站详情数据
    StakeGroupDetalBean stakeGroupDetalBean;
    Button loginBtNest;
    LinearLayout llLoginBtNest;
    ImageView relNearstationYouhuiHuodongIv;
    RelativeLayout relNearstationYouhuiHuodong;

    ImageView relNearstationShiduanJifeiIv;
    TextView relNearstationShiduanJifeiName;
    TextView tvNearstationYouhuiHuodongShiduan;
    TextView tvBroadcast;
    TextView tvParkingFee;
    RelativeLayout rlParkingFee;
    /**
     * These six are set by findViewById in showStarkGroupDetalData, three of them with ids the
     * binder already used, so they point at the same views; all stay null until that callback has
     * run, and the offer dialog listener writes to two of them.
     */
    RelativeLayout rel_nearstation_shiduan_jifei;
    RelativeLayout rel_nearstation_youhui_huodong;
    TextView tv_nearstation_youhui_huodong_name;
    TextView tv_nearstation_youhui_huodong_nummber;
    TextView tv_nearstation_youhui_huodong_shiduan;
    TextView my_collect_charging_station_chongdain_money_new;
    //电站收藏
    boolean groupFavour = false;
    //车辆类型列表
    List<GroupCarTypeListBean> carTypeListBeans = new ArrayList<>();

    /**
     * tobeAlarmListFragment holds the terminal list fragment and doneAlarmListFragment the comment
     * fragment; each is created once and then shown or hidden, and currentFragment tracks the
     * visible one for addOrShowFragment.
     */
    private Fragment tobeAlarmListFragment, doneAlarmListFragment, currentFragment;
    //点击图片传递的集合
    ArrayList<String> stringImageList;
    //用户
    String useID = "";
    /**
     * useID and useType are read once from SharedPreferences in initData; the favourite request
     * uses useID, while the login checks call UseUtils each time.
     */
    String useType = "";
    //是否选中评论页
    boolean isPingLun = false;

    //用于保存当前使用用户选择的优惠id；默认为空
    private String promotionChouseId="";
    /**
     * With promotionChouseId these fields hold the discount choice: server defaults from
     * showStarkGroupDetalData, later a pick from the offer dialog, and all of them go to
     * jumpFeeRule.
     */
    private String chooseDiscountType="";
    private String chooseCustomerId="";
    private String groupChargePriceStage="";
    /**
     * groupChargePrice starts as the station price and is replaced by a chosen discount's total
     * fee; originalGroupChargePrice keeps the server's original price, and no selection changes
     * it.
     */
    private String groupChargePrice="";
    private String originalGroupChargePrice="";

    /**
     * The notice currently on the banner, set at each animation start; it stays null until the
     * first notice is shown, which is why a banner tap returns early before that.
     */
    private NoticeBean mNoticeBean;
    private List<NoticeBean> mNoticeList = new ArrayList<>();
    /**
     * Index into mNoticeList of the notice the next animation start reads; it is advanced and
     * wrapped to 0 at each animation end.
     */
    private int mNoticeListCount = 0;
    private AnimatorSet mAnimatorSet;
    /**
     * Created on first use in showActivityDialog and reused, then dismissed and dropped in
     * onDestroy.
     */
    private ActivityDialog activityDialog;


    /**
     * Adds nothing beyond the base class; this class's own setup is in initData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_stark_group_detal;
    }

    /**
     * Order matters: initIntent sets groupUuid before it goes into the request, and initView
     * creates the presenter and the notice animation before the presenter is first used, so
     * noticeList always finds mAnimatorSet built.
     */
    @Override
    public void initData() {
        initIntent();
        // The login prompt container is shown only when no user id is stored.
        if (StringUtils.isEmpty(UseUtils.getUseID(this))) {
            llLoginBtNest.setVisibility(View.VISIBLE);
        } else {
            llLoginBtNest.setVisibility(View.GONE);
        }
        // Closes every activity tracked by ActivityCollectorUtlis except this one, then opens
        // login; this screen stays open under it.
        loginBtNest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCollectorUtlis.finishAllExcept(StakeGroupDetalActivity.this);
                Intent intent3 = new Intent(StakeGroupDetalActivity.this, PrepareLoginActivity.class);
                startActivity(intent3);
            }
        });
        initView();
        useID = (String) SharedPreferencesUtils.getParam(this, StatusCode.useId, "");
        useType = (String) SharedPreferencesUtils.getParam(this, StatusCode.useType, "");
        // type is still the default "0" here; the station's real type arrives in the response. The
        // coordinates are whatever ACache holds under the keys "long" and "lat".
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("type", type);
        stringHashMap.put("userId", useID);
        stringHashMap.put("calLongtitude", ACache.get(this).getAsString("long"));
        stringHashMap.put("calLatitude", ACache.get(this).getAsString("lat"));
        stringHashMap.put("stakeGroupId", groupUuid);
        stringHashMap.put("version", "1");
        stakeGroupDetalPresenter.getStarkGroupDetalData(this, stringHashMap);

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX,
                                       int oldScrollY) {
                // Scrolling down hides the button and scrolling up shows it; the two checks below
                // can override either.
                if (scrollY > oldScrollY) {
                    imageView_fab.setVisibility(View.GONE);
                }
                if (scrollY < oldScrollY) {
                    imageView_fab.setVisibility(View.VISIBLE);
                }

                // The top check comes after the direction checks, so at scrollY 0 the button is
                // hidden even while scrolling up.
                if (scrollY == 0) {
                    imageView_fab.setVisibility(View.GONE);
                }

                // Bottom is reached when scrollY equals content height minus viewport height, e.g.
                // 3000 - 1800 = 1200; if the content is exactly as tall as the viewport, 0 counts
                // as the bottom and this later check shows the button again.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    imageView_fab.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post("SCROLLBOTTOM");
                }
            }
        });
        // Notices are fetched when either a user id or a user type is stored, whereas favourites
        // and the comment tab require both.
        if (!StringUtils.isEmpty(UseUtils.getUseID(this)) || !StringUtils.isEmpty(UseUtils.getUseType(this))) {
            HashMap<String, String> stringHashMap2 = new HashMap<>();
            stringHashMap2.put("stakeGroupId", groupUuid);
            stringHashMap2.put("userId", UseUtils.getUseID(this));
            stakeGroupDetalPresenter.getNoticeList(this, stringHashMap2);
        }
    }

    /**
     * groupUuid and groupName are copied only when the groupUuid extra is non-empty; otherwise
     * both keep their null defaults.
     */
    private void initIntent() {
        if (!StringUtils.isEmpty(getIntent().getStringExtra("groupUuid"))) {
            groupUuid = getIntent().getStringExtra("groupUuid");
            groupName = getIntent().getStringExtra("groupName");
        }
    }

    private void initView() {
        removeToolBar();
        groupBuToolbarTitle.setText("电站详情");
        // Caps the title width at screen width minus 130 dp; if dip2px turns 130 dp into 390 px, a
        // 1080 px wide screen leaves 690 px.
        groupBuToolbarTitle.setMaxWidth(DensityUtil.getWindowWidth(this) - DensityUtil.dip2px(this, 130));
        stakeGroupDetalPresenter = new StakeGroupDetalPresenter(this);
        // Registration here pairs with the unregister call in onDestroy and is what lets
        // MsgInfoEvent receive events.
        EventBus.getDefault().register(this);
        initAnimatorset();
    }

    /**
     * Single handler for all views the binder made clickable; several cases read
     * stakeGroupDetalBean, so those taps depend on the detail response having arrived.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_fab:
                // scrollTo moves at once, without the smooth scroll used by MsgInfoEvent.
                nestedScrollView.scrollTo(0, 0);
                break;
            case R.id.group_bu_toolbar_return_iv:
                finish();
                break;
            case R.id.toolbar_iv_fankuui:
                //更多弹出框
                stakeGroupDetalPresenter.getMoreDataDialog(this);
                break;
            case R.id.toolbar_iv_collection:
                // Needs both a stored user id and type; otherwise it opens login and leaves the
                // favourite unchanged.
                if (!StringUtils.isEmpty(UseUtils.getUseID(this)) && !StringUtils.isEmpty(UseUtils.getUseType(this))) {
                    HashMap<String, String> stringHashMap = new HashMap<>();
                    stringHashMap.put("userid", useID);
                    stringHashMap.put("groupuuid", groupUuid);
                    // groupFavour flips only in showGroupFavour or showCancleGroupFavour on a
                    // success code, so a failed request leaves the icon and flag as they were.
                    if (groupFavour) {
                        stakeGroupDetalPresenter.getCancleGroupFavour(this, stringHashMap);
                    } else {
                        stakeGroupDetalPresenter.getGroupFavour(this, stringHashMap);
                    }
                } else {
                    startActivity(new Intent(this, PrepareLoginActivity.class));
                }
                break;
            case R.id.stark_group_detal_head_chongdain_detal:
                Intent intent = new Intent(this, ChargingFrequencyActivity.class);
                // Passes the uuid from the detail response, not groupUuid from the intent.
                intent.putExtra("stakeGroupId", stakeGroupDetalBean.getData().getUuid());
                startActivity(intent);
                break;
            case R.id.my_collect_charging_station_go_gaode:
                // Longitude and latitude are turned into strings with + "" before building the
                // Position handed to NavigationView.
                Position position = new Position(stakeGroupDetalBean.getData().getLongtitude() + "", stakeGroupDetalBean.getData().getLatitude() + "");
                NavigationView navigationView = new NavigationView(position, this);
                navigationView.createView();
                break;
            case R.id.task_alarmlist_to_be_progess:
                // Restyles the first tab as selected and the second as not, then shows the
                // terminal fragment.
                taskalarmlistToBeProgess.setTextColor(getResources().getColor(R.color.white));
                taskalarmlistAllProgess.setTextColor(getResources().getColor(R.color.balance_grid));
                taskalarmlistToBeProgess.setBackgroundResource(R.drawable.bg_task_progess_daichuli_chiose_zhongduan);
                taskalarmlistAllProgess.setBackgroundResource(R.drawable.bg_task_progess_yichuli_no_chiose_group);
                initTabToDo();
                isPingLun = false;
                break;
            case R.id.task_alarmlist_all_progess:
                // The comment tab needs a logged-in user; otherwise this screen opens login and
                // finishes itself.
                if (!StringUtils.isEmpty(UseUtils.getUseID(this)) && !StringUtils.isEmpty(UseUtils.getUseType(this))) {
                    taskalarmlistToBeProgess.setTextColor(getResources().getColor(R.color.balance_grid));
                    taskalarmlistAllProgess.setTextColor(getResources().getColor(R.color.white));
                    taskalarmlistAllProgess.setBackgroundResource(R.drawable.bg_task_progess_yichuli_chiose_group);
                    taskalarmlistToBeProgess.setBackgroundResource(R.drawable.bg_task_progess_daichuli_no_chiose_zhongduan);
                    isPingLun = true;
                    initTabBeDone();
                } else {
                    Intent intent3 = new Intent(this, PrepareLoginActivity.class);
                    startActivity(intent3);
                    finish();

                }
                break;
            case R.id.nearstation_jifei_tupian_iv:
                // After a detail response the list always has at least one entry, because the
                // "noimages" placeholder is added when there are no paths.
                if (stringImageList.size() > 0) {
                    Intent intent1 = new Intent(this, ImageGalleryActivity.class);
                    intent1.putStringArrayListExtra(
                            "images", stringImageList);
                    startActivity(intent1);
                }
                break;
            case R.id.stark_group_detal_head_car_list:
                // Hands over carTypeListBeans as filled from the detail response.
                stakeGroupDetalPresenter.getCarListDialog(this, carTypeListBeans);
                break;
            case R.id.rel_nearstation_shiduan_jifei:
                // Sends the station uuid with the current choice and prices, which may still be
                // the server defaults if nothing was picked.
                JumpH5Utils.jumpFeeRule(this, stakeGroupDetalBean.getData().getUuid(),promotionChouseId,groupChargePriceStage,groupChargePrice,originalGroupChargePrice,chooseDiscountType,chooseCustomerId);
                break;
            case R.id.rel_nearstation_youhui_huodong:

                // Guests get a toast; the chooser opens only with a stored user id and when
                // ButtonClicUtils.isFastClick() returns true.
                if (StringUtils.isEmpty(UseUtils.getUseID(this))) {
                    ToastUtils.showPostEvaluatToast(this, "登录查看更多优惠活动");
                } else {
                    //说明登录
                    if (ButtonClicUtils.isFastClick()) {
                        // Overwrites the current choice with the values last saved in
                        // SharedPreferences, or "" when none were saved, before the dialog opens
                        // with them.
                        promotionChouseId = (String) SharedPreferencesUtils.getParam(this, StatusCode.promotionChouseId, "");
                        chooseDiscountType = (String) SharedPreferencesUtils.getParam(this, StatusCode.chooseDiscountType, "");
                        chooseCustomerId = (String) SharedPreferencesUtils.getParam(this, StatusCode.chooseCustomerId, "");
                        //开启选择优惠
                        new ChargingOfferDialogHelper(promotionChouseId, chooseDiscountType, chooseCustomerId, groupUuid, this, new ChargingOfferDialog.OnSelectListener() {
                            @Override
                            public void onSelect(AvailableDiscountBean.DataBean bean) {
                                // Updates the promotion name, stage text and shown price from the
                                // pick and stores the choice in the fields; only the three ids are
                                // persisted below, while stage and price live in memory only.
                                tv_nearstation_youhui_huodong_nummber.setText(bean.getPromotionName());
                                //保存所选优惠
                                promotionChouseId = bean.getPromotionId();
                                chooseDiscountType = bean.getDiscountType();
                                chooseCustomerId = bean.getCustomerId();
                                groupChargePriceStage = bean.getStageStr();
                                groupChargePrice = bean.getDiscountTotalFee();
                                tv_nearstation_youhui_huodong_shiduan.setText(bean.getStageStr());
                                my_collect_charging_station_chongdain_money_new.setText(bean.getDiscountTotalFee());
                                // The + "" turns a null id into the text "null", so a pick without
                                // a promotion id stores "null" rather than "".
                                SharedPreferencesUtils.setParam(StakeGroupDetalActivity.this, StatusCode.promotionChouseId, promotionChouseId + "");
                                SharedPreferencesUtils.setParam(StakeGroupDetalActivity.this, StatusCode.chooseDiscountType, chooseDiscountType + "");
                                SharedPreferencesUtils.setParam(StakeGroupDetalActivity.this, StatusCode.chooseCustomerId, chooseCustomerId + "");

                            }
                        }, false);
                    }
                }
                break;
            case R.id.tv_broadcast:
                // No notice has been shown yet, so there is nothing to open.
                if (mNoticeBean == null) {
                    return;
                }
                // A notice with a jump url opens WebActivity with that url and its title; one
                // without opens the content dialog instead.
                if (!TextUtils.isEmpty(mNoticeBean.getJumpUrl())) {
                    Intent e = new Intent(this, WebActivity.class);
                    e.putExtra("url", mNoticeBean.getJumpUrl());
                    e.putExtra("content", mNoticeBean.getTitle());
                    startActivity(e);
                } else {
                    showActivityDialog();
                }
                break;
        }
    }

    /**
     * Reuses one ActivityDialog, refreshing its text from mNoticeBean each time, and shows it only
     * when it is not already visible so repeated taps do not stack copies.
     */
    private void showActivityDialog() {
        if (activityDialog == null) {
            activityDialog = new ActivityDialog();
        }
        activityDialog.setContentTx(mNoticeBean.getContents());
        if (!activityDialog.isVisible()){
            activityDialog.show(getSupportFragmentManager(), ActivityDialog.class.getSimpleName());
        }
    }

    /**
     * Hides the visible fragment and shows the given one in linear_content, adding it first if it
     * was never added; currentFragment must already be set, which initTab does.
     */
    private void addOrShowFragment(FragmentTransaction transaction, Fragment fragment) {
        // Tapping the tab that is already shown does nothing.
        if (currentFragment == fragment)
            return;

        if (!fragment.isAdded()) { // 如果当前fragment未被added，则添加到Fragment管理器中
            transaction.hide(currentFragment).add(R.id.linear_content, fragment).commit();
        } else {
            transaction.hide(currentFragment).show(fragment).commit();
        }
        // Recorded after the commit so the next switch hides this fragment.
        currentFragment = fragment;
    }

    /**
     * Adds the terminal fragment as the first content of linear_content on a detail response;
     * nothing is hidden because nothing was shown before.
     */
    private void initTab() {
        if (tobeAlarmListFragment == null) {
            starkGroupZhongdaunFragment object = new starkGroupZhongdaunFragment();
            tobeAlarmListFragment = starkGroupZhongdaunFragment.newInstance(stakeGroupDetalBean.getData().getUuid(),
                    stakeGroupDetalBean.getData().getStakeDcFree(), stakeGroupDetalBean.getData().getStakeDc(),
                    stakeGroupDetalBean.getData().getStakeAcFree(), stakeGroupDetalBean.getData().getStakeAc(),
                    stakeGroupDetalBean.getData().getPromotionNum(), type);
        }
        // Each detail response calls initTab, and this guard keeps a later one from adding the
        // same fragment twice.
        if (!tobeAlarmListFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.linear_content, tobeAlarmListFragment).commit();
            currentFragment = tobeAlarmListFragment;
        }
    }

    /**
     * Creates the terminal fragment only if initTab has not yet done so; afterwards the same
     * instance is reused, so its arguments are fixed at first creation.
     */
    private void initTabToDo() {
        if (tobeAlarmListFragment == null) {
            starkGroupZhongdaunFragment object = new starkGroupZhongdaunFragment();
            tobeAlarmListFragment = starkGroupZhongdaunFragment.newInstance(stakeGroupDetalBean.getData().getUuid(),
                    stakeGroupDetalBean.getData().getStakeAcFree(), stakeGroupDetalBean.getData().getStakeAc(),
                    stakeGroupDetalBean.getData().getStakeDcFree(), stakeGroupDetalBean.getData().getStakeDc(),
                    stakeGroupDetalBean.getData().getPromotionNum(), type);
        }
        addOrShowFragment(getSupportFragmentManager().beginTransaction(), tobeAlarmListFragment);
    }

    /**
     * The comment fragment is created once with only the station uuid and reused on later taps.
     */
    private void initTabBeDone() {
        if (doneAlarmListFragment == null) {
            starkGroupPinLunFragment object = new starkGroupPinLunFragment();
            doneAlarmListFragment = starkGroupPinLunFragment.newInstance(stakeGroupDetalBean.getData().getUuid());
        }
        addOrShowFragment(getSupportFragmentManager().beginTransaction(), doneAlarmListFragment);
    }

    @Override
    public void showLoading() {
        showLoadingProgressDialog("");
    }

    @Override
    public void dissLoading() {
        dissLoadingProgressDialog();
    }

    @Override
    public void showErrMsg(String msg) {
        ToastUtils.showPostEvaluatToast(this, msg);
    }

    /**
     * Stores the response and station type, then fills the header, pictures, favourite icon,
     * prices, discount defaults and labels; later taps that read stakeGroupDetalBean work only
     * after this has run.
     */
    @Override
    public void showStarkGroupDetalData(StakeGroupDetalBean bean) {
        //type 是电站还是充电桩
        type = bean.getData().getType();
        stakeGroupDetalBean = bean;
        // No brands hides the row, one brand fills the first logo and hides the second, and two or
        // more fill both logos with entries 0 and 1, leaving any further brands unshown.
        if (bean.getData().getCarBrandList().size() == 0) {
            starkGroupDetalHeadCarList.setVisibility(View.GONE);
        } else {
            starkGroupDetalHeadCarList.setVisibility(View.VISIBLE);
            if (bean.getData().getCarBrandList().size() == 1) {
                Glide.with(this).load(bean.getData().getCarBrandList().get(0))
                        .error(R.drawable.brand_shangqi)
                        .into(starkGroupDetalHeadBottomIvOne);
                starkGroupDetalHeadBottomIvTwo.setVisibility(View.GONE);
            } else {
                Glide.with(this).load(bean.getData().getCarBrandList().get(0))
                        .error(R.drawable.brand_shangqi)
                        .into(starkGroupDetalHeadBottomIvOne);
                Glide.with(this).load(bean.getData().getCarBrandList().get(1))
                        .error(R.drawable.brand_daqi)
                        .into(starkGroupDetalHeadBottomIvTwo);
            }
        }
        //将车辆类型同步过来
        for (int i = 0; i < bean.getData().getCarTypeList().size(); i++) {
            // Appends to carTypeListBeans without clearing it, one GroupCarTypeListBean of picture
            // url and name per car type.
            carTypeListBeans.add(new GroupCarTypeListBean(bean.getData().getCarTypeList().get(i).getPicUrl(),
                    bean.getData().getCarTypeList().get(i).getName()));
        }
        //加载终端列表
        initTab();
        myCollectChargingStationAddres.setText(bean.getData().getGroupName());
        myCollectChargingStationDetal.setText(bean.getData().getGroupAddress());
        // The distance is shown with "km" appended, e.g. 3.5 becomes "3.5km".
        myCollectChargingStationJuli.setText(bean.getData().getCalDistance() + "km");
        starkGroupDetalHeadChongdainNum.setText(bean.getData().getOrdersIn7Days());
        // Collects up to three non-empty picture paths in order, e.g. path1 and path3 set gives a
        // list of two.
        stringImageList = new ArrayList<>();
        if (!StringUtils.isEmpty(bean.getData().getGroupPath1()))
            stringImageList.add(bean.getData().getGroupPath1());
        if (!StringUtils.isEmpty(bean.getData().getGroupPath2()))
            stringImageList.add(bean.getData().getGroupPath2());
        if (!StringUtils.isEmpty(bean.getData().getGroupPath3()))
            stringImageList.add(bean.getData().getGroupPath3());
        // With no paths a "noimages" entry is added and the picture row is hidden, so the list is
        // never empty after this point.
        if (stringImageList.size() == 0) {
            //没有图片时放入占位项并隐藏图片入口
            stringImageList.add("noimages");
            nearstationJifeiTupianLl.setVisibility(View.GONE);
        } else {
            nearstationJifeiTupianLl.setVisibility(View.VISIBLE);
            // The count label uses the list size, e.g. two paths give "2张".
            nearstationJifeiTupianIvNumber.setText(stringImageList.size() + "张");
        }
        //收藏
        if ("1".equals(bean.getData().getFavourStatus())) {
            // Only a favourStatus of exactly "1" counts as favourite; any other value, including
            // null, shows the other icon.
            toolbarIvCollection.setImageResource(R.drawable.group_shoucang);
            groupFavour = true;
        } else {
            toolbarIvCollection.setImageResource(R.drawable.group_bu_shouchang);
            groupFavour = false;
        }
        //第一张图片
        Glide.with(this).load(bean.getData().getGroupPath1())
                .error(R.drawable.add_iv)
                .into(nearstationJifeiTupianIv);
        // Same id as the bound myCollectChargingStationAddres, so both refer to one TextView; this
        // local is used only for its max width below.
        TextView my_collect_charging_station_addres = (TextView) findViewById(R.id.my_collect_charging_station_addres);
        rel_nearstation_shiduan_jifei = (RelativeLayout) findViewById(R.id.rel_nearstation_shiduan_jifei);
        rel_nearstation_youhui_huodong = (RelativeLayout) findViewById(R.id.rel_nearstation_youhui_huodong);
        tv_nearstation_youhui_huodong_name = (TextView) findViewById(R.id.tv_nearstation_youhui_huodong_name);
        tv_nearstation_youhui_huodong_nummber = (TextView) findViewById(R.id.tv_nearstation_youhui_huodong_nummber);
        tv_nearstation_youhui_huodong_shiduan = (TextView) findViewById(R.id.tv_nearstation_youhui_huodong_shiduan);
        // Shows the server's default stage text in the same view the offer dialog later updates.
        tv_nearstation_youhui_huodong_shiduan.setText(bean.getData().getGroupChargePriceStage());

        //停车费
        if(!TextUtils.isEmpty(bean.getData().getParkPrice())){
            // An empty parking price shows "无" instead; the row is made visible either way.
            tvParkingFee.setText(bean.getData().getParkPrice());
        } else {
            tvParkingFee.setText("无");
        }
        rlParkingFee.setVisibility(View.VISIBLE);

        TextView my_collect_charging_station_original_merber = (TextView) findViewById(R.id.my_collect_charging_station_original_merber);
        // Kept in a field so the offer dialog listener can later replace the shown price with a
        // discount's total fee.
        my_collect_charging_station_chongdain_money_new = (TextView) findViewById(R.id.my_collect_charging_station_chongdain_money_new);
        ImageView tv_activity_near_groinfo_huodong_iv = (ImageView) findViewById(R.id.tv_activity_near_groinfo_huodong_iv);
        //电价赋值

        groupChargePrice=bean.getData().getGroupChargePrice();
        originalGroupChargePrice=bean.getData().getOriginalGroupChargePrice();
        // Shows the station price, which a later discount pick overwrites.
        my_collect_charging_station_chongdain_money_new.setText(groupChargePrice);
        // Same id as loginBtNest, so this repeats the visibility rule from initData with the
        // current login state.
        Button login_bt_nest = (Button) findViewById(R.id.login_bt_nest);
        if (StringUtils.isEmpty(UseUtils.getUseID(this))) {
            login_bt_nest.setVisibility(View.VISIBLE);
        } else {
            login_bt_nest.setVisibility(View.GONE);
        }
        // The station name gets 230 dp less than the screen width, 100 dp less room than the
        // title.
        my_collect_charging_station_addres.setMaxWidth(DensityUtil.getWindowWidth(this) - DensityUtil.dip2px(this, 230));
            //判断优惠活动显示数量
        if (Integer.valueOf(bean.getData().getPromotionNum()) > 0) {
            //说明有优惠活动
            tv_activity_near_groinfo_huodong_iv.setVisibility(View.VISIBLE);
            // A promotionNum above 0 shows the promotion icon, the original price and the discount
            // row; the number is parsed from text each time it is checked.
            my_collect_charging_station_original_merber.setVisibility(View.VISIBLE);
            rel_nearstation_youhui_huodong.setVisibility(View.VISIBLE);
                //选择优惠默认数据赋值
            tv_nearstation_youhui_huodong_name.setText("选择优惠");
            tv_nearstation_youhui_huodong_name.setTextColor(getResources().getColor(R.color.ff9b));
            // An empty promotionId clears the four choice fields; otherwise the server's
            // preselected promotion, discount type, customer and stage become the current choice.
            if (StringUtils.isEmpty(bean.getData().getPromotionId())) {
                promotionChouseId = "";
                chooseDiscountType = "";
                chooseCustomerId = "";
                groupChargePriceStage ="";
            }else{
                promotionChouseId = bean.getData().getPromotionId();
                chooseDiscountType = bean.getData().getDiscountType();
                chooseCustomerId = bean.getData().getCustomerId();
                groupChargePriceStage =bean.getData().getGroupChargePriceStage();
            }
            // A count of 1 shows that promotion's name; any other count shows a sentence with the
            // number, e.g. 3 gives "有3个可参与的优惠活动".
            if (Integer.valueOf(bean.getData().getPromotionNum()) == 1) {
                tv_nearstation_youhui_huodong_nummber.setText(bean.getData().getPromotionName());
            } else {
                tv_nearstation_youhui_huodong_nummber.setText("有" + Integer.valueOf(bean.getData().getPromotionNum()) + "个可参与的优惠活动");
            }

            my_collect_charging_station_original_merber.setText("原价：" + originalGroupChargePrice + "元/度");
            // OR-ing the flag adds strike-through while keeping the paint's existing flags.
            my_collect_charging_station_original_merber.getPaint().setFlags(my_collect_charging_station_original_merber.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // Without promotions the original price and icon are hidden; guests still see the
            // discount row as a login hint, logged-in users lose the row.
            my_collect_charging_station_original_merber.setVisibility(View.GONE);
            tv_activity_near_groinfo_huodong_iv.setVisibility(View.GONE);
            if (StringUtils.isEmpty(UseUtils.getUseID(this))) {
                tv_nearstation_youhui_huodong_nummber.setVisibility(View.GONE);
                tv_nearstation_youhui_huodong_name.setText("登录查看更多优惠活动");
                tv_nearstation_youhui_huodong_name.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                rel_nearstation_youhui_huodong.setVisibility(View.GONE);
                my_collect_charging_station_original_merber.setVisibility(View.GONE);
            }
            //给予自由定制的优惠赋值
            if (TextUtils.equals(bean.getData().getDiscountType(), "1")&&!StringUtils.isEmpty(bean.getData().getCustomerId())) {
                //店家自由定制默认赋值
                promotionChouseId = "";
                // With no promotions but discount type "1" and a customer id, the choice carries
                // that type, customer and stage with an empty promotion id; otherwise these fields
                // keep what they held.
                chooseDiscountType = bean.getData().getDiscountType();
                chooseCustomerId = bean.getData().getCustomerId();
                groupChargePriceStage =bean.getData().getGroupChargePriceStage();
            }

        }
        // Replaces the listener initData set on the same button with one that behaves the same
        // way.
        login_bt_nest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCollectorUtlis.finishAllExcept(StakeGroupDetalActivity.this);
                Intent intent3 = new Intent(StakeGroupDetalActivity.this, PrepareLoginActivity.class);
                startActivity(intent3);
            }
        });

        // Clearing first keeps a repeated response from stacking a second set of labels.
        warpLinearActivityMainDetail.removeAllViews();
        for (int i = 0; i < bean.getData().getLabel().size(); i++) {
            TextView textView = new TextView(this);
            textView.setPadding(10, 2, 10, 2);
            // The colour and background come from the label text: three known texts each get their
            // own style, and any other text is drawn grey.
            if ("对外开放".equals(bean.getData().getLabel().get(i))) {
                textView.setTextColor(ContextCompat.getColor(this, R.color.deFF56D07D));
                textView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_collection_bianqian));
            } else if ("有空闲".equals(bean.getData().getLabel().get(i))) {
                textView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                textView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_corg_stroke_blue));
            } else if ("无空闲".equals(bean.getData().getLabel().get(i))) {
                textView.setTextColor(ContextCompat.getColor(this, R.color.red));
                textView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_corg_stroke_red));
            } else {
                textView.setTextColor(ContextCompat.getColor(this, R.color.nineb));
                textView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_corg_stroke_gray));
            }
            textView.setText(bean.getData().getLabel().get(i));
            // setTextSize without a unit is in sp, so labels are 10 sp, with padding given in
            // pixels.
            textView.setTextSize(10);
            warpLinearActivityMainDetail.addView(textView);
        }
    }

    @Override
    public void showGroupFavour(JSONObject result) {
        // resultCode is null-checked before equals, so a reply without it falls to the else branch
        // and toasts the reply's msg.
        if (result.getString("resultCode") != null && result.getString("resultCode").equals(StatusCode.SUCCESS_CODE)) {
            ToastUtils.showPostEvaluatToast(getApplicationContext(), "收藏成功");
            toolbarIvCollection.setImageResource(R.drawable.group_shoucang);
            groupFavour = true;
        } else {
            ToastUtils.showPostEvaluatToast(getApplicationContext(), result.getString("msg"));
        }
    }

    @Override
    public void showCancleGroupFavour(JSONObject result) {
        // Mirrors showGroupFavour: only a success code changes the icon and clears groupFavour.
        if (result.getString("resultCode") != null && result.getString("resultCode").equals(StatusCode.SUCCESS_CODE)) {
            ToastUtils.showPostEvaluatToast(getApplicationContext(), "取消收藏成功");
            toolbarIvCollection.setImageResource(R.drawable.group_bu_shouchang);
            groupFavour = false;
        } else {
            ToastUtils.showPostEvaluatToast(getApplicationContext(), result.getString("msg"));
        }
    }

    @Override
    public void showMoreDataDialogDoType(String type) {
        if ("1".equals(type)) {
            //拨打电话
            Intent intentPhone = new Intent(Intent.ACTION_CALL,
                    Uri.parse("tel:" + "400-000-0000"));
            // Without CALL_PHONE granted it only shows a toast and returns; no permission request
            // is made.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplication(), "请在设置里拨打电话权限", Toast.LENGTH_LONG).show();
                return;
            }
            startActivity(intentPhone);
        } else if ("2".equals(type)) {
            // Sharing needs both a stored user id and type; otherwise login opens.
            if (StringUtils.isEmpty(UseUtils.getUseID(this)) || StringUtils.isEmpty(UseUtils.getUseType(this))) {
                startActivity(new Intent(this, PrepareLoginActivity.class));
            } else {
                //分享
                SocialShareDialog socialShareDialog = new SocialShareDialog(this
                        , toolbar
                        , NetworkPort.INSTANCE.getIp() + "/win-app/html/share.html?UUID=" + stakeGroupDetalBean.getData().getUuid() + "&type=" + stakeGroupDetalBean.getData().getGroupType()
                        , null
                        , stakeGroupDetalBean.getData().getGroupName()
                        , "专业新能源汽车充电站，快充"
                        + stakeGroupDetalBean.getData().getStakeDc()
                        + ",慢充"
                        + stakeGroupDetalBean.getData().getStakeAc()
                        + ",快来充电吧!"
                        + stakeGroupDetalBean.getData().getGroupAddress(),
                        2, null);
            }
        } else if ("3".equals(type)) {
            //反馈
            Intent intent = new Intent(this, FaultFeedbackActivity.class);
            // Passes the station uuid and name from the detail response to the feedback screen;
            // types other than "1", "2" and "3" do nothing.
            intent.putExtra("stakeGroupId", stakeGroupDetalBean.getData().getUuid());
            intent.putExtra("stakeGroupName", stakeGroupDetalBean.getData().getGroupName());
            startActivity(intent);
        }
    }

    @Override
    public void showStakePriceData(StakePriceBean bean) {

        // Hands the price data straight to the presenter's price dialog.
        stakeGroupDetalPresenter.getJiJiaDialog(this, bean);

    }

    @Override
    public void noticeList(NoticeListBean bean) {
        // A non-empty list replaces mNoticeList and resets the index to 0; a null or empty list
        // hides the banner.
        if (bean.getData() != null && bean.getData().size() > 0) {
            mNoticeList = bean.getData();
            mNoticeListCount = 0;
            // Starts the set only when it is not already running, since its end listener restarts
            // it for every later notice.
            if (mAnimatorSet != null && !mAnimatorSet.isRunning()) {
                mAnimatorSet.start();
            }
        } else {
            tvBroadcast.setVisibility(View.GONE);
        }
    }

    //通知轮播：滑入、停留、滑出，结束后切换到下一条
    private void initAnimatorset() {

        // Slides the banner in from 2000 px to the right over 1 s.
        ObjectAnimator in = ObjectAnimator.ofFloat(tvBroadcast, "translationX", 2000, 0);
        in.setDuration(1000);
        // Holding translationX at 0 for 8 s works as a pause, so each notice takes 10 s in all
        // with the slide out.
        ObjectAnimator up = ObjectAnimator.ofFloat(tvBroadcast, "translationX", 0, 0);
        up.setDuration(8000);
        ObjectAnimator out = ObjectAnimator.ofFloat(tvBroadcast, "translationX", 0, -2000);
        out.setDuration(1000);
        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Reads the notice at the current index at the start of every cycle, so a list
                // replaced by noticeList is used from the next cycle on.
                mNoticeBean = mNoticeList.get(mNoticeListCount);
                // An empty contents field shows a fixed text after the same "通知：" prefix.
                tvBroadcast.setText(!TextUtils.isEmpty(mNoticeBean.getContents()) ? "通知：" + mNoticeBean.getContents() : "通知：有活动啦");
                tvBroadcast.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                tvBroadcast.setVisibility(View.INVISIBLE);
                // Advances and wraps the index, so with three notices the order is 0, 1, 2, 0 and
                // so on.
                mNoticeListCount++;
                if (mNoticeListCount >= mNoticeList.size()) {
                    mNoticeListCount = 0;
                }
                // Restarting from the end listener makes the banner loop until the set is
                // cancelled.
                mAnimatorSet.start();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // The interpolator set on the AnimatorSet applies to each child, so every phase runs at
        // constant speed.
        mAnimatorSet.setInterpolator(new LinearInterpolator());
        mAnimatorSet.playSequentially(in, up, out);
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus, closes the notice dialog and stops the banner animation.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (activityDialog != null) {
            if (activityDialog.isVisible()) {
                activityDialog.dismiss();
            }
            activityDialog = null;
        }
        if (mAnimatorSet != null) {
            if (mAnimatorSet.isRunning()) {
                // Listeners are removed before cancel because cancelling a running AnimatorSet
                // calls onAnimationEnd, which would otherwise start the set again.
                mAnimatorSet.removeAllListeners();
            }
            mAnimatorSet.cancel();
            mAnimatorSet = null;
        }
    }

    /**
     * Runs on the main thread; for the StatusCode.nestedScrollViewChange event it waits 200 ms,
     * then smooth-scrolls to y = 1000 px, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//声明订阅方法，在主线程
    public void MsgInfoEvent(final String str) {
        if (StatusCode.nestedScrollViewChange.equals(str)) {
            nestedScrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    nestedScrollView.smoothScrollTo(0, 1000);
                }
            }, 200);
        }
    }
}
