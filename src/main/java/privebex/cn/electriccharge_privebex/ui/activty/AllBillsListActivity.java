/*
 * Shows the user's bills in a paged pull-to-refresh list, and the toolbar's right text opens the
 * monthly bills screen. Pull-down and load-more each wait 300 ms, set pageNum and the aBooleanLoad
 * flag, then ask AllBillListPresenter for a page of ten. The presenter answers through the
 * AllBillListContract.View callbacks below. On success the flag decides whether the page replaces
 * or extends the list, and a failed load-more rolls pageNum back.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.adapter.AllBillsListAdapter;
import privebex.cn.electriccharge_privebex.bean.AllBillsListBean;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.ui.control.AllBillListContract;
import privebex.cn.electriccharge_privebex.ui.presenter.AllBillListPresenter;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;

public class AllBillsListActivity extends ToobarBaseActivity implements AllBillListContract.View {


    XRefreshView xRefreshView;
    ListView fragmentRepairOrderStickList;
    ImageView ivLayoutNoneTupian;
    TextView tvLayoutNoneTitle;
    LinearLayout layoutNoneEmptyview;
    private List<AllBillsListBean.DataBean.ListBean> stringList = new ArrayList<>();
    AllBillListPresenter allBillListPresenter;
    String useid;
    /**
     * One-based number of the most recently requested page.
     */
    int pageNum;
    /**
     * True when the latest request was a load-more; null until the first refresh or load-more
     * runs.
     */
    Boolean aBooleanLoad;
    AllBillsListAdapter allBillsListAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        iniView();
        // The adapter is set after iniView enables auto-refresh; the first request is only posted
        // after 300 ms, so the adapter is in place before any result arrives.
        initDataView();
    }

    private void initDataView() {
        allBillsListAdapter = new AllBillsListAdapter(this, R.layout.layout_all_bills_list_item, stringList);
        fragmentRepairOrderStickList.setAdapter(allBillsListAdapter);
    }

    private void iniView() {
        getToolbarTitle().setText("全部账单");
        getToolbar_right_Tv().setVisibility(View.VISIBLE);
        getToolbar_right_Tv().setText("月账单");
        useid = UseUtils.getUseID(this);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setPullLoadEnable(true);
        // lastRefreshTime is static, so the header shows the time of the last successful load from
        // any instance of this screen.
        xRefreshView.restoreLastRefreshTime(lastRefreshTime);
        xRefreshView.setMoveHeadWhenDisablePullRefresh(true);
        xRefreshView.setAutoRefresh(true);
        allBillListPresenter = new AllBillListPresenter(this);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh always restarts at page 1 and clears the load flag, so its
                        // result replaces the whole list.
                        pageNum = 1;
                        aBooleanLoad = false;
                        Map<String, String> map = new HashMap<>();
                        map.put("userId", useid);
                        map.put("pageNo", "" + pageNum);
                        map.put("pageSize", "10");
                        allBillListPresenter.getAllBillData(AllBillsListActivity.this, map);
                    }
                }, 300);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Each load-more asks for the next page; right after a refresh, pageNum
                        // goes from 1 to 2 and pageNo "2" is sent.
                        pageNum = pageNum + 1;
                        aBooleanLoad = true;
                        Map<String, String> map = new HashMap<>();
                        map.put("userId", useid);
                        map.put("pageNo", "" + pageNum);
                        map.put("pageSize", "10");
                        allBillListPresenter.getAllBillData(AllBillsListActivity.this, map);
                    }
                }, 300);
            }
        });
        getToolbar_right_Tv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MonthBillsActivity.class);
            }
        });


    }

    @Override
    public int bindLayout() {
        return R.layout.activity_all_bills_list;
    }


    public static long lastRefreshTime;

    @Override
    public void showLoading() {
        showLoadingProgressDialog("请求中");
    }

    @Override
    public void dissLoading() {
        dissLoadingProgressDialog();
    }

    @Override
    public void showErrMsg(String msg) {
        ToastUtils.showPostEvaluatToast(this, msg);
        // Only a failed load-more steps pageNum back, so the retry asks for the same page again.
        // If page 3 fails, pageNum returns to 2 and the next load-more requests 3. Both indicators
        // are stopped because either kind of request may have been running.
        if (Boolean.TRUE.equals(aBooleanLoad)) {
            pageNum = pageNum - 1;
        }
        xRefreshView.stopRefresh();
        xRefreshView.stopLoadMore();
    }

    @Override
    public void showAllBillDataSuccess(AllBillsListBean allBillsListBean) {
        // A refresh replaces every row and a load-more appends. The empty view appears only when
        // the adapter holds no rows at all, so an empty later page leaves earlier rows visible.
        if (!aBooleanLoad) {
            allBillsListAdapter.replaceAll(allBillsListBean.getData().getList());
        } else {
            allBillsListAdapter.addAll(allBillsListBean.getData().getList());
        }
        if (allBillsListAdapter.getCount() == 0) {
            layoutNoneEmptyview.setVisibility(View.VISIBLE);
            ivLayoutNoneTupian.setImageResource(R.drawable.no_my_order_iv);
            tvLayoutNoneTitle.setText("无账单记录");
        } else {
            layoutNoneEmptyview.setVisibility(View.GONE);
        }
        xRefreshView.stopRefresh();
        // Saved after stopRefresh so the next instance can restore this time in iniView.
        lastRefreshTime = xRefreshView.getLastRefreshTime();
        xRefreshView.stopLoadMore();

    }
}
