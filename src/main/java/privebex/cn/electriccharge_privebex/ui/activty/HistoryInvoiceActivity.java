/*
 * Shows the user's invoice history as a paged list inside an XRefreshView with pull-down refresh
 * and pull-up load. initData calls initView, which sets the title and, for user type "0", adds a
 * toolbar action that opens MakeInvoiceActivity. It also configures the refresh view and sets the
 * adapter. The refresh listener builds request maps after a 300 ms delay and passes them to
 * initViewData. Its callbacks stop both indicators, replace or append rows, mark the list complete
 * and toggle the empty view. onResume starts a refresh every time the screen comes to the front.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.adapter.HistoryInvoiceAdapter;
import privebex.cn.electriccharge_privebex.bean.HistoryInvoiceBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;

//开票历史
public class HistoryInvoiceActivity extends ToobarBaseActivity {

    /**
     * Static reference to the live instance. It is set in initView and cleared in onDestroy.
     */
    public static HistoryInvoiceActivity invoiceActivity;

    ListView fragmentHistoryInvoiceListview;
    XRefreshView xRefreshView;

    /**
     * Static, so the last refresh time survives recreation of the activity. It is restored into
     * the refresh view in initView.
     */
    public static long lastRefreshTime;
    HistoryInvoiceAdapter historyInvoiceAdapter;
    /**
     * One-based here. A refresh sends pageNum 1 and each load-more advances it.
     */
    int pageNum;
    Boolean isLoadMore;
    ImageView ivLayoutNoneTupian;
    TextView tvLayoutNoneTitle;
    LinearLayout layoutNoneEmptyview;

    @Override
    public int bindLayout() {
        return R.layout.activity_history_invoice;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        initView();

    }


    private void initView() {
        invoiceActivity = this;
        this.getToolbarTitle().setVisibility(View.VISIBLE);
        this.getToolbarTitle().setText("开票历史");
        // Only user type "0" gets the toolbar entry for making a new invoice.
        if ("0".equals(UseUtils.getUseType(this))) {
            getToolbar_right_Tv().setText(R.string.invoice);
            getToolbar_right_Tv().setVisibility(View.VISIBLE);
            getToolbar_right_Tv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(HistoryInvoiceActivity.this, MakeInvoiceActivity.class));
                }
            });
        }
        //初始化适配器
        historyInvoiceAdapter = new HistoryInvoiceAdapter(this, R.layout.layout_history_invoice_list_item);
        //xreflush下拉，上啦
        xRefreshView.setPullRefreshEnable(true);//允许下拉
        xRefreshView.setPullLoadEnable(true);//允许上拉
        xRefreshView.restoreLastRefreshTime(lastRefreshTime);
        xRefreshView.setMoveHeadWhenDisablePullRefresh(true);
        xRefreshView.setAutoRefresh(true);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                // The request is built after a 300 ms delay on a new Handler, then posted with
                // user id, page and page size 10.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        isLoadMore = false;
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("userId", UseUtils.getUseID(HistoryInvoiceActivity.this));
                        map.put("pageNum", pageNum + "");
                        map.put("pagesize", "10");
                        initViewData(map);
                    }
                }, 300);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Advanced before the request. doErrorThings decrements it if the call
                        // fails, so the same page is asked for again.
                        pageNum++;
                        isLoadMore = true;
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("userId", UseUtils.getUseID(HistoryInvoiceActivity.this));
                        map.put("pageNum", pageNum + "");
                        map.put("pagesize", "10");
                        initViewData(map);
                    }
                }, 300);
            }
        });
        fragmentHistoryInvoiceListview.setDrawingCacheEnabled(true);
        fragmentHistoryInvoiceListview.setAdapter(historyInvoiceAdapter);
    }

    //发送数据
    private void initViewData(Map<String, String> maps) {
        OkHttpUtils
                .post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(maps))
                .url(NetworkPortUrl.INSTANCE.getUrlGetInvoiceHistory())
                .tag(this)
                .build()
                .execute(new MyNewStringCallback(this) {
                    @Override
                    public void doNoneThings() {
                        // Only ends the refresh and load indicators. The list contents stay as
                        // they were.
                        xRefreshView.stopLoadMore();
                        xRefreshView.stopRefresh();
                    }

                    @Override
                    public void doErrorCodeThings(String error) {
                        // Shows the server's error text, then ends both indicators.
                        ToastUtils.showPostEvaluatToast(HistoryInvoiceActivity.this, error);
                        xRefreshView.stopLoadMore();
                        xRefreshView.stopRefresh();
                    }

                    @Override
                    public void doErrorThings() {
                        if (Boolean.TRUE.equals(isLoadMore)) {
                            pageNum--;
                        }
                        xRefreshView.stopLoadMore();
                        xRefreshView.stopRefresh();
                    }

                    @Override
                    public void onMyResponse(String info) {
                        xRefreshView.stopLoadMore();
                        xRefreshView.stopRefresh();
                        // Saves the refresh time into the static field so a later instance can
                        // restore it.
                        lastRefreshTime = xRefreshView.getLastRefreshTime();
                        Gson gson = new Gson();
                        HistoryInvoiceBean bean = gson.fromJson(info, HistoryInvoiceBean.class);
                        // isLoadMore has been set by whichever listener method issued this
                        // request, so a refresh replaces the rows and a load-more appends them.
                        if (!isLoadMore) {
                            historyInvoiceAdapter.replaceAll(bean.getData().getList());
                        } else {
                            historyInvoiceAdapter.addAll(bean.getData().getList());
                        }
                        // This check uses the row count after the new page is added, so the page
                        // that reaches the total marks the list complete, and a refresh that shows
                        // fewer rows clears the mark again.
                        xRefreshView.setLoadComplete(historyInvoiceAdapter.getCount() >= bean.getData().getTotal());//设置为底
                        // The empty-state view is shown only when the adapter holds no rows after
                        // this response. Otherwise it is hidden.
                        if (historyInvoiceAdapter.getCount() == 0) {
                            layoutNoneEmptyview.setVisibility(View.VISIBLE);
                            ivLayoutNoneTupian.setImageResource(R.drawable.iv_no_historyinvoice);
                            tvLayoutNoneTitle.setText("还没有开票记录");
                        } else {
                            layoutNoneEmptyview.setVisibility(View.GONE);
                        }
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs a refresh every time the screen resumes, for example after returning from
        // MakeInvoiceActivity, so a newly made invoice shows up.
        xRefreshView.startRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the static reference so the destroyed activity is not kept alive through it.
        if (invoiceActivity != null) {
            invoiceActivity = null;
        }
    }
}
