/*
 * Lists the user's orders month by month: a pull-down or fetchData reloads the current month, and
 * each tap on the bottom text appends the next older month. Requests go through MyOrderPresenter,
 * which answers through showAllOrderData and dissLoading; the isLoadMore flag separates a
 * replacing reload from an appending one. durationMonth and dataSize carry the paging state
 * between calls. initData must run before any load because it creates the presenter and the
 * adapter.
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

public class ToBePairOrderFragment extends BaseFragment implements MyOrderContract.View {

    // Views are bound by ToBePairOrderFragment$$ViewBinder
    CardView progressView;
    ListView fragmentRepairOrderStickList;
    XRefreshView xRefreshView;
    TextView tvGetMoreData;

    String atMonth;//当前月份
    /**
     * Only a successful append raises it, and only a reload resets it to 0.
     */
    int durationMonth = 0;//距本月距离
    /**
     * Running total of rows across all loaded months; it decides whether the empty view is shown.
     */
    private int dataSize = 0;//当前月列表长度
    List<CompleteOrderBean.DataBean.ListBean> listBeanList;
    /**
     * Static, so the last refresh time outlives this fragment and is restored into each new header
     * in initData.
     */
    public static long lastRefreshTime = 0;
    private MyOrderAdapter myOrderAdapter;
    private MyOrderPresenter myOrderPresenter;
    String useid;

    public static Fragment newInstance() {
        Fragment mFRg = new ToBePairOrderFragment();
        return mFRg;
    }

    /**
     * Each call rebuilds the adapter, the presenter and the refresh listener through initData,
     * then loads the current month as a replacing reload.
     */
    @Override
    public void fetchData() {
        initData();
        durationMonth = 0;
        atMonth = DataUtils.getDurationYearMonth(durationMonth);
        myOrderPresenter.getAllOrderData(getActivity(), useid, atMonth, false,1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_my_order, null);
        ButterKnife.bind(this, rootView);
        // This registration is undone in onDestroyView, and the two must stay paired, because
        // EventBus refuses to register the same subscriber twice.
        EventBus.getDefault().register(this);

        useid = UseUtils.getUseID(getActivity());

        return rootView;
    }

    public void initData() {
        useid = UseUtils.getUseID(getActivity());
        atMonth = DataUtils.getDurationYearMonth(0);
        // This names the month at offset -1, the first one a tap will load after a reload.
        tvGetMoreData.setText(String.format("轻按查看%s订单", DataUtils.getDurationYearMonth2(-1)));

        myOrderAdapter = new MyOrderAdapter(getActivity(), R.layout.layout_myorder, listBeanList, "1");
        myOrderPresenter = new MyOrderPresenter(this);
        //刷新
        xRefreshView.setPullRefreshEnable(true);
        //上拉加载
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.restoreLastRefreshTime(lastRefreshTime);
        xRefreshView.setMoveHeadWhenDisablePullRefresh(true);

        xRefreshView.setAutoRefresh(true);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The reload is posted 300 ms later on this thread's looper and resets
                // durationMonth, so the next tap starts again at offset -1.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        durationMonth = 0;
                        atMonth = DataUtils.getDurationYearMonth(durationMonth);
                        myOrderPresenter.getAllOrderData(getActivity(), useid, atMonth, false,1);
                    }
                }, 300);
            }
        });

        //启用ListView的缓存机制
        fragmentRepairOrderStickList.setDrawingCacheEnabled(true);
        fragmentRepairOrderStickList.setAdapter(myOrderAdapter);
    }

    public void onClick() {
        // The card stays visible until a reply or a failure reaches showAllOrderData or
        // dissLoading.
        progressView.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The offset is negated to reach back in time. For example, the first tap loads
                // offset -1 and, once it arrived, the second tap loads -2; a failed tap asks again.
                atMonth = DataUtils.getDurationYearMonth(-(durationMonth + 1));
                myOrderPresenter.getAllOrderData(getActivity(), useid, atMonth, true,1);
            }
        }, 300);

    }

    @Override
    public void showAllOrderData(CompleteOrderBean completeOrderBean, boolean isLoadMore) {
        // After unbind the fields are null, so a reply that arrives once the view is gone is
        // dropped.
        if (tvGetMoreData == null) {
            return;
        }
        // A null result code counts as a failure and only shows the server message as a toast.
        if ((completeOrderBean.getResultCode() != null && completeOrderBean.getResultCode().equals(StatusCode.SUCCESS_CODE))) {
            if (!isLoadMore) {//是否为下拉刷新数据
                dataSize = completeOrderBean.getData().getList().size();
                myOrderAdapter.replaceAll(completeOrderBean.getData().getList());
            } else {
                // Only a successful append moves the offset, so the label rebuilt below points one
                // month further back.
                durationMonth++;
                dataSize += completeOrderBean.getData().getList().size();
                myOrderAdapter.addAll(completeOrderBean.getData().getList());
                progressView.setVisibility(View.GONE);
            }
            // Example: a reload with 0 rows, then a tap returning 4 rows, leaves dataSize at 4 and
            // no empty view is shown; 0 rows and then 0 rows leaves it at 0, and the empty view is
            // set 250 ms later unless the list has been unbound by then.
            if (dataSize == 0) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (fragmentRepairOrderStickList == null) {
                            return;
                        }
                        EmptyView.setEmptyView(getActivity(), fragmentRepairOrderStickList, R.drawable.no_my_order_iv, "此月无订单记录");
                    }
                }, 250);
            }

            // Example: after two successful taps durationMonth is 2, so the text offers the month
            // at offset -3.
            tvGetMoreData.setText("轻按查看" + DataUtils.getDurationYearMonth2(-(durationMonth + 1)) + "订单");
            progressView.setVisibility(View.GONE);
            xRefreshView.stopRefresh();
            lastRefreshTime = xRefreshView.getLastRefreshTime();

        } else {
            ToastUtils.showShort(getActivity(), completeOrderBean.getMsg().toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgInfoEvent(MakeInvoiceSuccessEvent makeInvoiceSuccessEvent) {
        String type = makeInvoiceSuccessEvent.getType();
        type.equals("1");
    }

    /**
     * Unbinding nulls the views, so delayed runnables and late replies stop at their null checks;
     * unregistering ends event delivery to this instance.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Presenter errors are shown as a toast; hiding the progress views is left to dissLoading.
     */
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
}
