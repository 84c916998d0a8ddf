/*
 * Shows the user's balance details as a paged, pull-to-refresh sticky-header list. initData reads
 * the user id and calls initDataView, which configures the refresh view, installs a listener and
 * attaches the adapter to the shared listBeanArrayList. Each refresh or load-more posts a call to
 * intDataInternet with the current pageNum, 300 ms later. Its callback appends the returned page
 * to the list, toggles the empty-state layout and stops the refresh indicators. The five view
 * fields are assigned by the generated view binder before initData uses them.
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
 * <p>
 * 功能描述：余额明细的页面
 * </p>
 */

public class BalanceSubsidiaryActivity extends ToobarBaseActivity {
    String useid;
    StickyListHeadersListView fragmentRepairOrderStickList;
    XRefreshView xRefreshView;
    TextView tvLayoutNoneTitle;
    LinearLayout layoutNoneEmptyview;
    ImageView ivLayoutNoneTupian;

    private List<ReChargeRecordBean.DataBean.ListBean> listBeanArrayList = new ArrayList<>();
    ReChargeRecordAdapter reChargeRecordAdapter;
    /**
     * Null until the first refresh or load-more runs. True marks the pending request as a
     * load-more, which doErrorThings uses to roll pageNum back.
     */
    Boolean aBooleanLoad;
    /**
     * Starts at 0 and is set to 1 by each refresh; each load-more adds one, so the page numbers
     * sent to the server count from 1.
     */
    int pageNum;
    /**
     * Static, so the last refresh time outlives this activity instance and is restored by the next
     * one opened in the same process.
     */
    public static long lastRefreshTime;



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
        getToolbarTitle().setText("余额明细");
        useid = UseUtils.getUseID(this);
        initDataView();
    }

    private void initDataView() {
        tvLayoutNoneTitle.setText("还没有余额明细");
        ivLayoutNoneTupian.setImageResource(R.drawable.prepaid_records);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setPullLoadEnable(true);

        //恢复上次刷新的时间
        xRefreshView.restoreLastRefreshTime(lastRefreshTime);
        xRefreshView.setMoveHeadWhenDisablePullRefresh(true);
        // The adapter is created only after this call. That works because both listener callbacks
        // post their work 300 ms later on the main thread, after initDataView has returned and
        // reChargeRecordAdapter is set.
        xRefreshView.setAutoRefresh(true);
        CustomFooterView customFooterView = new CustomFooterView(this);
        xRefreshView.setCustomFooterView(customFooterView);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                new Handler().postDelayed(() -> {
                    pageNum = 1;
                    aBooleanLoad = false;
                    // The list is cleared and the adapter notified before the request is sent, so
                    // a refresh that fails leaves an empty list rather than the previous rows.
                    listBeanArrayList.clear();
                    reChargeRecordAdapter.notifyDataSetChanged();
                    intDataInternet(useid, pageNum);
                }, 300);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(() -> {
                    // Example: after a refresh pageNum is 1, so the first load-more requests page
                    // 2 and the next one page 3.
                    pageNum = pageNum + 1;
                    aBooleanLoad = true;
                    intDataInternet(useid, pageNum);
                }, 300);
            }
        });
        reChargeRecordAdapter = new ReChargeRecordAdapter(this, listBeanArrayList);
        fragmentRepairOrderStickList.setDrawingCacheEnabled(true);
        fragmentRepairOrderStickList.setAdapter(reChargeRecordAdapter);

    }

    private void intDataInternet(String userId, int pages) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("pageno", pages + "");
        // Requests ten rows per page. pageno is sent as a decimal string, e.g. "2" for the second
        // page.
        map.put("pagesize", "10");

        OkHttpUtils
                .post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlgetConsume())
                .tag(this)
                .build()
                .execute(new MyStringCallback(this) {
                    @Override
                    public void onMyResponse(String response) {
                        ReChargeRecordBean reChargeRecordBean = new Gson().fromJson(MyOkHttputls.getInfo(response).toString(), ReChargeRecordBean.class);
                        if (reChargeRecordBean.getResultCode() != null && reChargeRecordBean.getResultCode().equals(StatusCode.SUCCESS_CODE)) {
                            // A page counts as non-empty only when data is present, its list has
                            // rows and its size is positive. Rows are appended, so page 2 follows
                            // page 1 in the adapter.
                            if (reChargeRecordBean.getData() != null && reChargeRecordBean.getData().getList().size() > 0 && reChargeRecordBean.getData().getSize() > 0) {
                                layoutNoneEmptyview.setVisibility(View.GONE);
                                listBeanArrayList.addAll(reChargeRecordBean.getData().getList());
                                reChargeRecordAdapter.notifyDataSetChanged();
                            } else {
                                // An empty page after rows are already shown means the last page
                                // was passed: the user is told there is no more data and the
                                // footer is marked complete. With no rows at all, the empty-state
                                // layout is shown instead.
                                if (reChargeRecordAdapter.getCount() > 0) {
                                    ToastUtils.showPostEvaluatToast(BalanceSubsidiaryActivity.this, "暂无更多数据");
                                    xRefreshView.setLoadComplete(true);
                                } else {
                                    layoutNoneEmptyview.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            ToastUtils.showPostEvaluatToast(BalanceSubsidiaryActivity.this, reChargeRecordBean.getMsg().toString());
                        }
                        // Both indicators are stopped on every successful response, whichever
                        // gesture started it, and the refresh time is saved to the static field.
                        xRefreshView.stopRefresh();
                        lastRefreshTime = xRefreshView.getLastRefreshTime();
                        xRefreshView.stopLoadMore();

                    }

                    @Override
                    public void doErrorThings() {
                        // On failure the list is left as it was. Only the refresh and load
                        // indicators are stopped, and a failed load-more page is requested again next time.
                        if (aBooleanLoad != null && aBooleanLoad) {
                            // For example, a failed load-more of page 3 sets pageNum back to 2, so
                            // the next load-more asks for page 3 again; a failed refresh leaves it
                            // at 1.
                            pageNum = pageNum - 1;
                        }
                        xRefreshView.stopRefresh();
                        xRefreshView.stopLoadMore();
                    }
                });
    }
}
