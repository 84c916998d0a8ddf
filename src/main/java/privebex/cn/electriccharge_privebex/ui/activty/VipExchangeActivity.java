/*
 * Shows the member's usable points and a list of items that points can be exchanged for, each with
 * a button that opens the exchange detail screen. Loading is chained: initData shows a progress
 * dialog and requests the user profile, and only a successful profile response fills the points
 * label, saves the points to shared preferences and then requests the exchange list. The list
 * callback fills the adapter and closes the dialog. The toolbar's right text opens the exchange
 * record screen, and a "vip_exchange" string posted on the default EventBus closes this screen.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.AllUseInfoBean;
import privebex.cn.electriccharge_privebex.bean.VipEcchangeList;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.MyStringCallback;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;
import privebex.cn.electriccharge_privebex.util.quickadapter.BaseAdapterHelper;
import privebex.cn.electriccharge_privebex.util.quickadapter.QuickListAdapter;

//会员兑换

public class VipExchangeActivity extends ToobarBaseActivity {


    TextView vipexchangeUesfulNumber;
    ListView vipexchangeListview;
    TextView tvLayoutNoneTitle;
    LinearLayout layoutNoneEmptyview;
    /**
     * Built in intView before any request is sent, so the list callback can append to it.
     */
    QuickListAdapter<VipEcchangeList.DataBean.ListBean> adapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_vip_exchange;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the view fields through the generated ViewBinder, then registers for EventBus
        // events; onDestroy undoes the registration.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        intView();
        // The list request callback dismisses this dialog, both on error and on response. A failed
        // profile request dismisses it too.
        showLoadingProgressDialog("获取中");
        //请求个人信息
        getPersionInformation();
    }


    /**
     * Sets up the toolbar title and record link, the empty-view text, and an adapter whose rows
     * show the item name and the points it needs.
     */
    private void intView() {
        getToolbarTitle().setVisibility(View.VISIBLE);
        getToolbarTitle().setText("积分兑换");
        getToolbar_right_Tv().setVisibility(View.VISIBLE);
        getToolbar_right_Tv().setText("兑换记录");
        getToolbar_right_Tv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //兑换记录

                startActivity(VipExchangeRecordActivity.class);
            }
        });
        tvLayoutNoneTitle.setText("暂时还没有积分可兑换……o(>_<)o");

        adapter = new QuickListAdapter<VipEcchangeList.DataBean.ListBean>(VipExchangeActivity.this,
                R.layout.layout_vip_exchange_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, final VipEcchangeList.DataBean.ListBean shop, int position) {
                helper
                        .setText(R.id.vip_exchage_title, "" + shop.getName())
                        .setText(R.id.vip_exchage_how_mouch, "  满" + shop.getPoints() + "积分可兑换");
                // The click listener captures this row's item, so the detail screen receives that
                // item's id as couponId, plus its name and points.
                helper.getView(R.id.vip_exchage_goto).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent in = new Intent(VipExchangeActivity.this, VipExchangDetalActivity.class);
                        in.putExtra("couponId", shop.getId());
                        in.putExtra("name", shop.getName());
                        in.putExtra("points", shop.getPoints());
                        startActivity(in);
                    }
                });
            }
        };
        vipexchangeListview.setDrawingCacheEnabled(true);
        vipexchangeListview.setAdapter(adapter);
    }
    //请求列表信息
    private void intDataInternet() {
        // Asks only for page 1 with a page size of 30; no other page is requested on this screen.
        Map<String, String> map = new HashMap<>();
        map.put("pageno", "1");
        map.put("pagesize", "30");
        map.put("userId", UseUtils.getUseID(this));
        PostFormBuilder p = OkHttpUtils.post();
        // The token header is read from shared preferences and falls back to an empty string when
        // none is saved.
        p.addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""));
        p.params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlGetGoodsList())
                .tag(this)
                .build()
                .execute(new MyStringCallback(this) {
                    @Override
                    public void doErrorThings() {
                        dissLoadingProgressDialog();
                    }

                    @Override
                    public void onMyResponse(String response) {
                        //解析数据
                        Gson gson = new Gson();
                        VipEcchangeList mBean = gson.fromJson(MyOkHttputls.getInfo(response).toString(), VipEcchangeList.class);
                        // The null check comes first, so a response without a result code goes to
                        // the toast branch instead of throwing.
                        if (mBean.getResultCode() != null && mBean.getResultCode().equals(StatusCode.SUCCESS_CODE)) {
                            // A null data object and an empty list both count as having no
                            // exchangeable items, and in either case the empty view is shown
                            // instead.
                            if (mBean.getData() != null && mBean.getData().getList().size() > 0) {
                                layoutNoneEmptyview.setVisibility(View.GONE);
                                adapter.addAll(mBean
                                        .getData().getList());
                            } else {
                                layoutNoneEmptyview.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ToastUtils.showShort(getApplicationContext(), mBean.getMsg().toString());
                        }
                        // Runs after either branch, so the dialog closes on every parsed response,
                        // including one with a non-success code.
                        dissLoadingProgressDialog();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every String posted to the default EventBus, on the main thread. Only the value
     * "vip_exchange" closes this screen, and other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgInfoEvent(String name) {
        if (name.equals("vip_exchange")) {
            finish();
        }
    }
    //获取个人信息
    public void getPersionInformation() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", UseUtils.getUseID(this));
        map.put("userType", UseUtils.getUseType(this));
        PostFormBuilder p = OkHttpUtils.post();
        p.addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""));
        p.params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlAllUserInfo())
                .tag(this)
                .build()
                .execute(new MyNewStringCallback(this) {
                    @Override
                    public void doErrorThings() {
                        dissLoadingProgressDialog();
                    }

                    @Override
                    public void doErrorCodeThings(String s) {
                        // An error result code closes the dialog and shows the returned text s in
                        // a toast; no list request follows.
                        dissLoadingProgressDialog();
                        ToastUtils.showPostEvaluatToast(VipExchangeActivity.this, s);
                    }

                    @Override
                    public void doNoneThings() {

                    }

                    // Only a successful profile response reaches here. The points value is shown
                    // and saved under StatusCode.pointsVal, and only then is the exchange list
                    // requested, so the list never loads if the profile request fails.
                    @Override
                    public void onMyResponse(String response) {
                        Gson gson = new Gson();
                        AllUseInfoBean mbean = gson.fromJson(response,
                                AllUseInfoBean.class);
                        vipexchangeUesfulNumber.setText("可用积分" + mbean.getData().getPointsVal());
                        //保存可用积分
                        SharedPreferencesUtils.setParam(VipExchangeActivity.this, StatusCode.pointsVal, mbean.getData().getPointsVal());
                        intDataInternet();
                    }
                });
    }
}
