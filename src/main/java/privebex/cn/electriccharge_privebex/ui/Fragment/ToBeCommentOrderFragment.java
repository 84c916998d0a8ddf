/*
 * Lists the user's orders one calendar month at a time in a pull-to-refresh list, starting with
 * the current month and reaching one month further back with each successful tap on the
 * more-orders text. fetchData and a pull-down both reset to offset 0 and ask the presenter for a
 * fresh list, while a tap asks for the month at offset -(durationMonth + 1) as a load-more. Every
 * reply reaches showAllOrderData, which replaces or appends rows, keeps a running row count for
 * the empty view, and relabels the tap text with the next earlier month.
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

public class ToBeCommentOrderFragment extends BaseFragment implements MyOrderContract.View {
    /**
     * How many earlier months have been appended; 0 means only the current month is loaded. It is
     * the base for both the next tap's offset and the label.
     */
    int durationMonth = 0;//月份
    ListView fragmentRepairOrderStickList;//订单ListView
    TextView tvGetMoreData;//查看上月订单Txt
    CardView progressView;//查看上月订单展示菊花
    List<CompleteOrderBean.DataBean.ListBean> listBeanList;//Listdata
    private MyOrderAdapter myOrderAdapter;//自定义适配器
    private MyOrderPresenter myOrderPresenter;//网络请求
    String useid;//用户id
    XRefreshView xRefreshView;//下拉刷新
    /**
     * Static, so the last refresh time outlives this instance and is restored into the next
     * instance's refresh view in initData.
     */
    public static long lastRefreshTime;
    String atMonth;//请求网络接口时置入date

    /**
     * 创建实例
     */
    public static Fragment newInstance() {
        return new ToBeCommentOrderFragment();
    }

    @Override
    public void fetchData() {
        // initData creates the adapter, presenter and refresh listener, so it must run before the
        // request below uses myOrderPresenter.
        initData();
        //从本月开始请求
        durationMonth = 0;
        atMonth = DataUtils.getDurationYearMonth(durationMonth);//获取日期
        myOrderPresenter.getAllOrderData(getActivity(), useid, atMonth, false,3);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_my_order, null);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        useid = UseUtils.getUseID(getActivity());

        return view;
    }

    /**
     * Rows loaded across all months since the last reset. The empty view appears only when this
     * total is 0, so an empty earlier month under a non-empty current month shows no empty view.
     */
    private int dataSize = 0;

    //初始化数据/下拉刷新
    public void initData() {
        useid = UseUtils.getUseID(getActivity());
        atMonth = DataUtils.getDurationYearMonth(0);
        // This names the month at offset -1, the first one a tap will load after a reload, the
        // same month the label in showAllOrderData names then.
        tvGetMoreData.setText(String.format("轻按查看%s订单", DataUtils.getDurationYearMonth2(-1)));//设置查询日期动态
        myOrderAdapter = new MyOrderAdapter(getActivity(), R.layout.layout_myorder, listBeanList);
        myOrderPresenter = new MyOrderPresenter(this);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.restoreLastRefreshTime(lastRefreshTime);
        xRefreshView.setMoveHeadWhenDisablePullRefresh(true);
        xRefreshView.setAutoRefresh(true);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Each pull-down request waits 300 ms, and resetting to offset 0 discards how far
                // back the user had gone.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //下拉刷新今月数据
                        durationMonth = 0;
                        atMonth = DataUtils.getDurationYearMonth(durationMonth);//获取本月的日期
                        myOrderPresenter.getAllOrderData(getActivity(), useid, atMonth, false,3);
                    }
                }, 300);
            }
        });
        fragmentRepairOrderStickList.setDrawingCacheEnabled(true);
        fragmentRepairOrderStickList.setAdapter(myOrderAdapter);
    }

    public void onClick() {
        // The card appears at once and is hidden again by the reply path or by dissLoading.
        progressView.setVisibility(View.VISIBLE);//出现菊花
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //查看上月的订单数据
                // durationMonth is raised only when that month arrives, so a failed tap asks again.
                atMonth = DataUtils.getDurationYearMonth(-(durationMonth + 1));//获取上一个月的日期
                myOrderPresenter.getAllOrderData(getActivity(), useid, atMonth, true,3);
            }
        }, 300);
    }

    //订单列表展示
    @Override
    public void showAllOrderData(CompleteOrderBean completeOrderBean, boolean isLoadMore) {
        if (completeOrderBean.getResultCode() != null && completeOrderBean.getResultCode().equals(StatusCode.SUCCESS_CODE)) {
            if (!isLoadMore) {
                // A fresh load resets the running count to this month's rows; durationMonth stays
                // at the 0 its callers set.
                dataSize = completeOrderBean.getData().getList().size();
                myOrderAdapter.replaceAll(completeOrderBean.getData().getList());
            } else {
                // The month is counted only on a successful load-more, which moves the next offset
                // back by one, e.g. durationMonth going from 0 to 1 makes the next tap ask for
                // offset -2.
                durationMonth++;
                dataSize = dataSize + completeOrderBean.getData().getList().size();
                myOrderAdapter.addAll(completeOrderBean.getData().getList());
                progressView.setVisibility(View.GONE);
            }
            if (dataSize == 0) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EmptyView.setEmptyView(getActivity(), fragmentRepairOrderStickList, R.drawable.no_my_order_iv, "此月无订单记录");
                    }
                }, 250);
            }
            tvGetMoreData.setText("轻按查看" + DataUtils.getDurationYearMonth2(-(durationMonth + 1)) + "订单");
            progressView.setVisibility(View.GONE);
            xRefreshView.stopRefresh();
        } else {
            // A reply that fails the result-code check leaves the rows, the count and
            // durationMonth unchanged and only shows its message.
            ToastUtils.showShort(getActivity(), completeOrderBean.getMsg().toString());
        }
        // These lines run on success and failure alike, so the card and the spinner close and the
        // label is refreshed even when the result code fails.
        tvGetMoreData.setText("轻按查看" + DataUtils.getDurationYearMonth2(-(durationMonth + 1)) + "订单");//设置查询日期动态
        progressView.setVisibility(View.GONE);
        xRefreshView.stopRefresh();
        // Saved into the static field so a recreated fragment shows the same last-refresh time.
        lastRefreshTime = xRefreshView.getLastRefreshTime();
    }

    //显示错误信息
    @Override
    public void showErrMsg(String msg) {
        ToastUtils.showPostEvaluatToast(getActivity(), msg);
    }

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

    //监听开票成功事件,暂不处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgInfoEvent(MakeInvoiceSuccessEvent messageEvent) {
        // The type "1" branch is empty, so this event changes nothing on screen.
        if (messageEvent.getType().equals("1")) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and the EventBus registration taken in onCreateView.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
