/*
 * Lists the member's points exchange records ten at a time in a pull-to-refresh list. A pull-down
 * refresh clears the adapter and reloads page 1, while load-more advances pageNum and appends the
 * next page. Both go through intDataInternet, whose callback appends rows, toggles the empty view,
 * marks the end of the data and stops the refresh indicators. pageNum and aBooleanLoad are shared
 * between the listener and the callback so that a failed load-more can roll its page number back.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.HashMap;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.VipExRecordBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.util.IpUtils;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.MyStringCallback;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;
import privebex.cn.electriccharge_privebex.util.quickadapter.BaseAdapterHelper;
import privebex.cn.electriccharge_privebex.util.quickadapter.QuickListAdapter;

//兑换记录
public class VipExchangeRecordActivity extends ToobarBaseActivity {

    /**
     * Static, so the time of the last completed refresh outlives this activity instance and is
     * restored into the refresh view the next time the screen opens.
     */
    public static long lastRefreshTime;

    ListView fragmentRepairOrderStickList;
    XRefreshView xRefreshView;
    TextView tvLayoutNoneTitle;
    LinearLayout layoutNoneEmptyview;
    String useid;
    /**
     * True while the pending request is a load-more and false for a refresh; it stays null until
     * the first request.
     */
    Boolean aBooleanLoad;
    /**
     * The page last requested, reset to 1 on refresh; for example, after two load-mores it is 3.
     */
    int pageNum;
    ImageView ivLayoutNoneTupian;

    QuickListAdapter<VipExRecordBean.DataBean.ListBean> adapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_vip_exchange_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void initData() {
        getToolbarTitle().setVisibility(View.VISIBLE);
        getToolbarTitle().setText("兑换记录");
        tvLayoutNoneTitle.setText("还没有兑换记录");
        ivLayoutNoneTupian.setImageResource(R.drawable.no_jifen_duihuang_iv);

        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.restoreLastRefreshTime(lastRefreshTime);
        xRefreshView.setMoveHeadWhenDisablePullRefresh(true);
        // No request is made directly in this method; page 1 is loaded only through the listener's
        // onRefresh.
        xRefreshView.setAutoRefresh(true);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing before the reload keeps a refresh from duplicating rows, and
                        // resetting pageNum to 1 restarts paging.
                        adapter.clear();
                        pageNum = 1;
                        aBooleanLoad = false;
                        intDataInternet(useid, pageNum, 10);
                    }
                }, 300);

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page number is advanced before the request. If the request fails,
                        // doErrorThings decrements it so the next load-more asks for the same page
                        // again.
                        pageNum++;
                        aBooleanLoad = true;
                        intDataInternet(useid, pageNum, 10);
                    }
                }, 300);
            }
        });
        adapter = new QuickListAdapter<VipExRecordBean.DataBean.ListBean>(VipExchangeRecordActivity.this,
                R.layout.layout_vip_exc_record_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, VipExRecordBean.DataBean.ListBean bean, int position) {
                helper
                        .setText(R.id.vip_exchange_record_name, "" + bean.getGoodsName())
                        .setText(R.id.vip_exchange_record_jifen, "" + bean.getPoints()+"积分兑换")
                        .setText(R.id.vip_exchange_record_danhao, "单号："+bean.getOrderId())
                        .setText(R.id.vip_exchange_record_time, "" + bean.getExchangeTime());

            }
        };
        fragmentRepairOrderStickList.setDrawingCacheEnabled(true);
        fragmentRepairOrderStickList.setAdapter(adapter);
    }

    private void intDataInternet(String useId, int pageNo, int pageSize) {
        Map<String, String> map = new HashMap<>();
        // memberId is read from UseUtils; the page number and size are sent as decimal strings,
        // for example "2" and "10".
        map.put("memberId", UseUtils.getUseID(this));
        map.put("pageno", pageNo + "");
        map.put("pagesize", pageSize + "");
        PostFormBuilder p = OkHttpUtils.post();
        // Sends the stored token, empty if none is saved, and the device IP address as request
        // headers.
        p.addHeader("token", (String) SharedPreferencesUtils
                .getParam(myApplication.getApplication(), StatusCode.token, ""));
        p.addHeader("ip", IpUtils.getIPAddress(this));

        p.params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlGetExchangeLogs())
                .tag(this)
                .build()
                .execute(new MyStringCallback(VipExchangeRecordActivity.this) {
                    @Override
                    public void doErrorThings() {
                        // Boolean.TRUE.equals copes with aBooleanLoad still being null. The page
                        // is rolled back only for a load-more: if page 2 fails, pageNum drops from
                        // 2 to 1 so the next load-more retries page 2.
                        if (Boolean.TRUE.equals(aBooleanLoad)) {
                            pageNum--;
                        }
                        xRefreshView.stopRefresh();
                        xRefreshView.stopLoadMore();
                    }

                    @Override
                    public void onMyResponse(String response) {

                        //解析数据
                        Gson gson = new Gson();
                        VipExRecordBean mBean = gson.fromJson(MyOkHttputls.getInfo(response), VipExRecordBean.class);
                        if (mBean.getResultCode() != null && mBean.getResultCode().equals(StatusCode.SUCCESS_CODE)) {
                            // Rows are appended only when data is present, its list is non-empty
                            // and its size field is above zero.
                            if (mBean.getData() != null && mBean.getData().getList().size() > 0&&mBean.getData().getSize()>0) {
                                adapter.addAll(mBean
                                        .getData().getList());
                                layoutNoneEmptyview.setVisibility(View.GONE);
                            } else {
                                // An empty page with no rows shown means there are no records at
                                // all. An empty page after earlier rows means paging has reached
                                // the end, so loading is marked complete.
                                if(adapter.getCount()<=0) {
                                    layoutNoneEmptyview.setVisibility(View.VISIBLE);
                                }else{
                                    xRefreshView.setLoadComplete(true);
                                }

                            }
                        } else {
                            // A non-success result code only shows the returned message; rows
                            // already in the adapter are kept.
                            ToastUtils.showShort(getApplicationContext(), mBean.getMsg().toString());

                        }
                        xRefreshView.stopRefresh();
                        // Saved after stopRefresh, so the static field holds the time of this
                        // completed refresh.
                        lastRefreshTime = xRefreshView.getLastRefreshTime();
                        xRefreshView.stopLoadMore();
                    }
                });
    }
}
