/*
 * Lists charging stations page by page, sorted by distance, by price, or by filter values received
 * over EventBus. The header tabs choose the mode stored in cLickChouse, and initHead resets paging
 * and restyles the tabs. getDataOrderBy builds each request from the cached city and location plus
 * the mode's parameters and hands it to the presenter, which answers through showNearStationData.
 * onResume always reloads page 1, while scrolling to the end of the list requests the next page
 * after a delay and appends it. The EventBus registration made in onCreate and any pending
 * load-more tasks are released in onDestroy.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.adapter.NearStakesAdapter;
import privebex.cn.electriccharge_privebex.bean.NearListBean;
import privebex.cn.electriccharge_privebex.bean.searchStakeGroupBeanEvent;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.ui.control.NearStationContract;
import privebex.cn.electriccharge_privebex.ui.presenter.NearStationPresenter;
import privebex.cn.electriccharge_privebex.util.ACache;
import privebex.cn.electriccharge_privebex.util.AMapUtil;
import privebex.cn.electriccharge_privebex.util.ActivityCollectorUtlis;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;
import privebex.cn.electriccharge_privebex.util.loadmore.OnLoadMoreListener;
import privebex.cn.electriccharge_privebex.util.loadmoreview.LoadMoreListView;

/**
 * 电站---默认距离排序
 */
public class NearStationActivity extends ToobarBaseActivity implements NearStationContract.View {

    LoadMoreListView loadmoreList;
    TextView tvNearstationHeadJuli;
    ImageView ivNearstationHeadJuli;
    TextView tvNearstationHeadJiage;
    ImageView ivNearstationHeadJiage;
    TextView tvNearstationHeadSelect;
    ImageView ivNearstationHeadSelect;
    ImageView ivLayoutNoneTupian;
    TextView tvLayoutNoneTitle;
    LinearLayout layoutNoneEmptyview;
    Button loginBtNest;
    LinearLayout llLoginBtNest;

