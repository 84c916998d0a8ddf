/*
 * Shows a member's consumption records in a sticky-header list with pull-to-refresh and load-more,
 * fetching pages of 10 from the points-log endpoint with type "2". onViewCreated reads the user id
 * and calls initData, which sets up the refresh view and the adapter over the shared
 * listBeanArrayList. A refresh resets to page 1 and clears the list, and a load-more steps the
 * page up by one. intDataInternet posts the request; its callback appends the rows, shows the
 * empty view, or ends the list with a bottom marker item. It also steps pageNum back when a
 * load-more fails.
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

/**
 * 会员消费明细列表
 */

public class VipDetalXiaofeiFragment extends Fragment {

    StickyListHeadersListView fragmentRepairOrderStickList;
    XRefreshView xRefreshView;
    String useid;



    private List<VipDetalListBean.DataBean.ListBean> listBeanArrayList = new ArrayList<>();
    /**
     * Static, so every instance shares it: it is restored into the refresh view on init and
     * overwritten after each parsed response.
     */
    public static long lastRefreshTime;
    /**
     * One-based page number. It is set to 1 by refresh, raised by load-more, and lowered again
     * when a load-more request fails.
     */
    int pageNum;
    /**
     * Stays null until the first refresh or load-more runs; the callbacks test it with
     * Boolean.TRUE.equals, so null counts as not loading more.
     */
    Boolean isLoadMore;
    VipDetalListAdapter reChargeRecordAdapter; //账单适配器
    TextView tvLayoutNoneTitle;
    LinearLayout layoutNoneEmptyview;

    public VipDetalXiaofeiFragment() {
    }

    public static Fragment newInstance() {
        VipDetalXiaofeiFragment fragment = new VipDetalXiaofeiFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before initData because the refresh and load-more listeners pass this id into every
        // request.
        useid = UseUtils.getUseID(getActivity());
        initData();
    }

