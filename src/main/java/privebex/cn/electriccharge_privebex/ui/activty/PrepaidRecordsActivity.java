/*
 * Lists the user's recharge records page by page inside an XRefreshView. Pull-down reloads page 1
 * and pull-up fetches the next page, each after a 300 ms delay. Every request posts the user id,
 * page number, a page size of 10 and the stored token. The response either replaces or extends the
 * list behind the adapter, depending on the aBooleanLoad flag set just before the request. An
 * empty result shows the empty-state view when nothing is listed, or else reports that there is no
 * more data.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.adapter.ReChargeRecordAdapter;
import privebex.cn.electriccharge_privebex.bean.ReChargeRecordBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.util.CustomFooterView;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.MyStringCallback;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;

/**
 * 充值记录
 */

public class PrepaidRecordsActivity extends ToobarBaseActivity {
    StickyListHeadersListView fragmentRepairOrderStickList;
    XRefreshView xRefreshView;
    TextView tvLayoutNoneTitle;
    LinearLayout layoutNoneEmptyview;
    ImageView ivLayoutNoneTupian;
    /**
     * Static so the time survives across instances of this screen and is restored into the refresh
     * view on the next open.
     */
    public static long lastRefreshTime;
    private List<ReChargeRecordBean.DataBean.ListBean> listBeanArrayList = new ArrayList<>();
    /**
     * False for a refresh (replace rows) and true for a load-more (append rows); it also decides
     * whether a failed request rolls pageNum back.
     */
    Boolean aBooleanLoad;
    /**
     * Page last requested, reset to 1 on refresh and raised by one for each load-more.
     */
    int pageNum;
    String useid;
    ReChargeRecordAdapter reChargeRecordAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_prepaid_records;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        getToolbarTitle().setText("充值记录");
        useid = UseUtils.getUseID(this);
        initDataView();
    }

    private void initDataView() {
        tvLayoutNoneTitle.setText("还没有充值记录");
        ivLayoutNoneTupian.setImageResource(R.drawable.prepaid_records);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.restoreLastRefreshTime(lastRefreshTime);
        xRefreshView.setMoveHeadWhenDisablePullRefresh(true);
        // With auto refresh enabled, opening the screen triggers onRefresh, which sets pageNum and
        // aBooleanLoad before the first request is sent.
        xRefreshView.setAutoRefresh(true);
        xRefreshView.setCustomFooterView(new CustomFooterView(this));
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Paging starts at 1. A successful response to a refresh replaces the rows
                        // instead of appending.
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
                        // Advances before the request; if it fails, doErrorThings steps it back.
                        // For example, if page 3 fails, pageNum returns to 2 and the next pull
                        // asks for 3 again.
                        pageNum++;
                        aBooleanLoad = true;
                        intDataInternet(useid, pageNum, 10);
                    }
                }, 300);
            }
        });
        reChargeRecordAdapter = new ReChargeRecordAdapter(this, listBeanArrayList);
        fragmentRepairOrderStickList.setDrawingCacheEnabled(true);
        fragmentRepairOrderStickList.setAdapter(reChargeRecordAdapter);
    }

    //请求数据
    private void intDataInternet(final String userid, int pageno, int pagesize) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userid);
        params.put("pageno", "" + pageno);
        params.put("pagesize", "" + pagesize);
        // The token comes from shared preferences, defaulting to an empty string when none is
        // stored, and is sent as the token header.
        String token = (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, "");
        OkHttpUtils
                .post()
                .addHeader("token", token).
                params(MyOkHttputls.getEncodeMap(params))
                .url(NetworkPortUrl.INSTANCE.getUrlgetRechargeNew())
                .tag(this)
                .build()
                .execute(new MyStringCallback(this) {
                    @Override
                    public void onMyResponse(String response) {
                        String json = MyOkHttputls.getInfo(response).toString();
                        Gson gson = new Gson();
                        ReChargeRecordBean reChargeRecordBean = gson.fromJson(json, ReChargeRecordBean.class);
                        if (reChargeRecordBean.getResultCode() != null && reChargeRecordBean.getResultCode().equals(StatusCode.SUCCESS_CODE)) {
                            // On a refresh the old rows are cleared before the new page is
                            // appended, so page 1 replaces the list instead of adding to it.
                            if (!aBooleanLoad) {
                                listBeanArrayList.clear();
                                reChargeRecordAdapter.notifyDataSetChanged();
                            }
                            // Rows are appended only when data exists, its list is non-empty and
                            // its reported size is above 0; otherwise the empty branch runs.
                            if (reChargeRecordBean.getData() != null && reChargeRecordBean.getData().getList().size() > 0 && reChargeRecordBean.getData().getSize() > 0) {
                                listBeanArrayList.addAll(reChargeRecordBean.getData().getList());
                                reChargeRecordAdapter.notifyDataSetChanged();
                                layoutNoneEmptyview.setVisibility(View.GONE);
                            } else {//暂无数据，
                                // With no rows at all the empty-state view appears; with rows
                                // already listed, an empty page means the end, so a toast says
                                // there is no more data and loading is marked complete.
                                if (reChargeRecordAdapter.getCount() <= 0) {
                                    layoutNoneEmptyview.setVisibility(View.VISIBLE);
                                } else {
                                    ToastUtils.showPostEvaluatToast(PrepaidRecordsActivity.this, "暂无更多数据");
                                    xRefreshView.setLoadComplete(true);
                                }
                            }
                        } else {   //提示错误信息
                            ToastUtils.showPostEvaluatToast(PrepaidRecordsActivity.this, reChargeRecordBean.getMsg().toString());
                        }
                        // Both stop calls run after every response, success or not, so neither
                        // indicator is left spinning; the refresh time is saved between them for
                        // the next open.
                        xRefreshView.stopRefresh();
                        lastRefreshTime = xRefreshView.getLastRefreshTime();
                        xRefreshView.stopLoadMore();
                    }

                    @Override
                    public void doErrorThings() {
                        // Only a load-more undoes its page increment; a refresh always restarts at
                        // 1, so it needs no rollback.
                        if (aBooleanLoad) {
                            pageNum--;
                        }
                        xRefreshView.stopRefresh();
                        xRefreshView.stopLoadMore();
                    }

                });
    }
}
