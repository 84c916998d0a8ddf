/*
 * Shows the current user's orders from the unLiquidatedOrder endpoint as cards in a list. onCreate
 * builds the screen only when the network is available and shows a connection view otherwise.
 * intViewEvent sets up the list and its adapter, and the loading dialog opened there closes when
 * the first response arrives. Each onResume calls intDataInternet, which posts the user id and
 * type with the saved token and replaces the adapter's rows with the returned orders. Cards whose
 * order status is "1" open PileChargingActivity with that order's charge id when tapped.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.OutstandingOrderBean;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.control.WorkAvailable;
import privebex.cn.electriccharge_privebex.db.information.User;
import privebex.cn.electriccharge_privebex.ui.Base.BaseActivity;
import privebex.cn.electriccharge_privebex.util.DensityUtil;
import privebex.cn.electriccharge_privebex.util.EmptyUtils.EmptyView;
import privebex.cn.electriccharge_privebex.util.MyBaseStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.quickadapter.BaseAdapterHelper;
import privebex.cn.electriccharge_privebex.util.quickadapter.QuickListAdapter;

/**
 * 当前订单
 */
public class CurrentOrderActivity extends BaseActivity {
    /**
     * Bound in onCreate only on the network-available path; intViewEvent and the response handler
     * both use it.
     */
    @Bind(R.id.plv_history_order_detal)
    ListView mListViewCurrentDetal;
    /**
     * Created once in intViewEvent and refilled by each response, so the response handler needs it
     * to exist before data arrives.
     */
    QuickListAdapter<OutstandingOrderBean.DataBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check runs once; if it fails, the layout, view binding and adapter are not set up
        // for this instance.
        if (WorkAvailable.isNetworkAvailable(this)) {
            setContentView(R.layout.activity_current_order);
            ButterKnife.bind(this);
            setTitle("充电中订单");
            intViewEvent();
            // Closed by dissLoadingProgressDialog in onMyResponse once the load started from
            // onResume answers.
            showLoadingProgressDialog("数据加载中");
        } else {
            setContentView(getConnectionView());
        }
    }

    private void intViewEvent() {
        // Grey divider between order cards; its height is 10dp turned into pixels for this
        // screen's density.
        mListViewCurrentDetal.setDivider(new ColorDrawable(getResources().getColor(R.color.deFFF5F5F5)));
        mListViewCurrentDetal.setDividerHeight(DensityUtil.dip2px(this, 10));  // 该方法单位为px
        adapter = new QuickListAdapter<OutstandingOrderBean.DataBean>(this, R.layout.layout_current_order) {
            @Override
            protected void convert(BaseAdapterHelper helper, final OutstandingOrderBean.DataBean shop, int position) {
                int i = Integer.valueOf(shop.getGunNo()) + 1;
                // The label is chosen in order: orderStatus "1" gives 充电中 (charging) and "2" gives
                // 未结算 (unsettled), both blue; only when the status is neither is unLiquidatedCause
                // checked, where "9" gives 故障 (fault) and "8" or null gives 离线 (offline). Example:
                // status "3" with cause "9" shows 故障.
                if ("1".equals(shop.getOrderStatus())) {
                    helper.setText(R.id.current_order_type, "充电中");
                    Button current_order_type = (Button) helper.getView(R.id.current_order_type);
                    current_order_type.setTextColor(ContextCompat.getColor(context, R.color.blue_title));
                    helper.getView(R.id.current_order_type).setBackground(ContextCompat.getDrawable(context, R.drawable.bg_current_order_blue));
                } else if ("2".equals(shop.getOrderStatus())) {
                    helper.setText(R.id.current_order_type, "未结算");
                    Button current_order_type = (Button) helper.getView(R.id.current_order_type);
                    current_order_type.setTextColor(ContextCompat.getColor(context, R.color.blue_title));
                    helper.getView(R.id.current_order_type).setBackground(ContextCompat.getDrawable(context, R.drawable.bg_current_order_blue));
                } else if ("9".equals(shop.getUnLiquidatedCause())) {
                    helper.setText(R.id.current_order_type, "故障");
                    Button current_order_type = (Button) helper.getView(R.id.current_order_type);
                    current_order_type.setTextColor(ContextCompat.getColor(context, R.color.order_gray));
                    helper.getView(R.id.current_order_type).setBackground(ContextCompat.getDrawable(context, R.drawable.bg_current_order_red));

                } else if (shop.getUnLiquidatedCause() == null || "8".equals(shop.getUnLiquidatedCause())) {
                    helper.setText(R.id.current_order_type, "离线");
                    Button current_order_type = (Button) helper.getView(R.id.current_order_type);
                    current_order_type.setTextColor(ContextCompat.getColor(context, R.color.order_red));
                    helper.getView(R.id.current_order_type).setBackground(ContextCompat.getDrawable(context, R.drawable.bg_current_order_gray));

                }
                // Order code, group name and gun number are set on every card whatever its status;
                // concatenating with "" turns a null group name into the text "null".
                helper.setText(R.id.current_order_id, "订单编号: " + shop.getOrderCode())
                        .setText(R.id.current_order_address, shop.getGroupName() + "")
                        .setText(R.id.current_order_states_gun, shop.getGunSelf() + "号枪");
                // Tapping the card opens PileChargingActivity with the order's chargeUuid under
                // the "chargeid" extra, but only for status "1"; other cards ignore the tap.
                helper.getView(R.id.current_order_linearlayout).setOnClickListener(v -> {
                    if ("1".equals(shop.getOrderStatus())) {
                        Intent intent = new Intent(context, PileChargingActivity.class);
                        intent.putExtra("chargeid", shop.getChargeUuid());
                        context.startActivity(intent);
                    }
                });
                // The status button follows the same rule but, for any other status, shows a toast
                // saying it can't be tapped.
                helper.getView(R.id.current_order_type).setOnClickListener(v -> {
                    if ("1".equals(shop.getOrderStatus())) {
                        Intent intent = new Intent(context, PileChargingActivity.class);
                        intent.putExtra("chargeid", shop.getChargeUuid());
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(CurrentOrderActivity.this, "此状态不可点击", Toast.LENGTH_SHORT).show();
                    }
                });


            }
        };
        mListViewCurrentDetal.setAdapter(adapter);
        mListViewCurrentDetal.setDrawingCacheEnabled(true);
    }

    /**
     * Posts userId and userType, passed through MyOkHttputls.getEncodeMap, with the token saved in
     * SharedPreferences as a header (empty string if none is saved); the request is tagged with
     * this activity.
     */
    private void intDataInternet(String useid) {

        Map<String, String> params = new HashMap<String, String>();
        //封装请求参数
        params.put("userId", useid);
        params.put("userType",
                new User(this).getCurrentUser().getUserType());
        OkHttpUtils.post().addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(params))
                .url("https://app.charge-platform.example:9001/phone/cloud/charge/unLiquidatedOrder.p")
                .tag(this)
                .build()
                .execute(new MyBaseStringCallback(this) {
                    @Override
                    public void doErrorThings() {

                    }

                    @Override
                    public void onMyResponse(String response) {
                        Gson gson = new Gson();
                        String string = MyOkHttputls.getInfo(response).toString();
                        // The text returned by MyOkHttputls.getInfo is parsed into
                        // OutstandingOrderBean with Gson.
                        OutstandingOrderBean list = gson.fromJson(string, OutstandingOrderBean.class);
                        //先判断网络层返回码是否正常
                        if (null != list.getResultCode() && list.getResultCode().equals(StatusCode.SUCCESS_CODE)) {
                            // With a success code and at least one order, the old rows are cleared
                            // before the new ones are added, so repeated onResume loads never
                            // duplicate rows.
                            if (null != list.getData() && list.getData().size() > 0) {
                                adapter.clear();
                                adapter.addAll(list.getData());
                            } else {
                                // An empty or missing data list clears the rows and shows the
                                // empty-state view on the list.
                                adapter.clear();
                                EmptyView.setEmptyView(CurrentOrderActivity.this, mListViewCurrentDetal,
                                        "暂时还没有任何订单消息……o(>_<)o");
                            }
                        } else {
                            // Any other result code shows the server's msg in a short toast and
                            // leaves the current rows as they are.
                            ToastUtils.showShort(getApplicationContext(), list.getMsg()
                                    .toString());
                        }
                        // Runs after both branches, so the loading dialog closes whether or not
                        // the result code was a success.
                        dissLoadingProgressDialog();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the activity comes to the foreground, including the first start and
        // every return from PileChargingActivity, so the cards show the latest order states.
        intDataInternet(new User(this).getCurrentUser().getUUID());
    }
}
