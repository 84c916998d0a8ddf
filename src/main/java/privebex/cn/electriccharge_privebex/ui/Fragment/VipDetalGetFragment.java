/*
 * Shows the member's points log as a sticky-header list, loaded ten rows per page by POST request.
 * Pull-down clears the list and asks for page 1, and pull-up asks for the next page. Both paths
 * share intDataInternet, whose callback appends the rows, shows the empty layout or marks the end
 * of the data. pageNum and aBooleanLoad carry paging state between a request and its callback, and
 * listBeanArrayList is the list the adapter draws from. onViewCreated must set useid and run
 * initData before any refresh fires.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.adapter.VipDetalListAdapter;
import privebex.cn.electriccharge_privebex.bean.VipDetalListBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.util.CustomFooterView;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.MyStringCallback;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;

public class VipDetalGetFragment extends Fragment {

    // Views are bound by VipDetalGetFragment$$ViewBinder
    StickyListHeadersListView fragmentRepairOrderStickList;
    XRefreshView xRefreshView;
    TextView tvLayoutNoneTitle;
    LinearLayout layoutNoneEmptyview;

    /**
     * Static, so a new instance restores the last refresh time into its header.
     */
    public static long lastRefreshTime = 0;
    /**
     * The adapter reads this same list, so each change is followed by notifyDataSetChanged.
     */
    private List<VipDetalListBean.DataBean.ListBean> listBeanArrayList = new ArrayList<>();
    VipDetalListAdapter reChargeRecordAdapter;
    String useid;
    /**
     * One-based page index; it is raised before a page request and lowered again if that request
     * fails.
     */
    int pageNum;
    /**
     * Null until the first refresh or load; true marks the pending request as a page append, which
     * decides whether an error rolls pageNum back.
     */
    Boolean aBooleanLoad;

    public static Fragment newInstance() {
        Fragment mFRg = new VipDetalGetFragment();
        return mFRg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_vip, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        useid = UseUtils.getUseID(getActivity());
        initData();
    }

    private void initData() {
        tvLayoutNoneTitle.setText("暂时还没有任何获取明细……o(>_<)o");
        xRefreshView.setPullRefreshEnable(true);
        //上拉加载
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.restoreLastRefreshTime(lastRefreshTime);
        xRefreshView.setMoveHeadWhenDisablePullRefresh(true);

        CustomFooterView customFooterView = new CustomFooterView(getActivity());
        xRefreshView.setAutoRefresh(true);
        xRefreshView.setCustomFooterView(customFooterView);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (xRefreshView == null) {
                            return;
                        }
                        // Resetting to page 1 and clearing the rows first keeps a refresh from
                        // stacking onto old pages; setLoadComplete(false) allows paging again
                        // after the end was reached.
                        pageNum = 1;
                        aBooleanLoad = false;
                        listBeanArrayList.clear();
                        reChargeRecordAdapter.notifyDataSetChanged();
                        xRefreshView.setLoadComplete(false);
                        intDataInternet(useid, pageNum, 10);
                    }
                }, 300);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Example: with page 2 shown, the pull-up asks for page 3; if that request
                        // fails, doErrorThings sets pageNum back to 2, so the next pull-up asks
                        // for page 3 again.
                        pageNum = pageNum + 1;
                        aBooleanLoad = true;
                        intDataInternet(useid, pageNum, 10);
                    }
                }, 300);
            }
        });
        // The adapter is made after the listener is set, which works because the listener's code
        // runs only from a posted runnable.
        reChargeRecordAdapter = new VipDetalListAdapter("1", getActivity(), listBeanArrayList);
        //启用ListView的缓存机制
        fragmentRepairOrderStickList.setDrawingCacheEnabled(true);
        fragmentRepairOrderStickList.setAdapter(reChargeRecordAdapter);
    }

    /**
     * Builds the form fields, encodes them with MyOkHttputls and sends them with the stored token
     * header; every response and failure comes back through the callback below.
     */
    private void intDataInternet(String memberId, int pageno, int pagesize) {
        Map<String, String> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("pageno", pageno + "");
        map.put("pagesize", pagesize + "");
        map.put("type", "1");

        OkHttpUtils
                .post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlGetPointsLogs())
                .tag(getActivity())
                .build()
                .execute(new MyStringCallback(getActivity()) {
                    @Override
                    public void onMyResponse(String response) {
                        if (xRefreshView == null) {
                            return;
                        }
                        // The body is passed through MyOkHttputls.getInfo before Gson maps it onto
                        // VipDetalListBean.
                        VipDetalListBean reChargePointsBean = new Gson().fromJson(MyOkHttputls.getInfo(response).toString(), VipDetalListBean.class);
                        if (reChargePointsBean.getResultCode() != null && reChargePointsBean.getResultCode().equals(StatusCode.SUCCESS_CODE)) {
                            // A page counts as data only when data is present, its list is
                            // non-empty and its size field is positive.
                            if (reChargePointsBean.getData() != null && reChargePointsBean.getData().getList().size() > 0 && reChargePointsBean.getData().getSize() > 0) {
                                layoutNoneEmptyview.setVisibility(View.GONE);
                                listBeanArrayList.addAll(reChargePointsBean.getData().getList());
                                reChargeRecordAdapter.notifyDataSetChanged();
                            } else {
                                // With no rows at all the empty layout is shown. With rows already
                                // listed, an empty page means the end, so paging is closed and a
                                // marker row flagged bbottom, carrying the last row's time, is
                                // appended.
                                if (reChargeRecordAdapter.getCount() <= 0)
                                    layoutNoneEmptyview.setVisibility(View.VISIBLE);
                                else {
                                    xRefreshView.setLoadComplete(true);
                                    VipDetalListBean.DataBean.ListBean listBean = new VipDetalListBean.DataBean.ListBean();
                                    listBean.setBbottom(true);
                                    listBean.setCurrentTime(Long.valueOf(listBeanArrayList.get(listBeanArrayList.size() - 1).getCurrentTime()));
                                    listBeanArrayList.add(listBean);
                                    reChargeRecordAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            ToastUtils.showShort(getActivity().getApplicationContext(), reChargePointsBean.getMsg().toString());
                        }
                        // Both stop calls run because this one callback serves refreshes and page
                        // loads alike.
                        xRefreshView.stopRefresh();
                        lastRefreshTime = xRefreshView.getLastRefreshTime();
                        xRefreshView.stopLoadMore();
                    }

                    @Override
                    public void doErrorThings() {
                        // The rollback runs before the null check, so the page count stays right
                        // even when the view is already gone.
                        if (Boolean.TRUE.equals(aBooleanLoad)) {
                            pageNum = pageNum - 1;
                        }
                        if (xRefreshView == null) {
                            return;
                        }
                        xRefreshView.stopRefresh();
                        xRefreshView.stopLoadMore();
                    }
                });
    }

    /**
     * Unbinding nulls the views, which the checks in the runnables and callbacks rely on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