    private void initData() {

        tvLayoutNoneTitle.setText("暂时还没有任何消费明细……o(>_<)o");
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.restoreLastRefreshTime(lastRefreshTime);
        xRefreshView.setMoveHeadWhenDisablePullRefresh(true);
        // Auto refresh fires onRefresh when the view first appears, which is what loads page 1
        // without user action.
        xRefreshView.setAutoRefresh(true);
        xRefreshView.setCustomFooterView(new CustomFooterView(getActivity()));//加载更多布局
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {//下拉刷新，相当于listview的setOnRefreshListener
                //延时处理
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (xRefreshView == null) {
                            return;
                        }
                        pageNum = 1;
                        isLoadMore = false;
                        //清空数据
                        listBeanArrayList.clear();
                        reChargeRecordAdapter.notifyDataSetChanged();
                        // Re-enables load-more in case an earlier end of data set it to complete.
                        xRefreshView.setLoadComplete(false);
                        intDataInternet(useid, pageNum, 10);//加载网络数据
                    }
                }, 300);

            }

            @Override
            public void onLoadMore(boolean isSilence) {//加载更多，相当于listview的setOnloadMoreListener
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (xRefreshView == null) {
                            return;
                        }
                        // Example: after a refresh pageNum is 1, so the first load-more asks for
                        // page 2. If that fails, pageNum drops back to 1, and the next load-more
                        // asks for page 2 again.
                        pageNum = pageNum + 1;//加载更多的时候页数+1
                        isLoadMore = true;//加载更多
                        intDataInternet(useid, pageNum, 10);//加载网络数据
                    }
                }, 500);
            }
        });


        // The adapter holds this same list instance, which is filled and cleared in place and
        // followed by notifyDataSetChanged, so the field must not be reassigned to a new list.
        reChargeRecordAdapter = new VipDetalListAdapter("2",getActivity(), listBeanArrayList);//账单适配器
        fragmentRepairOrderStickList.setDrawingCacheEnabled(true);
        fragmentRepairOrderStickList.setAdapter(reChargeRecordAdapter);

    }

    /**
    * 获取账单明细
    * */
    private void intDataInternet(String useid, int pageNum, int pageSize) {
        Map<String, String> bodysParams = new HashMap<>();
        bodysParams.put("memberId", useid);
        bodysParams.put("pageno", pageNum + "");
        // Values are sent as strings and passed through MyOkHttputls.getEncodeMap before posting.
        bodysParams.put("pagesize", pageSize + "");
        bodysParams.put("type", "2");//2：消费记录

        // Falls back to an empty string when no token has been saved.
        String token = (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, "");//获取保存的token
        (OkHttpUtils.post()).addHeader("token", token).params(MyOkHttputls.getEncodeMap(bodysParams)).url(NetworkPortUrl.INSTANCE.getUrlGetPointsLogs()).tag(getActivity())
                .build().execute(new MyStringCallback(getActivity()) {
            @Override
            public void doErrorThings() {
                if (xRefreshView == null) {
                    return;
                }
                // Only a failed load-more moves the page back; a failed refresh leaves pageNum at
                // 1.
                if (Boolean.TRUE.equals(isLoadMore)) {
                    VipDetalXiaofeiFragment.this.pageNum = VipDetalXiaofeiFragment.this.pageNum - 1;
                }
                xRefreshView.stopRefresh();
                xRefreshView.stopLoadMore();


            }

            @Override
            public void onMyResponse(String response) {
                if (xRefreshView == null) {
                    return;
                }
                Gson gson = new Gson();
                // The response is first passed through MyOkHttputls.getInfo, and the string form
                // of that result is what Gson parses.
                VipDetalListBean bean = gson.fromJson(MyOkHttputls.getInfo(response).toString(), VipDetalListBean.class);
                if (bean.getResultCode() != null && bean.getResultCode().equals(StatusCode.SUCCESS_CODE)) {
                    // Rows are appended only when both the returned list and the reported size are
                    // non-zero. Anything else is treated as no more data.
                    if (bean.getData() != null && bean.getData().getList().size() > 0 && bean.getData().getSize() > 0) {
                        listBeanArrayList.addAll(bean.getData().getList());
                        layoutNoneEmptyview.setVisibility(View.GONE);
                        reChargeRecordAdapter.notifyDataSetChanged();
                    } else {
                        // After a refresh has cleared the list, an empty reply leaves the adapter
                        // at zero rows and shows the empty view; with rows already shown it means
                        // the end of the data.
                        if (reChargeRecordAdapter.getCount() <= 0) {
                            layoutNoneEmptyview.setVisibility(View.VISIBLE);
                        } else {
                            // 没有更多数据时在末尾添加底部标记项
                            xRefreshView.setLoadComplete(true);
                            // The marker is an extra list item flagged with setBbottom(true). It
                            // copies the last real item's time, parsed with Long.valueOf, so that
                            // time must be a numeric string.
                            VipDetalListBean.DataBean.ListBean bottomBean = new VipDetalListBean.DataBean.ListBean();
                            bottomBean.setBbottom(true);
                            bottomBean.setCurrentTime(Long.valueOf(listBeanArrayList.get(listBeanArrayList.size() - 1).getCurrentTime()));
                            listBeanArrayList.add(bottomBean);
                            reChargeRecordAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A non-"0" result code shows the message and undoes a load-more page step; the list is left as it was.
                    if (Boolean.TRUE.equals(isLoadMore)) {
                        VipDetalXiaofeiFragment.this.pageNum = VipDetalXiaofeiFragment.this.pageNum - 1;
                    }
                    ToastUtils.showShort(getActivity().getApplicationContext(), bean.getMsg().toString());

                }
                xRefreshView.stopRefresh();
                // Runs for both the success and error result codes, so the saved time follows
                // every parsed reply.
                lastRefreshTime = xRefreshView.getLastRefreshTime();
                xRefreshView.stopLoadMore();

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which is what the null checks in the delayed runnables and
        // callbacks rely on.
        ButterKnife.unbind(this);
    }

}
