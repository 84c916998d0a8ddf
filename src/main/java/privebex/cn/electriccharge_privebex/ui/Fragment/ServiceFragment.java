/*
 * Shows the service tab: a horizontal carousel of service items that snaps page by page, with a
 * dot indicator, and two buttons that open the activity-centre or test-drive screen, or the login
 * screen when no user is stored. After the views are bound, initView wires up the carousel and
 * initData asks the presenter for data keyed by the stored user id. The reply arrives in
 * showServerData, which refills the shared list. A Handler moves the carousel every 2000 ms
 * between onResume and onPause, and a matching string event over EventBus sends the same request
 * again.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.adapter.ServerFragmentrAdapter;
import privebex.cn.electriccharge_privebex.bean.ServerFragmentBean;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.activty.ActivityCenterActivity;
import privebex.cn.electriccharge_privebex.ui.activty.PrepareLoginActivity;
import privebex.cn.electriccharge_privebex.ui.activty.SubscribeTestDrivingActivity;
import privebex.cn.electriccharge_privebex.ui.control.ServerFragmentContract;
import privebex.cn.electriccharge_privebex.ui.presenter.ServerFragmentPresenter;
import privebex.cn.electriccharge_privebex.util.SmoothLinearLayoutManager;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;
import privebex.cn.electriccharge_privebex.util.rxBanner.BannerIndicator;

public class ServiceFragment extends Fragment implements ServerFragmentContract.View {
    RecyclerView recyclerView;//轮播RecycleView
    BannerIndicator bannerIndicator;//图片轮播指示器
    TextView toolbarTitle;
    ImageView toolbarReturnIv;
    ServerFragmentrAdapter serverFragmentrAdapter;//RecycleView适配器
    SmoothLinearLayoutManager layoutManager;//滑动效果自定义管理器
    /**
     * Adapter position the carousel last settled on; the scroll listener stores it and each tick
     * scrolls one past it, so auto-scrolling carries on from where the user left the carousel.
     */
    private int tempCompletelyVisibleItemPosition = 0;//图片自动滚动变量
    /**
     * Alternates 0, 1, 0 on each repeating tick and is only read when exactly two items are shown.
     */
    private int tempPosition = 0;//两张图时交替滚动的目标位置
    /**
     * Filled in place by showServerData rather than replaced, then the adapter is notified; both
     * the handler and the scroll listener read its size.
     */
    private List<ServerFragmentBean.DataBean> list = new ArrayList<>();//服务对象数据集
    private ServerFragmentPresenter serverFragmentPresenter;//服务网络请求P层
    //启动轮播定时处理器
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // With two items the tick alternates between positions 0 and 1 instead of counting
            // upward; with any other count it scrolls one past the last settled position, e.g.
            // settled at 4 it scrolls to 5.
            if (list.size() == 2) {
                recyclerView.smoothScrollToPosition(tempPosition);
            } else {
                tempCompletelyVisibleItemPosition = tempCompletelyVisibleItemPosition + 1;
                recyclerView.smoothScrollToPosition(tempCompletelyVisibleItemPosition);
            }
            // The next tick is queued only while more than one item is shown, so a tick that finds
            // zero or one item, as before the first reply arrives, ends the chain until the next
            // onResume.
            if (list.size() > 1) {
                mhandler.sendEmptyMessageDelayed(0, 2000);
                if (tempPosition == 0) {
                    tempPosition = 1;
                } else {
                    tempPosition = 0;
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_server, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first so the adapter and indicator exist before any reply to initData's
        // request reaches showServerData.
        initView();
        initData();
    }

    /**
     * 服务Fragment数据请求
     */
    private void initData() {
        serverFragmentPresenter = new ServerFragmentPresenter(this);
        Map<String, String> map = new HashMap<>();
        map.put("userId", UseUtils.getUseID(getActivity()));
        serverFragmentPresenter.getServerData(getActivity(), map);
    }

    /**
     * 轮播Banner适配器初始化
     */
    private void initView() {
        toolbarTitle.setText("服务");
        toolbarReturnIv.setVisibility(View.GONE);
        layoutManager = new SmoothLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        serverFragmentrAdapter = new ServerFragmentrAdapter(getActivity(), list, bannerIndicator);
        recyclerView.setAdapter(serverFragmentrAdapter);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the idle state is handled, so the indicator moves once per settled page
                // rather than on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && bannerIndicator != null) {
                    if (layoutManager != null && list.size() > 0) {
                        // This local tempPosition shadows the field the handler alternates; the
                        // modulo maps an adapter position onto a dot index, e.g. position 7 with 3
                        // items gives dot 1.
                        int tempPosition = layoutManager.findLastCompletelyVisibleItemPosition() % list.size();
                        bannerIndicator.setPosition(tempPosition);
                        // The raw position, not the modulo result, is stored, so the next tick
                        // scrolls to the item after it.
                        tempCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    }
                }
            }
        });
    }

    /**
     * show错误信息
     *
     * @param msg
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

    }

    /**
     * show数据
     *
     * @param serverFragmentBean
     */
    @Override
    public void showServerData(ServerFragmentBean serverFragmentBean) {
        // A reply with a null or empty list still yields one page: a single blank item with an
        // empty jump url, so the carousel and indicator show one entry instead of none.
        if (serverFragmentBean.getData() != null && serverFragmentBean.getData().size() != 0) {
            list.clear();
            list.addAll(serverFragmentBean.getData());
            bannerIndicator.setNumber(list.size());
            serverFragmentrAdapter.notifyDataSetChanged();
        } else {
            ServerFragmentBean.DataBean dataBean = new ServerFragmentBean.DataBean();
            dataBean.setJumpurl("");
            list.clear();
            list.add(dataBean);
            bannerIndicator.setNumber(list.size());
            serverFragmentrAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mhandler.sendEmptyMessageDelayed(0, 2000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing null drops every pending tick, so the chain stops while paused and a later
        // onResume does not start a second chain beside the first.
        mhandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and ends event delivery, undoing the binding and
        // registration done in onCreateView.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    //监听刷新事件后重新请求数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgInfoEvent(String msg) {
        // Only the refresh string from StatusCode triggers a reload; any other string event is
        // ignored. The reply goes through showServerData just like the first load.
        if (msg.equals(StatusCode.ServiceFragmentRufushh)) {
            Map<String, String> map = new HashMap<>();
            map.put("userId", UseUtils.getUseID(getActivity()));
            serverFragmentPresenter.getServerData(getActivity(), map);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            //活动中心
            case R.id.tv_activity_center:
                // Both buttons need a stored user id and user type; if either is empty the login
                // screen opens instead of the requested one.
                if (StringUtils.isEmpty(UseUtils.getUseID(getActivity()))||StringUtils.isEmpty(UseUtils.getUseType(getActivity()))){
                    startActivity(new Intent(getActivity(), PrepareLoginActivity.class));
                }else {
                    startActivity(new Intent(getActivity(), ActivityCenterActivity.class));
                }
                break;
            case R.id.tv_test_drive:
                if (StringUtils.isEmpty(UseUtils.getUseID(getActivity()))||StringUtils.isEmpty(UseUtils.getUseType(getActivity()))){
                    startActivity(new Intent(getActivity(), PrepareLoginActivity.class));
                }else {
                    startActivity(new Intent(getActivity(), SubscribeTestDrivingActivity.class));
                }
                break;
        }
    }
}
