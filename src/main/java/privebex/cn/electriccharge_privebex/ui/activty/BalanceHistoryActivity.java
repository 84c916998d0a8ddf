/*
 * Shows the current user's recharge history in a list. onCreate sets the layout, binds views,
 * builds the adapter, then shows a loading dialog and posts the user id to the recharge endpoint.
 * The response is passed through getInfo and parsed. It then fills the adapter, shows an empty
 * view, or toasts the server's error. The dialog is closed on both the transport-error and
 * response paths.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.ReChargeRecordBean;
import privebex.cn.electriccharge_privebex.db.information.User;
import privebex.cn.electriccharge_privebex.ui.Base.BaseActivity;
import privebex.cn.electriccharge_privebex.util.DensityUtil;
import privebex.cn.electriccharge_privebex.util.EmptyUtils.EmptyView;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.quickadapter.BaseAdapterHelper;
import privebex.cn.electriccharge_privebex.util.quickadapter.QuickListAdapter;

public class BalanceHistoryActivity extends BaseActivity {


    @Bind(R.id.listview_BalanceHistory)
    ListView listviewBalanceHistory;
    QuickListAdapter<ReChargeRecordBean.DateListBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_history);
        ButterKnife.bind(this);
        setTitle("充值记录");
        // initPull must run before initData so the adapter exists when the response callback uses
        // it; both rely on the views bound just above.
        initPull();
        initData();
    }

    private void initData() {
        showLoadingDialog("加载数据中");
        intDataInternet(new User(this).getCurrentUser().getUUID());
    }

    private void initPull() {
        listviewBalanceHistory.setDivider(new ColorDrawable(ContextCompat.getColor(this, R.color.deFFF5F5F5)));
        listviewBalanceHistory.setDividerHeight(DensityUtil.dip2px(this, 10));
        adapter = new QuickListAdapter<ReChargeRecordBean.DateListBean>(this, R.layout.layout_balancehistory_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, ReChargeRecordBean.DateListBean shop, int position) {
                helper.setText(R.id.balance_history_time, shop.getApproveDate()).setText(R.id.balance_history_money, "金额: " + shop.getCash())
                        .setText(R.id.balance_history_time2, "充值时间: " + shop.getApproveDate());
                // The constant is on the left, so a null cashtype falls to the last branch: "0"
                // shows the Alipay label, "1" the WeChat label, and anything else, including null,
                // the other-method label.
                if ("0".equals(shop.getCashtype())) {
                    helper.setText(R.id.balance_history_way, "充值方式: 支付宝充值");
                } else if ("1".equals(shop.getCashtype())) {
                    helper.setText(R.id.balance_history_way, "充值方式: 微信充值");
                } else {
                    helper.setText(R.id.balance_history_way, "充值方式: 其他方式充值");
                }
            }
        };
        listviewBalanceHistory.setDrawingCacheEnabled(true);
        listviewBalanceHistory.setAdapter(adapter);
    }

    private void intDataInternet(String useid) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", useid);
        // Only the user id is sent, with no paging, so a single response carries the whole
        // history.
        OkHttpUtils.post().params(MyOkHttputls.getEncodeMap(map)).url("https://api.evcharge.example:9001/phone/appapi/recharge/getRecharge.p").
                tag(this).build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure shows a generic retry toast and still closes the
                        // loading dialog opened in initData.
                        ToastUtils.showShort(getApplicationContext(), "后台数据异常，请稍后重试");
                        dissLoadingProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        // Gson parses the output of getInfo, not the raw response text.
                        String string = MyOkHttputls.getInfo(response);
                        ReChargeRecordBean list = gson.fromJson(string, ReChargeRecordBean.class);
                        // With the literal first, a missing result does not throw and goes to the
                        // error branch.
                        if ("success".equals(list.getResult())) {
                            // Clearing first makes a repeated response replace rows rather than
                            // duplicate them; a missing or empty list leaves the adapter empty and
                            // shows the placeholder.
                            adapter.clear();
                            if (list.getDateList() != null && list.getDateList().size() > 0) {
                                adapter.addAll(list.getDateList());
                            } else {
                                EmptyView.setEmptyView(BalanceHistoryActivity.this, listviewBalanceHistory, "暂无充值记录哦……o(>_<)o");
                            }
                        } else {
                            ToastUtils.showShort(BalanceHistoryActivity.this, list.getError_remark());
                        }
                        // Runs after both branches, so the dialog closes on success and on a
                        // server-reported failure.
                        dissLoadingProgressDialog();
                    }
                });
    }
}
