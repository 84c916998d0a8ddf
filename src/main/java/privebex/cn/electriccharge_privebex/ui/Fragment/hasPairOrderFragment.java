/*
 * Lists a user's orders month by month: a reload shows the current month, and each tap on the
 * footer text appends the next earlier month. fetchData runs initData, which builds the adapter,
 * the presenter and the refresh listener, then asks the presenter for month offset 0 with
 * isLoadMore false. Results come back through showAllOrderData, showErrMsg and dissLoading.
 * durationMonth and dataSize track how many earlier months have been appended and how many orders
 * are shown, and they drive the footer label and the empty view. onCreateView registers with
 * EventBus, and onDestroyView unregisters.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.adapter.MyOrderAdapter;
import privebex.cn.electriccharge_privebex.bean.CompleteOrderBean;
import privebex.cn.electriccharge_privebex.bean.MakeInvoiceSuccessEvent;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BaseFragment;
import privebex.cn.electriccharge_privebex.ui.control.MyOrderContract;
import privebex.cn.electriccharge_privebex.ui.presenter.MyOrderPresenter;
import privebex.cn.electriccharge_privebex.util.DataUtils;
import privebex.cn.electriccharge_privebex.util.EmptyUtils.EmptyView;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;

/**
 * 按月查看的订单列表
 */

public class hasPairOrderFragment extends BaseFragment implements MyOrderContract.View {
    private MyOrderAdapter myOrderAdapter;
    private MyOrderPresenter myOrderPresenter;

    CardView progressView;
    ListView fragmentRepairOrderStickList;
    XRefreshView xRefreshView;
    List<CompleteOrderBean.DataBean.ListBean> listBeanList;
    String useid;
    /**
     * Static and shared by all instances. It is restored into the refresh view on init and updated
     * after each successful reply.
     */
    public static long lastRefreshTime;
    String atMonth;

    int durationMonth = 0;//向前查看的月数（用户点击一次，就+1）
    TextView tvGetMoreData;
    /**
     * Running count of orders across all loaded months. For example, 3 orders this month plus an
     * empty earlier month leaves it at 3, so no empty view is shown.
     */
    private int dataSize = 0;


    @Override
    public void showLoading() {

    }

    @Override
    public void dissLoading() {
        // Every reply and failure ends here, so neither the card nor the spinner stays up.
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
            xRefreshView.stopRefresh();
        }
    }

    public hasPairOrderFragment() {
    }

    public static Fragment newInstance() {
        hasPairOrderFragment fragment = new hasPairOrderFragment();
        return fragment;
    }

    @Override
    public void fetchData() {
        // Must run first: it creates myOrderPresenter, which the request below uses.
        initData();
        durationMonth = 0;
        atMonth = DataUtils.getDurationYearMonth(0);
        /**
         * false：第一次，非获取更多
         * */
        myOrderPresenter.getAllOrderData(getActivity(),useid,atMonth,false,2);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_my_order, null);
        ButterKnife.bind(this, view);
        // EventBus requires the registered object to have at least one @Subscribe method;
        // MsgInfoEvent supplies it. The matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);
        useid = UseUtils.getUseID(getActivity());
        return view;
    }


    /**
     * 初始化列表和刷新控件
     *
     * */
    public void initData() {
        useid = UseUtils.getUseID(getActivity());


        atMonth = DataUtils.getDurationYearMonth(0);
        // Offset -1: the previous month, the first one a tap will load after a reload.
        tvGetMoreData.setText(String.format("轻按查看%s订单",DataUtils.getDurationYearMonth2(-1)));

        myOrderAdapter = new MyOrderAdapter(getActivity(),R.layout.layout_myorder,listBeanList);

        myOrderPresenter = new MyOrderPresenter(this);
        xRefreshView.setPullRefreshEnable(true);
        // Load-more by pulling is off; earlier months are reached only by tapping tvGetMoreData.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.restoreLastRefreshTime(lastRefreshTime);
        xRefreshView.setMoveHeadWhenDisablePullRefresh(true);
        xRefreshView.setAutoRefresh(true);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {//下拉刷新，相当于listview的setOnRefreshListener
                //延时处理
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A reload drops all appended months, so the next tap again asks for
                        // offset -1.
                        durationMonth = 0;
                        atMonth = DataUtils.getDurationYearMonth(durationMonth);
                        /**
                         * false：第一次，非获取更多
                         * */
                        myOrderPresenter.getAllOrderData(getActivity(),useid,atMonth,false,2);

                    }
                }, 300);

            }

        });


        fragmentRepairOrderStickList.setDrawingCacheEnabled(true);
        fragmentRepairOrderStickList.setAdapter(myOrderAdapter);

    }

    /**
     *
     * 点击查看前一个月的订单
     * */
    public void onClick() {
        // The card is hidden again when the month arrives, and dissLoading also hides it.
        progressView.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Raised only when the month arrives, so the first tap asks for offset -1
                // (previous month), the second for -2, and a failed tap asks again.
                atMonth = DataUtils.getDurationYearMonth(-(durationMonth + 1));
                /**
                 *  true：不是第一次，是获取更多
                 * */
                myOrderPresenter.getAllOrderData(getActivity(),useid,atMonth,true,2);

            }
        }, 300);

    }

    /**
     *
     * isLoadMore:获取更多
     * */
    @Override
    public void showAllOrderData(CompleteOrderBean data,boolean isLoadMore) {
        if (data.getResultCode() != null && data.getResultCode().equals(StatusCode.SUCCESS_CODE)) {
            // A reload replaces the adapter's rows and resets dataSize. A successful tap appends
            // rows and only then raises durationMonth, so the next tap asks for the month before.
            if(!isLoadMore){
                dataSize = data.getData().getList().size();
                myOrderAdapter.replaceAll(data.getData().getList());
            }else{//加载更多
                durationMonth++;
                dataSize+=data.getData().getList().size();
                myOrderAdapter.addAll(data.getData().getList());
                progressView.setVisibility(View.GONE);
            }
            // The empty view is set only when no loaded month has any order, and it is applied
            // after a 250 ms delay.
            if(dataSize==0){
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EmptyView.setEmptyView(getActivity(),fragmentRepairOrderStickList,R.drawable.no_my_order_iv,"此月无订单记录");
                    }
                },250);
            }
            // Example: after one successful tap durationMonth is 1, so the label names offset -2,
            // the month the next tap will load.
            tvGetMoreData.setText("轻按查看"+DataUtils.getDurationYearMonth2(-(durationMonth+1))+"订单");
            progressView.setVisibility(View.GONE);
            xRefreshView.stopRefresh();
            lastRefreshTime = xRefreshView.getLastRefreshTime();
        } else {
            // With a non-success code, durationMonth and the rows stay unchanged, so the next tap
            // asks for the same month again.
            ToastUtils.showShort(getActivity(), data.getMsg().toString());
        }
    }



    @Override
    public void showErrMsg(String message) {
        ToastUtils.showPostEvaluatToast(getActivity(),message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Pairs with the register call in onCreateView, so a destroyed view stops receiving
        // invoice events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收开票成功事件（当前不做处理）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgInfoEvent(MakeInvoiceSuccessEvent event) {
        String type = event.getType();
        if (type.equals("1")) {
        }
    }




}
