/*
 * Shows a paged list of charging records for the current user, backed by one list shared with
 * ReChargeRecordAdapter. Pull-to-refresh resets to page 1 and clears the list. Load-more asks for
 * the next page. Each request posts userId, pageno and pagesize with a token header to the
 * getUrlgetRechargeNew address, parses the reply into ReChargeRecordBean, and appends the items.
 * Views are bound in onCreateView and nulled in onDestroyView; the network callbacks check
 * xRefreshView for null before using them.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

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
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.util.CustomFooterView;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.MyStringCallback;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;

public class RechargeRrecordFragment extends Fragment {
    /**
     * Static, so the header's last refresh time carries over to later instances. It is restored in
     * initDataView and written after every parsed response.
     */
    public static long lastRefreshTime;
    @Bind(R.id.fragment_repair_order_stick_list)
    StickyListHeadersListView fragmentRepairOrderStickList;
    @Bind(R.id.xRefreshView)
    XRefreshView xRefreshView;
    @Bind(R.id.tv_layout_none_title)
    TextView tvLayoutNoneTitle;
    @Bind(R.id.layout_none_emptyview)
    LinearLayout layoutNoneEmptyview;
    /**
     * The same instance is handed to the adapter, so changes here need notifyDataSetChanged.
     */
    private List<ReChargeRecordBean.DataBean.ListBean> listBeanArrayList = new ArrayList<ReChargeRecordBean.DataBean.ListBean>();
    ReChargeRecordAdapter reChargeRecordAdapter;
    String useid;
    /**
     * Page number: 1 after refresh, plus one per load-more, minus one when a load-more request
     * errors.
     */
    int pageNum;
    /**
     * True for a load-more request. It is null until the first runnable assigns it.
     */
    Boolean aBooleanLoad;

    public static Fragment newInstance() {
        return new RechargeRrecordFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rechargehistory, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The user id is read once when the view is created and reused for every request.
        useid= UseUtils.getUseID(getActivity());
        initDataView();

    }

    /**
     * The adapter used inside the runnables is created at the end of this method. The runnables
     * run only after a 300 ms post.
     */
    private void initDataView() {
        tvLayoutNoneTitle.setText("暂时还没有任何充电记录……o(>_<)o");
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.restoreLastRefreshTime(lastRefreshTime);
        xRefreshView.setMoveHeadWhenDisablePullRefresh(true);
        // Auto refresh triggers onRefresh, which loads the first page without a user pull.
        xRefreshView.setAutoRefresh(true);
        CustomFooterView customFootervi = new CustomFooterView(getActivity());
        xRefreshView.setCustomFooterView(customFootervi);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        aBooleanLoad = false;
                        // The list is cleared and the adapter notified before the request, so
                        // stale rows disappear at once; pages hold 10 items.
                        listBeanArrayList.clear();
                        reChargeRecordAdapter.notifyDataSetChanged();
                        intDataInternet(useid, pageNum, 10);
                    }
                }, 300);
            }

            @Override
            public void onLoadMore(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        pageNum = pageNum + 1;
                        // Flags the request as load-more, so doErrorThings rolls pageNum back.
                        aBooleanLoad = true;
                        intDataInternet(useid, pageNum, 10);
                    }
                }, 300);
            }
        });
        reChargeRecordAdapter = new ReChargeRecordAdapter(getActivity(), listBeanArrayList);
        fragmentRepairOrderStickList.setDrawingCacheEnabled(true);
        fragmentRepairOrderStickList.setAdapter(reChargeRecordAdapter);

    }
    /**
     * Example: useid "u1", page 2, size 10 give userId=u1, pageno=2, pagesize=10, encoded by
     * MyOkHttputls.getEncodeMap. The token header is "" when none is stored.
     */
    private void intDataInternet(String useidq, int pageNumq, int pageSizeq) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", useidq);
        params.put("pageno", pageNumq + "");
        params.put("pagesize", pageSizeq + "");
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        String token = (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, "");
        postFormBuilder.addHeader("token", token);
        postFormBuilder.params(MyOkHttputls.getEncodeMap(params)).url(NetworkPortUrl.INSTANCE.getUrlgetRechargeNew()).tag(getActivity()).build().execute(new MyStringCallback(getActivity()) {
            @Override
            public void onMyResponse(String response) {
                // The reply may come after onDestroyView has nulled the views.
                if (xRefreshView == null) {
                    return;
                }

                Gson gson = new Gson();
                ReChargeRecordBean reChargeRecordBean = gson.fromJson(MyOkHttputls.getInfo(response).toString(), ReChargeRecordBean.class);
                if (reChargeRecordBean.getResultCode()!=null&&reChargeRecordBean.getResultCode().equals(StatusCode.SUCCESS_CODE)){
                    // Items are appended only when data is non-null, its list is non-empty and
                    // getSize() is above zero.
                    if (reChargeRecordBean.getData()!=null&&reChargeRecordBean.getData().getList().size()>0&&reChargeRecordBean.getData().getSize()>0){
                        layoutNoneEmptyview.setVisibility(View.GONE);
                        listBeanArrayList.addAll(reChargeRecordBean.getData().getList());
                        reChargeRecordAdapter.notifyDataSetChanged();
                    }else {
                        // An empty page with no rows yet shows the empty view. Otherwise earlier
                        // rows stay and load-more is stopped with false.
                        if (reChargeRecordAdapter.getCount()<=0){
                            layoutNoneEmptyview.setVisibility(View.VISIBLE);
                        }else {
                            xRefreshView.stopLoadMore(false);

                        }
                    }

                }else {
                    // Shows the server's msg for a non-success result code.
                    ToastUtils.showShort(getActivity().getApplicationContext(),reChargeRecordBean.getMsg().toString());
                }

                // Both indicators stop whatever branch ran, and the header time is saved into the
                // static field.
                xRefreshView.stopRefresh();
                lastRefreshTime = xRefreshView.getLastRefreshTime();
                xRefreshView.stopLoadMore();
            }

            @Override
            public void doErrorThings() {
                // Boolean.TRUE.equals treats a still-null aBooleanLoad as false, so a failing
                // first refresh leaves pageNum unchanged.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the pending callbacks check for.
        ButterKnife.unbind(this);
    }

}
