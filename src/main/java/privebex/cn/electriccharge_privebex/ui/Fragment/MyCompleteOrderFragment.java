/*
 * Lists the signed-in user's completed charging orders ten at a time in a pull-to-refresh list.
 * Pull-down resets the page counter to 0 and replaces the rows. Pull-up advances the counter and,
 * when at least ten rows are already shown, appends the next page. The refresh listener sets
 * pageNum and aBooleanLoad before each request, and the response callback reads aBooleanLoad to
 * choose between append and replace. The fragment also listens on EventBus from onCreateView to
 * onDestroyView and reloads when an evaluation event of type "Ddpj" arrives.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.content.Intent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.CompleteOrderBean;
import privebex.cn.electriccharge_privebex.bean.MsgEvaluateEvent;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.db.information.User;
import privebex.cn.electriccharge_privebex.ui.activty.PileChargeDetailActivity;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.util.DensityUtil;
import privebex.cn.electriccharge_privebex.util.EmptyUtils.EmptyView;
import privebex.cn.electriccharge_privebex.util.MyBaseStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.PullToRefreshUtils;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.quickadapter.BaseAdapterHelper;
import privebex.cn.electriccharge_privebex.util.quickadapter.QuickListAdapter;
import privebex.cn.electriccharge_privebex.view.freshlistiew.PullToRefreshBase;
import privebex.cn.electriccharge_privebex.view.freshlistiew.PullToRefreshListView;

public class MyCompleteOrderFragment extends Fragment {


    @Bind(R.id.activity_my_order_first_fragment_message)
    PullToRefreshListView activityMyOrderFirstFragmentMessage;

    /**
     * True while the pending request came from a pull-up; onMyResponse uses it to decide whether
     * rows are appended or replaced.
     */
    Boolean aBooleanLoad = false;
    /**
     * Zero-based page index sent as pageno; it starts at 0 and is reset to 0 on each pull-down.
     */
    int pageNum;

    public static Fragment newInstance() {
        MyCompleteOrderFragment leftFragment = new MyCompleteOrderFragment();
        return leftFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.layout_first_fragment_layout, null);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events reach MsgEvaEvent only
        // while the view exists.
        EventBus.getDefault().register(this);
        // UUID of the current user, sent as userid on every page request; a current user must be
        // stored.
        useid = new User(getActivity().getApplicationContext()).getCurrentUser().getUUID();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPull();
    }

    private ListView mListView;

    QuickListAdapter<CompleteOrderBean.DataBean.ListBean> adapter;


    private void initPull() {

        activityMyOrderFirstFragmentMessage.setScrollLoadEnabled(true);
        activityMyOrderFirstFragmentMessage.setPullLoadEnabled(true);
        activityMyOrderFirstFragmentMessage.setPullRefreshEnabled(true);
        //设置刷新时间
        activityMyOrderFirstFragmentMessage.setLastUpdatedLabel(PullToRefreshUtils.setLastUpdateTime());
        // listView and mListView both hold the same inner list; listView is used only as the
        // target of the empty view.
        listView = activityMyOrderFirstFragmentMessage.getRefreshableView();
        //进入刷新
        activityMyOrderFirstFragmentMessage.doPullRefreshing(true, 50);

        mListView = activityMyOrderFirstFragmentMessage.getRefreshableView();

        mListView.setDivider(new ColorDrawable(getResources().getColor(R.color.deFFF5F5F5)));
        mListView.setDividerHeight(DensityUtil.dip2px(getActivity(), 10));

        adapter = new QuickListAdapter<CompleteOrderBean.DataBean.ListBean>(
                getActivity(), R.layout.layout_myorder) {
            @Override
            protected void convert(BaseAdapterHelper helper, final CompleteOrderBean.DataBean.ListBean shop, int position) {

                // Each row shows the order date, station group name and payment price.
                helper.setText(R.id.my_first_order_time, "" + shop.getOrderDate())
                        .setText(R.id.my_first_order_address, "" + shop.getGroupName())
                        .setText(R.id.my_first_order_money, shop.getPaymentPrice());

                // The detail link opens PileChargeDetailActivity with the order's uuid as
                // "chargeid", whatever the order's state.
                helper.getView(R.id.my_order_detal).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), PileChargeDetailActivity.class);
                        intent.putExtra("chargeid", shop.getUuid());
                        startActivity(intent);

                    }
                });

            }
        };
        mListView.setDrawingCacheEnabled(true);
        mListView.setAdapter(adapter);

        activityMyOrderFirstFragmentMessage.
                setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                        // Pull-down restarts at page 0 in replace mode.
                        pageNum = 0;
                        aBooleanLoad = false;
                        intDataInternet(useid, pageNum, 10);

                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                        // Example: after a pull-down loaded page 0 with 10 rows, a pull-up asks
                        // for page 1 with aBooleanLoad true, and the reply is appended for 20 rows
                        // in total.
                        pageNum = pageNum + 1;
                        aBooleanLoad = true;
                        intDataInternet(useid, pageNum, 10);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Unregistering here pairs with the registration in onCreateView; without it the bus would
        // keep calling a fragment whose view field is null.
        EventBus.getDefault().unregister(this);
    }


    String useid;
    private ListView listView;


    /**
     * Posts userid, pageno and pagesize as strings to the order-record endpoint, with the stored
     * token header. The listener always passes 10 as the page size.
     */
    private void intDataInternet(String useid, int pageno, int pagesize) {

        Map<String, String> map = new HashMap<>();
        map.put("userid", useid);
        map.put("pageno", pageno + "");
        map.put("pagesize", pagesize + "");

        OkHttpUtils
                .post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url("https://charge.example:9001/phone/appapi/charge/getOrderRecord.p")
                .tag(getActivity())
                .build()
                .execute(new MyBaseStringCallback(getActivity()) {
                    @Override
                    public void onMyResponse(String response) {
                        // The field is null once onDestroyView has unbound it, so late replies are
                        // dropped before any view or adapter work.
                        if (activityMyOrderFirstFragmentMessage == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        String asString = MyOkHttputls.getInfo(response).toString();

                        CompleteOrderBean list = gson.fromJson(asString, CompleteOrderBean.class);

                        // A missing or non-success result code shows the server message, stops
                        // both indicators, and leaves the rows and pageNum unchanged.
                        if (list.getResultCode() == null || !list.getResultCode().equals(StatusCode.SUCCESS_CODE)) {
                            ToastUtils.showShort(getActivity().getApplicationContext(), list.getMsg().toString());
                            activityMyOrderFirstFragmentMessage.onPullUpRefreshComplete();
                            activityMyOrderFirstFragmentMessage.onPullDownRefreshComplete();
                            return;
                        }

                        // An empty page sets the empty view but keeps any rows already in the
                        // adapter. pageNum keeps its incremented value, so the next pull-up asks
                        // for the page after it.
                        if (list.getData().getList() == null || list.getData().getList().size() <= 0) {
                            EmptyView.setEmptyView(getActivity(), listView, "暂时还没有订单消息……o(>_<)o");//set自定义的empty视图
                        } else {

                            // Appends only on a pull-up when at least ten rows are already shown;
                            // otherwise the page replaces the list. Example: page 0 returned 7
                            // rows, then a pull-up with page 1 data clears the 7 and shows page 1
                            // alone.
                            if (aBooleanLoad && adapter.getCount() >= 10) {

                            } else {
                                adapter.clear();
                            }
                            adapter.addAll(list.getData().getList());
                        }

                        // Both indicators are stopped because the callback cannot tell which
                        // gesture started this request.
                        activityMyOrderFirstFragmentMessage.onPullUpRefreshComplete();
                        activityMyOrderFirstFragmentMessage.onPullDownRefreshComplete();
                    }

                    @Override
                    public void doErrorThings() {
                        // On failure only the indicators stop; pageNum is not rolled back after a
                        // failed pull-up.
                        if (activityMyOrderFirstFragmentMessage == null) {
                            return;
                        }
                        activityMyOrderFirstFragmentMessage.onPullUpRefreshComplete();
                        activityMyOrderFirstFragmentMessage.onPullDownRefreshComplete();
                    }
                });
    }




    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs on the main thread. An event whose type is "Ddpj" starts the same refresh used on
     * entry, and any other type is ignored. The event's type must be non-null, since equals is
     * called on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgEvaEvent(MsgEvaluateEvent msgEvaluateEvent) {
        if (msgEvaluateEvent.getEvaltype().equals("Ddpj")) {
            activityMyOrderFirstFragmentMessage.
                    doPullRefreshing(true, 50);
        }
    }

}
