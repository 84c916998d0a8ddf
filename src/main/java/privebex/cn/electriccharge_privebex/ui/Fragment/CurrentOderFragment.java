/*
 * Shows the signed-in user's unsettled charging orders in a pull-to-refresh list. onCreateView
 * inflates the layout, binds the list field and reads the user id. onViewCreated then configures
 * the list, starts an initial refresh, and installs the row adapter and a refresh listener.
 * Pulling down and pulling up both call intDataInternet, which posts the user id to the server and
 * replaces the adapter's rows with the parsed orders. Every response path ends both pull
 * indicators, and callbacks stop early once onDestroyView has unbound the view field.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.OutstandingOrderBean;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.db.information.User;
import privebex.cn.electriccharge_privebex.ui.activty.PileChargingActivity;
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

public class CurrentOderFragment extends Fragment {
    private ListView mListView;

    @Bind(R.id.activity_my_order_secode_fragment_message)
    PullToRefreshListView activityMyOrderSecodeFragmentMessage;
    /**
     * Row adapter created in initPull; each successful response clears it and, when data is
     * present, refills it with the whole returned list.
     */
    QuickListAdapter<OutstandingOrderBean.DataBean> adapter;
    /**
     * UUID of the current user, read once in onCreateView and sent as userId on every refresh
     * request.
     */
    String useid;

    public static Fragment newInstance() {
        CurrentOderFragment leftFragment = new CurrentOderFragment();
        return leftFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.layout_secode_fragment_layout, null);
        // Binding must happen before initPull runs in onViewCreated, because initPull dereferences
        // the bound list view.
        ButterKnife.bind(this, view);
        // Requires a current user to be stored, since the result of getCurrentUser is dereferenced
        // directly.
        useid = new User(getActivity().getApplicationContext()).getCurrentUser().getUUID();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPull();
    }


    /**
     * Runs once per view. It enables pull-down, pull-up and scroll loading, stamps the last-update
     * label, and starts a refresh with the arguments true and 50. It then styles the dividers and
     * installs the adapter and the refresh listener.
     */
    private void initPull() {

        activityMyOrderSecodeFragmentMessage.setScrollLoadEnabled(true);
        activityMyOrderSecodeFragmentMessage.setPullLoadEnabled(true);
        activityMyOrderSecodeFragmentMessage.setPullRefreshEnabled(true);
        //设置刷新时间
        activityMyOrderSecodeFragmentMessage.setLastUpdatedLabel(PullToRefreshUtils.setLastUpdateTime());
        //进入刷新
        activityMyOrderSecodeFragmentMessage.doPullRefreshing(true, 50);

        // The inner ListView that actually holds the rows; dividers use a light color and are 10
        // dp tall, converted to pixels for this screen.
        mListView = activityMyOrderSecodeFragmentMessage.getRefreshableView();
        mListView.setDivider(new ColorDrawable(getResources().getColor(R.color.deFFF5F5F5)));
        mListView.setDividerHeight(DensityUtil.dip2px(getActivity(), 10));

        // QuickListAdapter inflates layout_current_order for each row and hands the row's bean to
        // convert.
        adapter = new QuickListAdapter<OutstandingOrderBean.DataBean>(
                getActivity(), R.layout.layout_current_order) {
            @Override
            protected void convert(BaseAdapterHelper helper, final OutstandingOrderBean.DataBean shop, int position) {

                int i = Integer.valueOf(shop.getGunNo()) + 1;

                if (shop.getOrderStatus().equals("1")) {
                    helper.setText(R.id.current_order_type, "充电中");
                    Button button = (Button) helper.getView(R.id.current_order_type);
                    button.setTextColor(ContextCompat.getColor(context, R.color.blue_title));
                    helper.getView(R.id.current_order_type).setBackground(ContextCompat.getDrawable(context, R.drawable.bg_current_order_blue));
                } else if (shop.getOrderStatus().equals("2")) {
                    helper.setText(R.id.current_order_type, "未结算");
                    Button button = (Button) helper.getView(R.id.current_order_type);
                    button.setTextColor(ContextCompat.getColor(context, R.color.blue_title));
                    helper.getView(R.id.current_order_type).setBackground(ContextCompat.getDrawable(context, R.drawable.bg_current_order_blue));
                } else if (shop.getUnLiquidatedCause().equals("9")) {
                    helper.setText(R.id.current_order_type, "故障");
                    Button button = (Button) helper.getView(R.id.current_order_type);
                    button.setTextColor(ContextCompat.getColor(context, R.color.order_gray));
                    helper.getView(R.id.current_order_type).setBackground(ContextCompat.getDrawable(context, R.drawable.bg_current_order_red));
                } else if (shop.getUnLiquidatedCause().equals("8")) {
                    helper.setText(R.id.current_order_type, "离线");
                    Button button = (Button) helper.getView(R.id.current_order_type);
                    button.setTextColor(ContextCompat.getColor(context, R.color.order_red));
                    helper.getView(R.id.current_order_type).setBackground(ContextCompat.getDrawable(context, R.drawable.bg_current_order_gray));
                }
                // Order code, station group name and the gun's self number with a gun suffix fill
                // the remaining text views; setText calls chain on the same helper.
                helper.setText(R.id.current_order_id, "订单编号: " + shop.getOrderCode())
                        .setText(R.id.current_order_address, "" + shop.getGroupName())
                        .setText(R.id.current_order_states_gun, shop.getGunSelf() + "号枪");

                // Clicking the status button opens the charging screen with the order code as
                // "chargeid", but only while the order's status is "1". Clicks on any other status
                // do nothing.
                helper.getView(R.id.current_order_type).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (shop.getOrderStatus().equals("1")) {

                            Intent intent = new Intent(context, PileChargingActivity.class);
                            intent.putExtra("chargeid", shop.getOrderCode());
                            context.startActivity(intent);

                        }
                    }
                });
            }
        };
        mListView.setDrawingCacheEnabled(true);
        mListView.setAdapter(adapter);

        // Pull-down and pull-up send the same request. This list has no paging, so loading more
        // simply refetches and replaces all rows.
        activityMyOrderSecodeFragmentMessage.
                setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                        intDataInternet(useid);

                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                        intDataInternet(useid);
                    }
                });
    }

    /**
     * Posts userId and userType "0" to the unsettled-order endpoint, passing the map through
     * MyOkHttputls.getEncodeMap. The request carries the stored token header, or an empty string
     * if no token is saved. The reply is handled in the callback below.
     */
    private void intDataInternet(String useid) {


        Map<String, String> map = new HashMap<>();
        map.put("userId", useid);
        map.put("userType", "0");


        OkHttpUtils
                .post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url("https://charge.example:9001/phone/cloud/charge/unLiquidatedOrder.p")
                .tag(getActivity())
                .build()
                .execute(new MyBaseStringCallback(getActivity()) {
                    @Override
                    public void onMyResponse(String response) {
                        // After onDestroyView unbinds, the bound field is null, so a reply that
                        // arrives after the view is gone is dropped before it touches the adapter
                        // or views.
                        if (activityMyOrderSecodeFragmentMessage == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        // The reply body first goes through MyOkHttputls.getInfo, and Gson parses
                        // the string form of that result into OutstandingOrderBean.
                        String asString = MyOkHttputls.getInfo(response).toString();

                        Log.d("CurrentOderFragment", asString);
                        OutstandingOrderBean list = gson.fromJson(asString, OutstandingOrderBean.class);

                        // A missing result code, or any code other than "0", shows the server
                        // message, resets the pull indicators and returns.
                        if (list.getResultCode() == null || !list.getResultCode().equals(StatusCode.SUCCESS_CODE)) {
                            ToastUtils.showShort(getActivity().getApplicationContext(), list.getMsg().toString());
                            activityMyOrderSecodeFragmentMessage.onPullUpRefreshComplete();
                            activityMyOrderSecodeFragmentMessage.onPullDownRefreshComplete();
                            return;
                        }
                        // An empty result clears existing rows from the adapter and shows the
                        // empty view.
                        if (list.getData() == null || list.getData().size() <= 0) {
                            adapter.clear();
                            EmptyView.setEmptyView(getActivity(), mListView, "暂时还没有任何订单消息……o(>_<)o");
                        } else {
                            adapter.clear();
                            adapter.addAll(list.getData());
                        }

                        // Both indicators are ended whichever gesture started the request, since
                        // the callback does not know which one it was.
                        activityMyOrderSecodeFragmentMessage.onPullUpRefreshComplete();
                        activityMyOrderSecodeFragmentMessage.onPullDownRefreshComplete();
                    }

                    // On a failed request only the indicators are reset; rows already shown stay
                    // as they are.
                    @Override
                    public void doErrorThings() {
                        if (activityMyOrderSecodeFragmentMessage == null) {
                            return;
                        }
                        activityMyOrderSecodeFragmentMessage.onPullUpRefreshComplete();
                        activityMyOrderSecodeFragmentMessage.onPullDownRefreshComplete();
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the list field through the generated binder; the response callbacks
        // check for that null.
        ButterKnife.unbind(this);
    }


}
