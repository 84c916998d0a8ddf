/*
 * Lists charging stations near the cached location for the current user. onCreate binds the list
 * view and builds the adapter in initData, then shows a loading dialog and posts the user id with
 * the cached longitude and latitude. A success result code appends the returned stations to the
 * adapter, and any other code shows the server message as a toast. Each row shows name, address,
 * distance, free fast and slow charger counts, prices and labels. Its buttons open navigation,
 * booking or station detail. The no-location branch and both request callbacks each dismiss the
 * loading dialog.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.NearListBean;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.db.information.Position;
import privebex.cn.electriccharge_privebex.db.information.User;
import privebex.cn.electriccharge_privebex.ui.Base.BaseActivity;
import privebex.cn.electriccharge_privebex.util.ACache;
import privebex.cn.electriccharge_privebex.util.DensityUtil;
import privebex.cn.electriccharge_privebex.util.MyBaseStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.quickadapter.BaseAdapterHelper;
import privebex.cn.electriccharge_privebex.util.quickadapter.QuickListAdapter;
import privebex.cn.electriccharge_privebex.view.NavigationView;
import privebex.cn.electriccharge_privebex.view.WarpLinearLayout;

public class NearStakesActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
    @Bind(R.id.near_states_list)
    ListView nearStatesList;
    QuickListAdapter<NearListBean.DataBean> adapter;
    /**
     * Pixel width threshold for the address text, assigned in onCreate and read by convert when a
     * row is bound.
     */
    int weght;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_states);
        // Binding must come before initData, which styles nearStatesList and sets its adapter.
        ButterKnife.bind(this);
        setTitle("附近电站");
        initData();
        // The dialog is shown before the request and is dismissed in the response or error
        // callbacks, or at once when no location is cached.
        showLoadingProgressDialog("获取数据中");
        final User user = new User(NearStakesActivity.this);
        intDataInternet(user.getCurrentUser().getUUID());
        // Three quarters of the window width minus 10dp, with integer division first: a 1080px
        // window at density 3 gives 1080/4*3 = 810, minus 30, so 780.
        weght = DensityUtil.getWindowWidth(this) / 4 * 3 - DensityUtil.dip2px(NearStakesActivity.this, 10);
    }

    private void initData() {
        // Rows are separated by a 10dp gap drawn in a solid color.
        nearStatesList.setDivider(new ColorDrawable(ContextCompat.getColor(this, R.color
                .deFFF5F5F5)));
        nearStatesList.setDividerHeight(DensityUtil.dip2px(NearStakesActivity.this, 10));
        adapter = new QuickListAdapter<NearListBean.DataBean>(NearStakesActivity.this, R
                .layout.layout_my_near_list_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, NearListBean.DataBean item, int
                    position) {
                // The address is measured at text size 12. When it reaches the threshold, the row
                // container gets a 10dp top padding; otherwise the padding is reset to 0, so a
                // reused row view does not keep the padding from an earlier item.
                float textWidth = DensityUtil.getTextWidth(NearStakesActivity.this, item
                        .getGroupAddress(), 12);
                if (textWidth >= weght) {
                    LinearLayout linearLayout = helper.getView(R.id.layout_charge_boot);
                    linearLayout.setPadding(0, DensityUtil.dip2px(NearStakesActivity.this, 10), 0, 0);
                } else {
                    LinearLayout linearLayout = helper.getView(R.id.layout_charge_boot);
                    linearLayout.setPadding(0, 0, 0, 0);
                }
                // Distance gets a "km" suffix, and the fast and slow counts come from the free DC
                // and AC stake counts. The last call in the chain returns the navigation button so
                // its click handler can be set.
                helper.setText(R.id.my_collect_charging_station_addres, "" + item.getGroupName()).setText(R.id
                        .my_collect_charging_station_detal, item.getGroupAddress()).setText(R.id
                        .my_collect_charging_station_juli, item.getCalDistance() + "km").setText(R.id
                        .my_collect_charging_station_quick_charge, "  快充 " + item
                        .getStakeDcFree() + "个").setText(R.id
                        .my_collect_charging_station_slow_filling, "  慢充 " + item
                        .getStakeAcFree() + "个").getView(R.id.my_collect_charging_station_go_gaode)
                        .setOnClickListener(v -> {

                            // Longitude comes first, and both coordinates are turned into strings
                            // by concatenation.
                            Position location = new Position(item.getLongtitude() + "", item.getLatitude() + "");
                            NavigationView navigationView = new NavigationView(location, NearStakesActivity.this);
                            navigationView.createView();

                        });
                helper.getView(R.id.my_collect_charging_station_book_recharge).setOnClickListener(v -> {
                    Intent intent = new Intent(NearStakesActivity.this, QuickOrderActivity.class);
                    // The booking screen gets the station uuid under the key "groupid". The detail
                    // screens below get the same uuid under "groupUuid".
                    intent.putExtra("groupid", item.getUuid());
                    startActivity(intent);
                });
                helper.getView(R.id.my_collection).setOnClickListener(v -> {
                    Intent intent = new Intent(NearStakesActivity.this, StakeGroupDetailActivity.class);
                    intent.putExtra("groupUuid", item.getUuid());
                    startActivity(intent);
                });
                // This listener and the one above open the same detail screen, so tapping either
                // area behaves the same.
                helper.getView(R.id.layout_charge_detal).setOnClickListener(v -> {
                    Intent intent = new Intent(NearStakesActivity.this, StakeGroupDetailActivity.class);
                    intent.putExtra("groupUuid", item.getUuid());
                    startActivity(intent);
                });
                // When the price equals this literal, it is shown as is; any other value gets the
                // per-unit price suffix.
                if ("未知".equals(item.getGroupChargePrice())) {
                    helper.setText(R.id.my_collect_charging_station_chongdain_money, item.getGroupChargePrice());
                } else {
                    helper.setText(R.id.my_collect_charging_station_chongdain_money, item.getGroupChargePrice() + "元/度");
                }
                helper.setText(R.id.my_collect_charging_station_park_money, item.getParkPrice());
                WarpLinearLayout view = (WarpLinearLayout) helper.getView(R.id.warp_linear_activity_main_detail);
                // Clearing first stops labels from earlier binds of this view from piling up,
                // since the loop below adds one TextView per label each time.
                view.removeAllViews();
                // The label area is hidden when the list is empty. getLabel is called without a
                // null check, so it must return a list.
                helper.getView(R.id.warp_linear_activity_main_detail).setVisibility(item.getLabel().size() == 0 ? View.GONE : View
                        .VISIBLE);
                for (int i = 0; i < item.getLabel().size(); i++) {
                    TextView textView = new TextView(NearStakesActivity.this);
                    // Padding and text size are raw values here: padding in pixels, text size in
                    // the default unit.
                    textView.setPadding(10, 2, 10, 2);
                    textView.setTextColor(ContextCompat.getColor(NearStakesActivity.this, R.color
                            .deFF56D07D));
                    textView.setBackground(ContextCompat.getDrawable(NearStakesActivity.this, R.drawable
                            .bg_collection_bianqian));
                    textView.setText(item.getLabel().get(i));
                    textView.setTextSize(11);
                    view.addView(textView);
                }
            }
        };
        nearStatesList.setDrawingCacheEnabled(true);
        nearStatesList.setAdapter(adapter);
    }

    private void intDataInternet(String useid) {
        Map<String, String> map = new HashMap<>();
        // The user id is always sent. The coordinates are added only when a cached longitude
        // exists.
        map.put("userid", useid);
        // Only the cached longitude is checked. Without it, no request is sent, the dialog is
        // dismissed and a toast is shown.
        if (ACache.get(getApplicationContext()).getAsString("long") == null) {
            dissLoadingProgressDialog();
            ToastUtils.show(NearStakesActivity.this, "您的app定位失败，请检查网络或者定位权限");
        } else {
            map.put("calLongtitude", ACache.get
                    (getApplicationContext()).getAsString("long"));
            map.put("calLatitude", ACache.get
                    (getApplicationContext()).getAsString("lat"));
            // The token comes from shared preferences and defaults to "". Parameters pass through
            // getEncodeMap, and tag(this) ties the call to this activity.
            OkHttpUtils.post().addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication
                    (), StatusCode.token, "")).params(MyOkHttputls.getEncodeMap(map)).url(
                    "https://app.evcharge.example:9001/phone/cloud/stake/nearGroup.p").tag(this).build().execute(new MyBaseStringCallback(NearStakesActivity.this) {
                @Override
                public void onMyResponse(String response) {
                    Gson gson = new Gson();
                    String info = MyOkHttputls.getInfo(response);
                    // The raw response goes through MyOkHttputls.getInfo before Gson parses it
                    // into a NearListBean.
                    NearListBean bean = gson.fromJson(info, NearListBean.class);
                    if (StatusCode.SUCCESS_CODE.equals(bean.getResultCode())) {
                        if (bean.getData() != null) {
                            // addAll appends to what the adapter already holds. This request runs
                            // once per onCreate, so the list is filled once.
                            adapter.addAll(bean.getData());
                        }
                    } else ToastUtils.show(getApplicationContext(), bean.getMsg());
                    // The dialog is dismissed on both the success and the failure result code.
                    dissLoadingProgressDialog();
                }

                @Override
                public void doErrorThings() {
                    // On a failed request the list stays empty and no message is shown here.
                    dissLoadingProgressDialog();
                }

            });
        }


    }

}
