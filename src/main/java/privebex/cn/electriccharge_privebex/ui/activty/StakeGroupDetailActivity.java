/*
 * Shows one charging station. On creation it posts the group id and cached location to the detail
 * endpoint, fills the list header (banner, prices, labels, payment icons) from the returned
 * StakeGroup, and then loads the station's guns into the list. Tapping a free gun asks for
 * confirmation, stores the request in js12 and checks the user's balance in intDataInternet; if
 * that passes, startCharge opens the waiting screen. The group field is set only when the detail
 * request succeeds, and the click, menu and refresh handlers all read it. Favouriting, comments,
 * fault reports, navigation, calling and sharing are reached from the header and the menu.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.GunInfo;
import privebex.cn.electriccharge_privebex.bean.MoneyBean;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.db.information.ElectricObject;
import privebex.cn.electriccharge_privebex.db.information.StakeGroup;
import privebex.cn.electriccharge_privebex.db.information.User;
import privebex.cn.electriccharge_privebex.db.information.UserManager;
import privebex.cn.electriccharge_privebex.ui.Base.BaseActivity;
import privebex.cn.electriccharge_privebex.ui.Fragment.MapFragment;
import privebex.cn.electriccharge_privebex.ui.listview.GroupStakesAdapter;
import privebex.cn.electriccharge_privebex.util.ACache;
import privebex.cn.electriccharge_privebex.util.HttpGetInfomation;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.ProcessDialogUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.view.AlertDialog;
import privebex.cn.electriccharge_privebex.view.NavigationView;
import privebex.cn.electriccharge_privebex.view.RechargeDialog;
import privebex.cn.electriccharge_privebex.view.ShareTestCarDialog;
import privebex.cn.electriccharge_privebex.view.WarpLinearLayout;
import privebex.cn.electriccharge_privebex.view.mDialogProcess;

public class StakeGroupDetailActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Gun search endpoint used by RefreshStakesGroupData; the fault endpoint below is public so
     * the static submitErorr can use it.
     */
    public static final String urlGroupStakeSearch = "https://app.charge-platform.example:9001/phone/appapi/stake/searchStakebyGroup.p";
    public static final String urlUSubmitError = "https://app.charge-platform.example:9001/phone/appapi/stake/stakefaultSubmit.p";

    /**
     * Bound by ButterKnife in onCreate before findView runs, because findView adds the header to
     * this list.
     */
    @Bind(R.id.lv_activity_stake_group_detail) ListView lvActivityStakeGroupDetail;
    /**
     * These header views are assigned in findView, not by ButterKnife, because they live inside
     * the separately inflated header.
     */
    WarpLinearLayout warpLinearStakeGroupDetail;
    TextView warpLinearStakeGroupContract;
    TextView tvActivityStakeGroupPrice, tvActivityStakeGroupPricetype, tvActivityStakeGrpupParkprice;
    TextView tvHeaderStakeGroupFrequency;
    private ImageView ivCollect;
    /**
     * Root of the inflated layout, kept so the recharge and share dialogs can be anchored to it.
     */
    private View mParent;
    private LinearLayout linActivityNearGroinfoPaytype;
    private StakeGroup group;
    RelativeLayout rlActivityStakeGroupNavigation;
    TextView tvActivityStakeGroupName, tvActivityStakeGroupAddress;
    ImageView footerImageView;
    Banner banner;
    TextView rlActivityStakeGroupDistance;
    TextView tvActivityStakeGroupAcfree, tvActivityStakeGroupDcfree;
    TextView footerEmptyView;

    /**
     * Empty-state footer shown when the gun list comes back empty; footerlist is the
     * non-selectable bottom line used when there are guns.
     */
    private View footer;
    private View footerlist;
    private GroupStakesAdapter stakeAdapter;
    /**
     * Guns shown below the header; the list index equals the item position minus one because the
     * header takes position 0. Each successful load replaces this list rather than refilling it,
     * and the adapter is rebuilt around the new list.
     */
    private List<GunInfo.StakelistBean> stakeList = new ArrayList<>();
    /**
     * "-1" means no filter: RefreshStakesGroupData leaves the type and status keys out of the
     * request while these fields hold it.
     */
    private String stakeType = "-1";
    private String stakeStatus = "-1";
    /**
     * 0 means not favourited and any other value favourited; it picks the icon and decides whether
     * a click on the collect row adds or removes the favourite.
     */
    private int collectStatus = 0;
    private ProcessDialogUtils processDialogUtils = new ProcessDialogUtils();
    /**
     * Start-charge request body. The confirm handler of a gun click fills it, and startCharge
     * reads it later once the balance check passes, so it carries the gun last confirmed.
     */
    JSONObject js12 = new JSONObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root is inflated by hand rather than by layout id so it can be kept in mParent.
        mParent = LayoutInflater.from(this).inflate(R.layout.activity_stake_group_detail, null);
        setContentView(mParent);
        // Binding has to run before findView, which adds the header to the bound list view.
        ButterKnife.bind(this);
        findView();
        // Both footers are inflated once and reused; RefreshStakesGroupData removes and re-adds
        // them so repeated loads do not stack them.
        footer = LayoutInflater.from(this).inflate(R.layout.layout_none_emptyview, null);
        footerlist = LayoutInflater.from(this).inflate(R.layout.layout_list_botom_dixian, null);
        footerEmptyView = (TextView) footer.findViewById(R.id.tv_layout_none_title);
        footerImageView = (ImageView) footer.findViewById(R.id.iv_layout_none_title);
        // The loading dialog stays up until the detail request fails or is rejected, or until
        // RefreshStakesGroupData starts.
        processDialogUtils.showProgressDialog(this, "加载中");
        footerEmptyView.setText("暂无充电桩信息，敬请期待！");
        setTitle("电站详情");
        // The group id comes from the launching intent; the cached longitude and latitude are sent
        // with it, and the returned group carries the distance the header shows.
        final String groupUuid = getIntent().getStringExtra("groupUuid");
        final JSONObject json=new JSONObject();

        json.put("type","0");
        json.put("userId", UserManager.getUserId(this));
        json.put("calLongtitude",ACache.get(this).getAsString("long"));
        json.put("calLatitude",ACache.get(this).getAsString("lat"));
        json.put("stakeGroupId",groupUuid);
        json.put("version","1");
        // Posted as a JSON string; on a network error the dialog is closed and a toast is shown,
        // and group stays null.
        HttpGetInfomation.sendVolleyJson(this, json.toString(), "https://app.charge-platform.example:9001/phone/cloud/stake/stakeGroupDetail.p", new HttpGetInfomation.VolleyJsonCallback() {
            @Override
            public void onError() {
                processDialogUtils.dissmissProgressDialog();
                Toast.makeText(StakeGroupDetailActivity.this, "网络请求未响应", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(JSONObject js) throws Exception {
                // Only a success result code builds the group; any other code just closes the
                // dialog, leaving group null and the header empty.
                if (StatusCode.SUCCESS_CODE.equals(js.getString("resultCode"))){
                    ElectricObject el=new ElectricObject(js.getString("data"));
                    group = el.getStakeGroup();
                    // group is assigned first because both upImageData and onRefresh read it.
                    upImageData();
                    onRefresh();
                } else {
                    processDialogUtils.dissmissProgressDialog();
                }
            }
        });
    }

    /**
     * Copies the loaded group into the header views, appending label chips and payment icons to
     * their containers.
     */
    private void upImageData() {
        List<String> imageListurl = new ArrayList<>();
        List<Integer> imageResId = new ArrayList<>();
        // Up to three picture paths are used, and empty ones are skipped. For example, if only
        // path 1 and path 3 are set, the banner gets two URLs.
        if (!StringUtils.isEmpty(group.getGroupPath1())) {
            imageListurl.add(group.getGroupPath1());
        }
        if (!StringUtils.isEmpty(group.getGroupPath2())) {
            imageListurl.add(group.getGroupPath2());
        }
        if (!StringUtils.isEmpty(group.getGroupPath3())) {
            imageListurl.add(group.getGroupPath3());
        }
        imageResId.add(R.drawable.a);
        imageResId.add(R.drawable.b);
        imageResId.add(R.drawable.c);
        // The banner takes a raw List because it gets either URL strings or, when the group has no
        // pictures, the three bundled drawable ids; GlideImageLoader loads either kind.
        List imageUrl = (imageListurl.size() != 0) ? imageListurl : imageResId;
        banner.setImages(imageUrl);
        banner.start();
        // 0 picks the not-favourited icon and any other number the favourited one; a non-numeric
        // favour status makes parseInt throw here.
        collectStatus = Integer.parseInt(group.getFavourStatus());
        ivCollect.setImageResource(collectStatus == 0 ? R.drawable.bushouchang : R.drawable.shoucang3);
        tvActivityStakeGroupName.setText(group.getGroupName());
        tvActivityStakeGroupAddress.setText(group.getGroupAddress());
        rlActivityStakeGroupDistance.setText(getString(R.string.per_stake_distance, group.getDistance()));
        tvActivityStakeGroupAcfree.setText(getString(R.string.ac_stake) + getString(R.string.per_stake_amount, group.getStakeAcFree()));
        tvActivityStakeGroupDcfree.setText(getString(R.string.dc_stake) + getString(R.string.per_stake_amount, group.getStakeDcFree()));
        tvActivityStakeGroupPrice.setText(getString(R.string.per_stake_price, group.getGroupChargePrice()));
        tvActivityStakeGroupPricetype.setText("计价详情");
        tvActivityStakeGrpupParkprice.setText(group.getParkPrice());
        tvHeaderStakeGroupFrequency.setText(getString(R.string.charge_frequency, group.getOrdersIn7Days()));
        JSONArray label = group.getLabel();
        // The label row is hidden when the group has no labels; otherwise each label becomes a
        // small green chip.
        warpLinearStakeGroupDetail.setVisibility(label.size() == 0 ? View.GONE : View.VISIBLE);
        for (int i = 0; i < label.size(); i++) {
            TextView textView = new TextView(this);
            textView.setPadding(10, 5, 10, 5);
            textView.setTextColor(ContextCompat.getColor(this, R.color.green));
            textView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_fragment_near_groupdetail_open));
            textView.setText(String.valueOf(label.get(i)));
            textView.setTextSize(10);
            warpLinearStakeGroupDetail.addView(textView);
        }
        JSONArray payStyle = group.getPayStyle();
        // Each pay style is compared as text, so numeric and string elements both match. Codes 1,
        // 2 and 0 add an icon, 3 adds a text label, and any other code adds nothing; the ImageView
        // is created on every pass but attached only on a match.
        for (int i = 0; i < payStyle.size(); i++) {
            ImageView imaeView = new ImageView(this);
            imaeView.setPadding(MapFragment.dp2px(this, 10.0F), 0, 0, 0);
            if ("1".equals("" + payStyle.get(i))) {
                imaeView.setImageResource(R.drawable.pay_car_icon);
                linActivityNearGroinfoPaytype.addView(imaeView);
            } else if ("2".equals("" + payStyle.get(i))) {
                imaeView.setImageResource(R.drawable.wetchat_pay);
                linActivityNearGroinfoPaytype.addView(imaeView);
            }
            if ("0".equals("" + payStyle.get(i))) {
                imaeView.setImageResource(R.drawable.app_pay_icon);
                linActivityNearGroinfoPaytype.addView(imaeView);
            }
            if ("3".equals("" + payStyle.get(i))) {
                TextView tv = new TextView(this);
                tv.setText("   第三方");
                linActivityNearGroinfoPaytype.addView(tv);
            }
        }
        // Opens the pricing-rule page for this group in AdvertisingActivity, keyed by the group
        // UUID.
        tvActivityStakeGroupPricetype.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), AdvertisingActivity.class);
            intent.putExtra("url", "https://app.charge-platform.example:9001/web-app/html/chargeRule.html?UUID=" + group.getUUID());
            intent.putExtra("content", "计价详情");
            startActivity(intent);
        });
    }

    /**
     * Inflates the list header, looks up its views, configures the banner and wires the click
     * handlers. It runs before any data arrives, so the handlers read group only when clicked.
     */
    private void findView() {
        final View header = LayoutInflater.from(this).inflate(R.layout.header_activity_stake_group, null);
        // The header occupies list position 0, which the item click handler relies on.
        lvActivityStakeGroupDetail.addHeaderView(header);
        lvActivityStakeGroupDetail.setDividerHeight(0);
        banner = (Banner) header.findViewById(R.id.activity_stake_group_banner);
        tvActivityStakeGroupAcfree = (TextView) header.findViewById(R.id.tv_activity_stake_group_acfree);
        tvActivityStakeGroupDcfree = (TextView) header.findViewById(R.id.tv_activity_stake_group_dcfree);
        rlActivityStakeGroupDistance = (TextView) header.findViewById(R.id.rl_activity_stake_group_distance);
        rlActivityStakeGroupNavigation = (RelativeLayout) header.findViewById(R.id.rl_activity_stake_group_navigation);
        warpLinearStakeGroupDetail = (WarpLinearLayout) header.findViewById(R.id.warp_linear_stake_group_detail);
        warpLinearStakeGroupContract = (TextView) header.findViewById(R.id.warp_linear_stake_group_contract);
        tvActivityStakeGroupPrice = (TextView) header.findViewById(R.id.tv_activity_stake_group_price);
        lvActivityStakeGroupDetail = (ListView) header.findViewById(R.id.lv_activity_stake_group_detail);
        tvActivityStakeGroupPricetype = (TextView) header.findViewById(R.id.tv_activity_stake_group_pricetype);
        tvActivityStakeGrpupParkprice = (TextView) header.findViewById(R.id.tv_activity_stake_grpup_parkprice);
        tvActivityStakeGroupName = (TextView) header.findViewById(R.id.rl_activity_stake_group_name);
        tvActivityStakeGroupAddress = (TextView) header.findViewById(R.id.rl_activity_stake_group_address);
        tvHeaderStakeGroupFrequency = (TextView) header.findViewById(R.id.tv_header_stake_group_frequency);
        linActivityNearGroinfoPaytype = (LinearLayout) header.findViewById(R.id.lin_activity_near_groinfo_paytype);
        // Opens the charging-frequency screen for this group; it needs group to be loaded.
        header.findViewById(R.id.tv_header_stake_group_check_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StakeGroupDetailActivity.this, ChargingFrequencyActivity.class);
                intent.putExtra("stakeGroupId", group.getUUID());
                startActivity(intent);
            }
        });
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置是否自动轮播
        banner.isAutoPlay(true);
        // Banner pages switch every 3000 ms.
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        ButterKnife.bind(this);
        // These views live in the activity layout, not in the header, so they are found on the
        // activity.
        ivCollect = (ImageView) findViewById(R.id.iv_activity_stakes_group_collect);
        rlActivityStakeGroupNavigation.setOnClickListener(this);
        warpLinearStakeGroupContract.setOnClickListener(this);
        RelativeLayout rlComment = (RelativeLayout) findViewById(R.id.rl_activity_stakes_group_comment);
        RelativeLayout rlCorrection = (RelativeLayout) findViewById(R.id.rl_activity_stakes_group_correction);
        rlComment.setOnClickListener(this);
        rlCorrection.setOnClickListener(this);
        findViewById(R.id.rl_activity_stakes_group_comment).setOnClickListener(this);
        findViewById(R.id.rl_activity_stakes_group_collect).setOnClickListener(this);
        lvActivityStakeGroupDetail.setDividerHeight(1);
        // An item click starts the charge flow for one gun. With an empty list, or on the header,
        // nothing happens; position 3, for example, maps to stakeList index 2.
        lvActivityStakeGroupDetail.setOnItemClickListener((parent, view, position, id) -> {
            if (stakeList.size() == 0) {
                return;
            }
            if (position == 0) {//点击头部
                return;
            }
            // Only guns whose status is "0" or "1" may be started; a null or other status shows a
            // toast instead.
            if (stakeList.get(position - 1).getStakestatus() != null && (stakeList.get(position - 1).getStakestatus().equals("0") || stakeList.get(position - 1).getStakestatus().equals("1"))) {
                new AlertDialog(this).builder().setMsg("是否开启" + stakeList.get(position - 1).getCodeSelf() + "号枪充电？")
                        .setNegativeButton("确定", v -> {
                            // Confirming fills js12 with user, stake, gun index, user type and
                            // version, then checks the balance; the charge itself is started from
                            // intDataInternet.
                            js12.put("userId", new User(this).getCurrentUser().getUUID());
                            js12.put("stakeId", stakeList.get(position - 1).getStakeid());
                            js12.put("gunIndex", stakeList.get(position - 1).getGunNo());
                            js12.put("userType", new User(this).getCurrentUser().getCurrentUser().getUserType());
                            js12.put("version", "1");
                            intDataInternet(stakeList.get(position - 1).getStakeid());
                        })
                        .setPositiveButton("取消", v -> {
                        }).show();
            } else {
                ToastUtils.showShort(this, "枪不在空闲中，请稍后重试!");
            }
        });
    }

    //    获取当前站群详情
    private void RefreshStakesGroupData(final String groupuuid, final String staketype, final String stakestatus) {
        // Reloads the gun list for one group. The old list is emptied at once, and the initial
        // loading dialog is closed as soon as the request is built.
        stakeList.clear();
        processDialogUtils.dissmissProgressDialog();
        final JSONObject js = new JSONObject();
        js.put("useruuid", new User(this).getCurrentUser().getUUID());
        // Filters are added only when the matching field is not "-1"; with both at "-1", the
        // request carries just the user, group and version.
        if (!stakeType.equals("-1")) {
            js.put("staketype", staketype);
        }
        if (!stakeStatus.equals("-1")) {
            js.put("stakestatus", stakestatus);
        }
        js.put("stakegroupid",groupuuid);
        js.put("version", "1");
        Log.i("json", js.toString());
        HttpGetInfomation.sendVolleyJson(this, js + "", urlGroupStakeSearch, new HttpGetInfomation.VolleyJsonCallback() {
            @Override
            public void onError() {
            }

            @Override
            public void onSuccess(JSONObject js) throws Exception {
                // A missing or empty stakelist shows the empty-state footer over an adapter built
                // on the already cleared list.
                JSONArray array = JSONArray.parseArray(js.getString("stakelist"));
                if (array == null || array.size() == 0) {
                    // Removing first keeps the footer from being added twice when the list is
                    // refreshed again.
                    lvActivityStakeGroupDetail.removeFooterView(footer);
                    lvActivityStakeGroupDetail.addFooterView(footer);
                    stakeAdapter = new GroupStakesAdapter(StakeGroupDetailActivity.this, stakeList);
                    lvActivityStakeGroupDetail.setAdapter(stakeAdapter);
                } else {
                    // The whole response is mapped to GunInfo and its list replaces stakeList, so
                    // the item click handler sees the same list the adapter shows.
                    stakeList = new Gson().fromJson(js.toString(), GunInfo.class).getStakelist();
                    lvActivityStakeGroupDetail.removeFooterView(footerlist);
                    // Added as not selectable, so taps on this bottom line raise no item click.
                    lvActivityStakeGroupDetail.addFooterView(footerlist, null, false);
                    stakeAdapter = new GroupStakesAdapter(StakeGroupDetailActivity.this, stakeList);
                    lvActivityStakeGroupDetail.setAdapter(stakeAdapter);

                }
            }
        });
    }
    //开始充电
    private void startCharge(final String stakeid, final JSONObject jss, String urlStart) throws JSONException {
        // Posts the start-charge body and, on success, hands over to the waiting screen; the
        // dialog cannot be cancelled, so the user waits for the reply.
        mDialogProcess process = new mDialogProcess();
        process.setCancelable(false);
        process.showProgressDialog(this, "在请求充电..");
        HttpGetInfomation.sendVolleyJson(StakeGroupDetailActivity.this, jss + "", urlStart, new HttpGetInfomation.VolleyJsonCallback() {
            @Override
            public void onError() {
                process.dissmissProgressDialog();
                Toast.makeText(StakeGroupDetailActivity.this, "网络请求未响应", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(JSONObject js) throws Exception {
                process.dissmissProgressDialog();
                // A null or non-success code shows the server's msg in a dialog and keeps this
                // screen open.
                if (js.getString("resultCode") != null && js.getString("resultCode").equals(StatusCode.SUCCESS_CODE)) {
                    JSONObject json = JSONObject.parseObject(js.getString("data"));
                    Intent intent = new Intent(StakeGroupDetailActivity.this, WaitChargeActivity.class);
                    intent.putExtra("chargeid", json.getString("uuid"));
                    intent.putExtra("stakeId", stakeid);
                    // gunIndex is read back from the request body and parsed, so it has to hold a
                    // whole number.
                    intent.putExtra("gunIndex", Integer.parseInt(jss.getString("gunIndex")));
                    intent.putExtra("gunName", json.getString("gunName"));
                    startActivity(intent);
                    // This screen is finished, so going back from the waiting screen skips it.
                    finish();
                } else {
                    process.dissmissProgressDialog();
                    new AlertDialog(StakeGroupDetailActivity.this).builder().setMsg(js.getString("msg")).setNegativeButton("确定", v -> {
                    }).show();
                }
            }
        });
    }

    /**
     * Dispatches header and activity-layout clicks; every branch except the phone call reads
     * group, so these branches rely on the detail load having succeeded.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_activity_stakes_group_collect://收藏群桩
                // collectStatus picks the request: 0 adds the favourite and anything else removes
                // it. The callbacks flip it on success, so the next click does the opposite.
                if (collectStatus == 0) {
                    collectGroup(getApplicationContext(), group.getUUID(), new User(getApplicationContext()).getCurrentUser().getUUID());
                } else {
                    cancleCollectGroup(getApplicationContext(), group.getUUID(), new User(getApplicationContext()).getCurrentUser().getUUID());
                }
                break;
            case R.id.rl_activity_stakes_group_comment://查看群桩评论
                Intent intent = new Intent(getApplicationContext(), GroupEvaluateActivity.class);
                intent.putExtra("groupid", group.getUUID());
                startActivity(intent);
                break;
            case R.id.rl_activity_stakes_group_correction://桩信息纠错
                Intent intent1 = new Intent(this, FaultFeedbackActivity.class);
                intent1.putExtra("stakeGroupId", group.getUUID());
                intent1.putExtra("stakeGroupName", group.getGroupName());
                startActivity(intent1);
                break;
            case R.id.rl_activity_stake_group_navigation://导航路线
                NavigationView navigationView = new NavigationView(group, this);
                navigationView.createView();
                break;
            case R.id.warp_linear_stake_group_contract:
                Intent intent2 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "400-000-0000"));
                // Without the call permission only a toast is shown; the permission is not
                // requested here.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getApplication(), "请在设置里拨打电话权限", Toast.LENGTH_LONG).show();
                } else {
                    startActivity(intent2);
                }
                break;
        }
    }

    /**
     * 收藏群桩
     */

    private void collectGroup(Context applicationContext, String groupid, String user) {
        // Adds the group to the user's favourites. Success is the literal "success" in result,
        // which sets collectStatus to 1 and swaps the icon; a failure toasts error_remark.
        String urlCollect = "https://app.charge-platform.example:9001/phone/appapi/system/setGroupFavour.p";
        final JSONObject js = new JSONObject();
        js.put("userid", user);
        js.put("groupuuid", groupid);
        HttpGetInfomation.sendVolleyJson(applicationContext, js + "", urlCollect, new HttpGetInfomation.VolleyJsonCallback() {
            @Override
            public void onError() {
            }

            @Override
            public void onSuccess(JSONObject js) throws Exception {
                if (js.getString("result") != null && js.getString("result").equals("success")) {
                    Toast.makeText(getApplicationContext(), "收藏成功", Toast.LENGTH_LONG).show();
                    collectStatus = 1;
                    ivCollect.setImageResource(R.drawable.shoucang3);
                } else {
                    Toast.makeText(getApplicationContext(), js.getString("error_remark"), Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * 取消群桩收藏
     */
    private void cancleCollectGroup(Context applicationContext, String groupid, String user) {
        // Mirror of collectGroup: success sets collectStatus back to 0 and restores the
        // not-favourited icon.
        String urlCollect = "https://app.charge-platform.example:9001/phone/appapi/system/cancelGroupFavour.p";
        final JSONObject js = new JSONObject();
        js.put("userid", user);
        js.put("groupuuid", groupid);
        HttpGetInfomation.sendVolleyJson(applicationContext, js + "", urlCollect, new HttpGetInfomation.VolleyJsonCallback() {
            @Override
            public void onError() {
            }

            @Override
            public void onSuccess(JSONObject js) throws Exception {
                if (js.getString("result") != null && js.getString("result").equals("success")) {
                    collectStatus = 0;
                    Toast.makeText(getApplicationContext(), "取消成功", Toast.LENGTH_LONG).show();
                    ivCollect.setImageResource(R.drawable.bushouchang);
                } else {
                    Toast.makeText(getApplicationContext(), js.getString("error_remark"), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Also called directly once the detail loads; it reads group, so the detail request has to
     * have succeeded first.
     */
    @Override
    public void onRefresh() {
        RefreshStakesGroupData(group.getUUID(), stakeType, stakeStatus);
    }

    /**
     * Builds a text of the name and address plus a booking line. Only a status of exactly "free"
     * counts as bookable; a null or any other status counts as not bookable.
     */
    private String getInfoMessage(StakeGroup stakegroup) {
        String stu;
        if (stakegroup.getGroupstatus() != null && stakegroup.getGroupstatus().equals("free")) {
            stu = "可预约";
        } else {
            stu = "不可预约";
        }
        return "桩点名称： " + stakegroup.getGroupName() + "桩点地址： " + stakegroup.getGroupAddress()
                + "\n当前预约状态: " + stu;
    }

    /**
     * 桩点纠错
     */
    public static void submitErorr(final Context context, String uuid, String stakeid, String s) {
        // Static, so it can be called with any context. It sends the user id, fault type and stake
        // id, and any success response, whatever its content, shows the thank-you toast.
        final JSONObject js = new JSONObject();
        js.put("userid", uuid);
        js.put("faulttype", s);
        js.put("stakeid", stakeid);
        HttpGetInfomation.sendVolleyJson(context, js + "", urlUSubmitError, new HttpGetInfomation.VolleyJsonCallback() {
            @Override
            public void onError() {
            }

            @Override
            public void onSuccess(JSONObject js) throws Exception {
                Toast.makeText(context, "纠错已经发送至平台，公司人员会尽快处理，谢谢您的参与", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The first item of base_menu becomes the visible share action.
        getMenuInflater().inflate(R.menu.base_menu, menu);
        menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_share));
        menu.getItem(0).setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.base_setting_one:
                // Shares a page for this group, with the group type in the link and a text built
                // from the group's DC and AC counts and address; it needs group to be loaded.
                new ShareTestCarDialog(this, mParent, "https://app.charge-platform.example:9001/web-app/html/share.html?UUID=" + group.getUUID() + "&type=" + group.getGroupType(),
                        null, group.getGroupName(), "专业新能源汽车充电站，快充" + group.getStakeDc() + ",慢充" + group.getStakeAc() + ",快来充电吧!" + group.getGroupAddress(), 2);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 查询用户余额，余额足够时开始充电
     */
    private void intDataInternet(final String stakeId) {

        // Checks the balance before starting a charge. It stops without any message when there is
        // no current user or the user has no type.
        if (new User(this).getCurrentUser() == null) {
            return;
        }
        final String userid = new User(this).getCurrentUser().getUUID();
        Map<String, String> map = new HashMap<>();
        map.put("userId", userid);
        if (new User(this).getCurrentUser().getUserType() == null) {
            return;
        }
        map.put("userType", new User(this).getCurrentUser().getUserType());
        // Parameters pass through MyOkHttputls.getEncodeMap, and the reply is decoded with
        // MyOkHttputls.getInfo before Gson maps it to MoneyBean; the request is tagged with this
        // activity.
        OkHttpUtils
                .post()
                .params(MyOkHttputls.getEncodeMap(map))
                .url("https://app.charge-platform.example:9001/phone/cloud/system/getUserInfo.p")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(StakeGroupDetailActivity.this, "网络请求未响应", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        String jsonObject = MyOkHttputls.getInfo(response).toString();
                        Log.d("PersonalCenterFragment", jsonObject);
                        MoneyBean list = gson.fromJson(jsonObject, MoneyBean.class);
                        // Nothing happens on a non-success code or missing data.
                        if (list.getResultCode() != null && list.getResultCode().equals(StatusCode.SUCCESS_CODE)) {
                            //获取用户信息
                            if (list.getData() != null) {
                                double threshold;
                                double balance;
                                try {
                                    balance = list.getData().getBalance();
                                    threshold = list.getData().getBeThreshold();
                                    // User type "1" needs a balance above 10 to go on, and every
                                    // other type a balance above 1; at or below that limit only
                                    // the recharge dialog opens. Above it, a balance at or below
                                    // the user's threshold asks whether to recharge or continue;
                                    // otherwise the charge starts at once. Example: type "2" with
                                    // balance 5 and threshold 20 gives the threshold dialog, while
                                    // a balance of 25 starts charging.
                                    if ("1".equals(new User(StakeGroupDetailActivity.this).getCurrentUser().getUserType())) {
                                        if (balance <= 10) {
                                            new RechargeDialog(StakeGroupDetailActivity.this,mParent);
                                        } else {
                                            if (balance <= threshold) {
                                                new AlertDialog(StakeGroupDetailActivity.this).builder().setMsg("您的余额小于您设置的余额阈值").setCancelable(false)
                                                        .setNegativeButton("马上充钱", new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                StakeGroupDetailActivity.this.startActivity(new Intent(StakeGroupDetailActivity.this, ReChargeActivity.class));
                                                            }
                                                        })
                                                        .setPositiveButton("继续充电", new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                // Continuing starts the charge with the stored js12
                                                                // despite the low balance; recharging opens
                                                                // ReChargeActivity without starting the charge.
                                                                startCharge(stakeId, js12, "https://app.charge-platform.example:9001/phone/cloud/charge/startCharge.p");
                                                            }

                                                        })
                                                        .show();
                                            } else {
                                                startCharge(stakeId, js12, "https://app.charge-platform.example:9001/phone/cloud/charge/startCharge.p");
                                            }
                                        }
                                    } else {
                                        if (balance <= 1) {
                                            new RechargeDialog(StakeGroupDetailActivity.this,  mParent);
                                        } else {
                                            if (balance <= threshold) {
                                                new AlertDialog(StakeGroupDetailActivity.this).builder().setMsg("您的余额小于您设置的余额阈值").setCancelable(false)
                                                        .setNegativeButton("马上充钱", new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                StakeGroupDetailActivity.this.startActivity(new Intent(
                                                                        StakeGroupDetailActivity.this, ReChargeActivity.class));
                                                            }
                                                        })
                                                        .setPositiveButton("继续充电", new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                startCharge(stakeId, js12, "https://app.charge-platform.example:9001/phone/cloud/charge/startCharge.p");
                                                            }

                                                        })
                                                        .show();
                                            } else {
                                                startCharge(stakeId, js12, "https://app.charge-platform.example:9001/phone/cloud/charge/startCharge.p");
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    // A failure while reading the amounts or the user ends the
                                    // flow after the stack trace is printed, and no charge starts.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Banner image loader: path is either a picture URL or a drawable id from upImageData, and
     * Glide loads both; the same drawable serves as placeholder and error image.
     */
    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context)
                    .load(path)
                    .error(R.drawable.zhanweitu)
                    .placeholder(R.drawable.zhanweitu)
                    .into(imageView);
        }
    }

}