    private NearStationPresenter nearStationPresenter;
    private NearStakesAdapter nearStakesAdapter;
    /**
     * Created with the activity, so its delayed load-more tasks run on the main thread.
     */
    private final Handler loadMoreHandler = new Handler();
    private int cLickChouse = 1;//记录点击了那个选项1距离 2价格 3筛选
    /**
     * Filter values last received in MsgInfoEvent. They start empty and are sent only when
     * cLickChouse is 3.
     */
    private String ACFast = "", ACSlow = "", DC = "", freeParking = "", isFree = "", isFullTimeOpen = "", parkingLock = "";
    /**
     * After the filter tab this is "". That matches neither early return in onClick, and map mode
     * then falls back to "0".
     */
    private String orderBy = "0";//排序 0距离,2价格

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_near_station;
    }

    @Override
    public void initData() {
        initView();

    }

    /**
     * While aBooleanLoad is true, each response is appended and the progress dialog is suppressed.
     * aBooleanEnd stops further load-more requests. initHead and onResume reset all three.
     */
    boolean aBooleanEnd = false;
    boolean aBooleanLoad = false;
    int pageNum = 1;

    @Override
    public void showinitTab(String msg) {

    }

    private void initView() {
        getToolbarTitle().setText("电站");
        getToolbarRight_Iv().setVisibility(View.VISIBLE);
        // The row holding the login button is shown only when no user id is stored.
        if (StringUtils.isEmpty(UseUtils.getUseID(this))) {
            llLoginBtNest.setVisibility(View.VISIBLE);
        } else {
            llLoginBtNest.setVisibility(View.GONE);
        }
        loginBtNest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All other activities are closed before the login screen opens, while this one
                // stays beneath it.
                ActivityCollectorUtlis.finishAllExcept(NearStationActivity.this);
                Intent intent = new Intent(NearStationActivity.this, PrepareLoginActivity.class);
                startActivity(intent);
            }
        });
        getToolbarRight_Iv().setImageDrawable(ContextCompat.getDrawable(this, R.drawable.near_station_map));
        nearStationPresenter = new NearStationPresenter(this);
        nearStakesAdapter = new NearStakesAdapter(this, R.layout.layout_nearstation_item);
        loadmoreList.initBottomView(true);
        loadmoreList.setAdapter(nearStakesAdapter);
        // The distance tab starts highlighted to match the initial cLickChouse of 1.
        ivNearstationHeadJuli.setImageResource(R.drawable.blue_down_iv);
        tvNearstationHeadJuli.setTextColor(getResources().getColor(R.color.colorPrimary));
        ivNearstationHeadJiage.setImageResource(R.drawable.gray_down_iv);
        tvNearstationHeadJiage.setTextColor(getResources().getColor(R.color.balck));
        ivNearstationHeadSelect.setImageResource(R.drawable.gray_down_iv);
        tvNearstationHeadSelect.setTextColor(getResources().getColor(R.color.balck));

        loadmoreList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Once an empty page has ended the list, scroll events are ignored until a reset
                // clears aBooleanEnd. pageNum is raised only when the delayed task runs: with page
                // 1 shown, a scroll to the end requests page 2 about 2050 ms later.
                if (!aBooleanEnd) {
                    loadMoreHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // aBooleanLoad stays true until initHead or onResume. Until then every
                            // response is appended rather than replacing the list.
                            aBooleanLoad = true;
                            pageNum++;
                            getDataOrderBy(cLickChouse, pageNum);
                        }
                    }, 2050);
                }
            }
        });
    }

    @Override
    public void showLoading() {
        // The dialog is skipped for load-more requests so that appending a page does not cover the
        // list. Showing and dismissing test the same flag so that they pair up for one request.
        if (!aBooleanLoad)
            showLoadingProgressDialog("");
    }

    @Override
    public void dissLoading() {
        if (!aBooleanLoad)
            dissLoadingProgressDialog();
    }

    @Override
    public void showErrMsg(String msg) {
        ToastUtils.showPostEvaluatToast(this, msg);
    }

    @Override
    public void showNearStationData(NearListBean nearListBean) {
        // In append mode an empty page means the end: paging stops and the footer is told there is
        // no more data. A non-empty page is added after the rows already shown. In replace mode
        // the adapter is cleared first and then filled or replaced by the empty view.
        if (aBooleanLoad) {
            if (nearListBean.getData().size() == 0) {
                aBooleanEnd = true;
                loadmoreList.endData(true);
            } else {
                nearStakesAdapter.addAll(nearListBean.getData());
            }
        } else {
            nearStakesAdapter.clear();
            if (nearListBean.getData().size() == 0) {

                // The empty view shows the filter message in every sort mode.
                layoutNoneEmptyview.setVisibility(View.VISIBLE);
                ivLayoutNoneTupian.setImageResource(R.drawable.group_no_shaxuan);
                tvLayoutNoneTitle.setText("没有符合筛选条件的数据哦");

            } else {

                layoutNoneEmptyview.setVisibility(View.GONE);
                nearStakesAdapter.addAll(nearListBean.getData());
            }
        }
    }


    public void onClick(View view) {

        switch (view.getId()) {
            //电站头部选项--距离
            case R.id.nearstation_head_one:
                // Tapping the tab that is already active returns at once, so the list is not
                // reloaded.
                if ("0".equals(orderBy)) return;
                orderBy = "0";
                cLickChouse = 1;
                initHead(1);
                break;

            //电站头部选项--价位
            case R.id.nearstation_head_two:
                if ("2".equals(orderBy)) return;
                orderBy = "2";
                cLickChouse = 2;
                initHead(2);
                break;

            //电站头部选项--筛选
            case R.id.nearstation_head_three:
                // The filter tab has no such guard, so each tap opens the filter screen again.
                // initHead(3) only clears and restyles; the filtered request is made by onResume
                // when the user comes back.
                orderBy = "";
                Intent intent = new Intent(NearStationActivity.this, ScreenPowerStationActivity.class);
                intent.putExtra("Type", "0");
                startActivity(intent);
                cLickChouse = 3;
                initHead(3);
                break;
            //头部--地图模式
            case R.id.toolbar_right_iv:

                // The current sort goes to the map as "2" for price and "0" otherwise, including
                // filter mode. Then the seven stored filter settings are reset to "0" and this
                // list closes. The event has type "1", so MsgInfoEvent on this still-registered
                // activity ignores it.
                if ("0".equals(orderBy)) {
                    EventBus.getDefault().post(new searchStakeGroupBeanEvent("1", "", "", "", "", "", "", "", "0"));
                } else if ("2".equals(orderBy)) {
                    EventBus.getDefault().post(new searchStakeGroupBeanEvent("1", "", "", "", "", "", "", "", "2"));
                } else {
                    EventBus.getDefault().post(new searchStakeGroupBeanEvent("1", "", "", "", "", "", "", "", "0"));
                }
                SharedPreferencesUtils.setParam(this, "ACFast", "0");
                SharedPreferencesUtils.setParam(this, "ACSlow", "0");
                SharedPreferencesUtils.setParam(this, "DC", "0");
                SharedPreferencesUtils.setParam(this, "freeParking", "0");
                SharedPreferencesUtils.setParam(this, "isFree", "0");
                SharedPreferencesUtils.setParam(this, "isFullTimeOpen", "0");
                SharedPreferencesUtils.setParam(this, "parkingLock", "0");
                finish();
                break;
        }

    }

    //头部选项切换,状态改变
    private void initHead(int position) {
        // Paging is reset before the request so the first response replaces the list instead of
        // being appended. A list that had reached its end can then load more again.
        pageNum = 1;
        aBooleanLoad = false;
        aBooleanEnd = false;
        nearStakesAdapter.clear();
        // The footer is put back into its loading state after a possible endData in the previous
        // mode.
        loadmoreList.getFooterView().showLoading();
        switch (position) {

            case 1:
                ivNearstationHeadJuli.setImageResource(R.drawable.blue_down_iv);
                tvNearstationHeadJuli.setTextColor(getResources().getColor(R.color.colorPrimary));
                ivNearstationHeadJiage.setImageResource(R.drawable.gray_down_iv);
                tvNearstationHeadJiage.setTextColor(getResources().getColor(R.color.balck));
                ivNearstationHeadSelect.setImageResource(R.drawable.gray_down_iv);
                tvNearstationHeadSelect.setTextColor(getResources().getColor(R.color.balck));

                //获取距离排序的数据
                getDataOrderBy(position, pageNum);

                break;
            case 2:
                ivNearstationHeadJuli.setImageResource(R.drawable.gray_down_iv);
                tvNearstationHeadJuli.setTextColor(getResources().getColor(R.color.balck));
                ivNearstationHeadJiage.setImageResource(R.drawable.blue_down_iv);
                tvNearstationHeadJiage.setTextColor(getResources().getColor(R.color.colorPrimary));
                ivNearstationHeadSelect.setImageResource(R.drawable.gray_down_iv);
                tvNearstationHeadSelect.setTextColor(getResources().getColor(R.color.balck));
                //获取价格排序的数据
                getDataOrderBy(position, pageNum);
                break;
            case 3:
                ivNearstationHeadJuli.setImageResource(R.drawable.gray_down_iv);
                tvNearstationHeadJuli.setTextColor(getResources().getColor(R.color.balck));
                ivNearstationHeadJiage.setImageResource(R.drawable.gray_down_iv);
                tvNearstationHeadJiage.setTextColor(getResources().getColor(R.color.balck));
                ivNearstationHeadSelect.setImageResource(R.drawable.blue_down_iv);
                tvNearstationHeadSelect.setTextColor(getResources().getColor(R.color.colorPrimary));
                //获取筛选的数据：先跳转到筛选，筛选点完成，再根据点击记录获取数据
                break;
        }

    }


    /**
     * Only type "0" events supply the filter values kept here. They are stored without starting a
     * request, and the next onResume uses them when cLickChouse is 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgInfoEvent(searchStakeGroupBeanEvent msgInfoEvent) {
        if (msgInfoEvent.getType().equals("0")) {
            ACFast = msgInfoEvent.getACFast();
            ACSlow = msgInfoEvent.getACSlow();
            DC = msgInfoEvent.getDC();
            freeParking = msgInfoEvent.getFreeParking();
            isFree = msgInfoEvent.getIsFree();
            isFullTimeOpen = msgInfoEvent.getIsFullTimeOpen();
            parkingLock = msgInfoEvent.getParkingLock();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();




        // Page 1 is requested on every resume, including the first start and the return from the
        // filter screen. Paging is reset so the response replaces the list.
        pageNum = 1;
        aBooleanLoad = false;
        aBooleanEnd = false;
        loadmoreList.getFooterView().showLoading();
        // The request uses cLickChouse, so a return from the filter screen loads filtered data,
        // while any other resume reloads the current sort.
        getDataOrderBy(cLickChouse, 1);

    }


    /**
     * Builds one page request. For example, the price tab at page 3 sends pageNum "3", pagesize
     * "10" and orderBy "2". Mode 3 sends no orderBy, but sends the seven filter values, cityCode a
     * second time and calDistanceDesc "30".
     */
    public void getDataOrderBy(int orderByType, int pageNo) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("cityCode", AMapUtil.getCityNo(ACache.get(NearStationActivity.this).getAsString("cityCode")));
        params.put("userId", UseUtils.getUseID(NearStationActivity.this));
        // Longitude and latitude are the "long" and "lat" entries from ACache, sent as stored.
        params.put("calLongtitude", ACache.get(getApplicationContext()).getAsString("long"));
        params.put("calLatitude", ACache.get(getApplicationContext()).getAsString("lat"));
        params.put("pageNum", pageNo + "");
        params.put("pagesize", "10");
        if (orderByType == 1) {
            params.put("orderBy", "0");
        } else if (orderByType == 2) {
            params.put("orderBy", "2");
        } else {
            params.put("ACFast", ACFast);
            params.put("ACSlow", ACSlow);
            params.put("DC", DC);
            params.put("cityCode", AMapUtil.getCityNo(ACache.get(getApplicationContext()).getAsString("cityCode")));
            params.put("freeParking", freeParking);
            params.put("isFree", isFree);
            params.put("isFullTimeOpen", isFullTimeOpen);
            params.put("parkingLock", parkingLock);
            params.put("calDistanceDesc", "30");
        }
        nearStationPresenter.getNearStationData(NearStationActivity.this, params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending callbacks keeps a queued page request from reaching the presenter after
        // the activity is destroyed.
        loadMoreHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }
}
