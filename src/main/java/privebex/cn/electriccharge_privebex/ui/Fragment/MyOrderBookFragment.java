/*
 * Shows the current user's booking history as a paged pull-to-refresh list. onCreateView inflates
 * and binds the view and reads the user id. onViewCreated then sets up the list, its adapter and a
 * refresh listener, and starts a refresh. A pull-down resets the page counter and a pull-up
 * advances it; both post the user id, the page number and a page size of 10 to the history
 * endpoint. The response callback reads the load flag set by the listener to decide whether to
 * replace or append rows, then shows an empty view or an error toast.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.ReservaRecordrBean;
import privebex.cn.electriccharge_privebex.db.information.User;
import privebex.cn.electriccharge_privebex.util.DensityUtil;
import privebex.cn.electriccharge_privebex.util.EmptyUtils.EmptyView;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.MyStringCallback;
import privebex.cn.electriccharge_privebex.util.PullToRefreshUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.quickadapter.BaseAdapterHelper;
import privebex.cn.electriccharge_privebex.util.quickadapter.QuickListAdapter;
import privebex.cn.electriccharge_privebex.view.freshlistiew.PullToRefreshBase;
import privebex.cn.electriccharge_privebex.view.freshlistiew.PullToRefreshListView;

/**
 * 预约记录的
 */
public class MyOrderBookFragment extends Fragment {
    @Bind(R.id.activity_my_order_secode_fragment_message)
    PullToRefreshListView activityMyOrderSecodeFragmentMessage;
    private ListView mListView;
    QuickListAdapter<ReservaRecordrBean.DataListBean> adapter;
    /**
     * Read once in onCreateView, which runs before onViewCreated installs the listener that sends
     * this id with every request.
     */
    String useid;
    /**
     * True for a pull-up load and false for a pull-down refresh; the response callback reads it to
     * choose between replacing and appending rows.
     */
    Boolean aBooleanLoad;
    //页码数
    int pageNum;

    public static Fragment newInstance() {
        Fragment newFragment = new MyOrderBookFragment();
        return newFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_secode_fragment_layout, null);
        ButterKnife.bind(this, view);
        useid = new User(getActivity().getApplicationContext()).getCurrentUser().getUUID();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPull();
    }

    private void initPull() {
        activityMyOrderSecodeFragmentMessage.setScrollLoadEnabled(true);
        activityMyOrderSecodeFragmentMessage.setPullLoadEnabled(true);
        activityMyOrderSecodeFragmentMessage.setPullRefreshEnabled(true);
        //添加最后刷新时间
        activityMyOrderSecodeFragmentMessage.setLastUpdatedLabel(PullToRefreshUtils.setLastUpdateTime());
        //马上进行刷新
        activityMyOrderSecodeFragmentMessage.doPullRefreshing(true, 50);
        mListView = activityMyOrderSecodeFragmentMessage.getRefreshableView();
        mListView.setDivider(new ColorDrawable(getResources().getColor(R.color.deFFF5F5F5)));
        mListView.setDividerHeight(DensityUtil.dip2px(getActivity(), 10));
        // Each row shows the subscribe time and the name. Concatenating with an empty string turns
        // any value, including null, into text before it reaches setText.
        adapter = new QuickListAdapter<ReservaRecordrBean.DataListBean>(getActivity(), R.layout.layout_myorder_secode) {
            @Override
            protected void convert(BaseAdapterHelper helper, ReservaRecordrBean.DataListBean shop, int position) {
                helper.setText(R.id.my_secode_order_time, "" + shop.getSubscribetime()).
                        setText(R.id.my_secode_order_address, "" + shop.getName());
            }
        };

        mListView.setDrawingCacheEnabled(true);
        mListView.setAdapter(adapter);
        activityMyOrderSecodeFragmentMessage.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //重置为第一页
                pageNum = 0;
                aBooleanLoad = false;
                // Requests page 0 with 10 rows; the false flag makes the callback clear the
                // adapter before adding this page.
                intDataInternet(useid, pageNum, 10);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page advances before the request, so the first pull-up after a refresh asks
                // for pageno 1, the next one for 2, and so on.
                pageNum++;
                aBooleanLoad = true;
                intDataInternet(useid, pageNum, 10);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Sends userid, pageno and pagesize as strings, encodes them through getEncodeMap and tags the
     * request with the host activity. The callback can run after the view is gone, which is why
     * the list field is guarded below.
     */
    private void intDataInternet(String useid, int pageno, int pagesize) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", useid);
        map.put("pageno", "" + pageno);
        map.put("pagesize", "" + pagesize);
        OkHttpUtils.post().params(MyOkHttputls.getEncodeMap(map)).url("https://api.evcharge.example:9001/phone/appapi/subscribe/getHistory.p").
                tag(getActivity()).build().
                execute(new MyStringCallback(getActivity(), activityMyOrderSecodeFragmentMessage) {
                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        ReservaRecordrBean list = gson.fromJson(response, ReservaRecordrBean.class);
                        if (list.getResult() != null && list.getResult().equals("success")) {
                            if (list.getDataList() != null && list.getDataList().size() > 0) {
                                // Rows are replaced on a pull-down, or on a pull-up while fewer
                                // than 10 rows are shown; otherwise the page is appended. Example:
                                // with 7 rows shown, a pull-up's page replaces them; with 10
                                // shown, it is added after them, giving 20.
                                if (!aBooleanLoad || adapter.getCount() < 10) {
                                    adapter.clear();
                                }
                                adapter.addAll(list.getDataList());
                            } else {
                                // The empty view needs getActivity, so it is only set while the
                                // fragment is still attached.
                                if (isAdded()) {
                                    EmptyView.setEmptyView(getActivity(), mListView, "暂时还没有预约记录消息……o(>_<)o");
                                }
                            }
                            // Both completion calls run whichever direction started the load, so
                            // the active indicator stops. The NullPointerException catch covers a
                            // response that arrives after onDestroyView has unbound the field to
                            // null.
                            try {
                                activityMyOrderSecodeFragmentMessage.onPullUpRefreshComplete();
                                activityMyOrderSecodeFragmentMessage.onPullDownRefreshComplete();
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }

                        } else {
                            // The server's remark is only toasted while the fragment is attached
                            // and a remark is present.
                            if (isAdded() && list.getError_remark() != null) {
                                ToastUtils.showShort(getActivity().getApplicationContext(), list.getError_remark().toString());
                            }
                        }
                    }
                });
    }
}
