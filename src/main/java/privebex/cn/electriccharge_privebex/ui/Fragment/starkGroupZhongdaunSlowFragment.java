/*
 * Shows the charging guns of one station group in a list and lets a logged-in user open the
 * payment screen for a usable gun. onCreateView reads the group id and other arguments and asks
 * the presenter for the gun list. onViewCreated builds the adapter over the shared
 * listStakelistBean. The presenter answers through showstarkGroupZhongdaunGunList or showErrMsg.
 * The tapped row's position is kept in clickChousePosition, so String events posted on the event
 * bus while the payment screen is open can update that row in place.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.adapter.StarkGroupGunListAdapter;
import privebex.cn.electriccharge_privebex.bean.GroupBottonGunListBean;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.activty.PaymentOptionsActivity;
import privebex.cn.electriccharge_privebex.ui.activty.PrepareLoginActivity;
import privebex.cn.electriccharge_privebex.ui.control.StarkGroupZhongdaunContract;
import privebex.cn.electriccharge_privebex.ui.presenter.StarkGroupZhongdaunPresenter;
import privebex.cn.electriccharge_privebex.util.ProcessDialogFoGunUtils;
import privebex.cn.electriccharge_privebex.util.ProcessDialogForSuoUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;

/**
 * 充电站站点详情列表
 */

public class starkGroupZhongdaunSlowFragment extends Fragment implements StarkGroupZhongdaunContract.View {
    /**
     * Backing list handed to the adapter's constructor; results are loaded by clearing and
     * refilling it rather than by replacing the reference.
     */
    List<GroupBottonGunListBean.DataBean> listStakelistBean = new ArrayList<>();
    RecyclerView reFragmentStarkgroupzhongdaun;

    private StarkGroupZhongdaunPresenter starkGroupZhongdaunPresenter;
    private String stakeGroupId = "";//充电站组id
    /**
     * Fixed at "0"; the same value goes into the list request, the adapter and the payment intent.
     */
    String stakeType = "0";//  枪类型

    StarkGroupGunListAdapter groupGunSloweListAdapter;//充电站单元列表适配器

    LinearLayout llNoEveView;
    LinearLayout llBootomView;
    /**
     * Read once in initData for the request; the click handler reads the login state again from
     * UseUtils instead of using these copies.
     */
    String useID = "";
    String useType = "";
    boolean ishasOpne = false;
    int lockPosition = 0;
    String gunIndex = "";
    String stakeId = "",userId = "";
    private ProcessDialogForSuoUtils processDialogForSuoUtils = new ProcessDialogForSuoUtils();//定义锁的dug
    String promotionNum = "";
    String type = "";
    /**
     * -1 means no row is selected; MsgInfoEvent ignores events while it is -1 or out of range for
     * the adapter's data.
     */
    private int clickChousePosition = -1;//当前选中的充电枪

    /**
     * Arguments travel in a Bundle and are read back in onCreateView under the same three keys.
     */
    public static Fragment newInstance(String groupId, String promotionNum, String type) {
        Fragment fragment = new starkGroupZhongdaunSlowFragment();
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        bundle.putString("promotionNum", promotionNum);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onViewCreated and unregistered in onDestroyView, so events arrive only
        // between those two calls.
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Registration happens after initView, so the adapter that MsgInfoEvent reads already
        // exists when events start arriving.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the selection each time the fragment returns to the front, for example on coming
        // back from the payment screen, so events posted after that no longer touch the tapped
        // row.
        clickChousePosition = -1;
    }

    CountDownTimer cdt;
    private ProcessDialogFoGunUtils processDialogUtils = new ProcessDialogFoGunUtils();

    /**
     * Builds the request from the group id, gun type and user id; whatever UseUtils returns for
     * the user id is sent unchanged.
     */
    private void initData() {

        useID = UseUtils.getUseID(getActivity());
        useType = UseUtils.getUseType(getActivity());
        // A new presenter is created on every call, each holding this fragment as its view.
        starkGroupZhongdaunPresenter = new StarkGroupZhongdaunPresenter(this);
        Map<String, String> map = new HashMap<>();
        map.put("stakeGroupId", stakeGroupId);
        map.put("stakeType", stakeType);
        map.put("userId", useID);
        starkGroupZhongdaunPresenter.getstarkGroupZhongdaunGunList(getActivity(), map);
    }


    private void initView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        reFragmentStarkgroupzhongdaun.setLayoutManager(linearLayoutManager);
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size.
        reFragmentStarkgroupzhongdaun.setHasFixedSize(true);
        reFragmentStarkgroupzhongdaun.setNestedScrollingEnabled(false);
        // The adapter gets listStakelistBean and stakeType; its child clicks are wired right after
        // in initClick.
        this.groupGunSloweListAdapter = new StarkGroupGunListAdapter(R.layout.layout_quick_recharge_list_item, listStakelistBean, getActivity(), stakeType);
        reFragmentStarkgroupzhongdaun.setAdapter(groupGunSloweListAdapter);
        initClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_starkgroupzhongdaun_quick, container, false);
        // Views are bound here, before initView in onViewCreated uses them.
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // With no arguments the list is never requested and stakeGroupId stays empty; a missing
        // key gives null for that field.
        if (null != bundle) {
            //充电站组的id
            stakeGroupId = bundle.getString("groupId");
            promotionNum = bundle.getString("promotionNum");
            type = bundle.getString("type");

            initData();
        }
        return view;
    }


    private void initClick() {

        groupGunSloweListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.recharge_list_item_gun_go_recharge:
                        // An empty user id or user type sends the user to the login screen
                        // instead; both are read fresh on each tap.
                        if (StringUtils.isEmpty(UseUtils.getUseID(getActivity())) || StringUtils.isEmpty(UseUtils.getUseType(getActivity()))) {

                            Intent intent = new Intent(getActivity(), PrepareLoginActivity.class);
                            startActivity(intent);
                        } else {
                            // A gun may be paid for only when its status is null or "1". Any other
                            // status is parsed as an int and shown as a toast through StatusCode.
                            // For example, "2", which MsgInfoEvent sets on charging, shows the
                            // text StatusCode maps to 2.
                            if (groupGunSloweListAdapter.getData().get(position).getStakestatus() != null
                                    && !groupGunSloweListAdapter.getData().get(position).getStakestatus().equals("1")  ) {

                                ToastUtils.showPostEvaluatToast(getActivity(), StatusCode.getStringByStakeStatus(Integer.parseInt(groupGunSloweListAdapter.getData().get(position).getStakestatus())));

                            } else {
                                // Row data is passed as extras, and the position is stored after
                                // the activity starts so MsgInfoEvent can find the row later.
                                Intent intent = new Intent(getActivity(), PaymentOptionsActivity.class);
                                intent.putExtra("stakeGroupId", stakeGroupId);
                                intent.putExtra("groupName",groupGunSloweListAdapter.getData().get(position).getName());
                                intent.putExtra("type", type);
                                intent.putExtra("codeSelf", groupGunSloweListAdapter.getData().get(position).getCodeSelf());
                                intent.putExtra("stakeType",stakeType);
                                intent.putExtra("stakepower",groupGunSloweListAdapter.getData().get(position).getStakepower());
                                intent.putExtra("hasParkingLock",groupGunSloweListAdapter.getData().get(position).getHasParkingLock());
                                intent.putExtra("lockStatus",groupGunSloweListAdapter.getData().get(position).getLockStatus());
                                intent.putExtra("gunNo",groupGunSloweListAdapter.getData().get(position).getGunNo());
                                intent.putExtra("stakeid",groupGunSloweListAdapter.getData().get(position).getStakeid());
                                startActivity(intent);
                                clickChousePosition = position;
                            }


                        }

                        break;

                }

            }
        });

    }
    /**
     * Subscribes to Object, so it receives every event posted to the default bus, delivered on the
     * main thread; only the two String values below have any effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgInfoEvent(Object o) {
        // Guards against no selection and against a list that has shrunk since the tap, for
        // example position 3 after a refresh left 2 items.
        if (clickChousePosition < 0 || clickChousePosition >= groupGunSloweListAdapter.getData().size()) {
            return;
        }
        if (o instanceof String) {
            if (((String) o).equals("chargeIng")) {

               // Marks the tapped gun as status "2", which the click handler then rejects with a
               // toast instead of opening payment again.
               groupGunSloweListAdapter.getData().get(clickChousePosition).setStakestatus("2");
               groupGunSloweListAdapter.notifyDataSetChanged();

            }
            if (((String) o).equals("upLockPosition")) {
                // Sets lockStatus "1" and hasParkingLock "0" on the tapped gun; both values are
                // sent as extras on the next tap.
                groupGunSloweListAdapter.getData().get(clickChousePosition).setLockStatus("1");
                groupGunSloweListAdapter.getData().get(clickChousePosition).setHasParkingLock("0");
                groupGunSloweListAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the three view fields that the binder set.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);


    }

    @Override
    public void showErrMsg(String errMsg) {
        // Closes the gun progress dialog before showing the error text as a toast.
        processDialogUtils.dissmissProgressDialog();
        ToastUtils.showPostEvaluatToast(getActivity(), errMsg);

    }

    /**
     * The loading hooks from the contract are left empty, so nothing is shown while the request
     * runs.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void dissLoading() {
    }

    @Override
    public void showstarkGroupZhongdaunGunList(GroupBottonGunListBean groupBottonGunListBean) {

        // An empty result only swaps visibility and returns, so rows from an earlier result stay
        // in listStakelistBean though hidden.
        if (groupBottonGunListBean.getData().size() == 0) {
            llNoEveView.setVisibility(View.VISIBLE);
            reFragmentStarkgroupzhongdaun.setVisibility(View.GONE);
            return;
        } else {
            llNoEveView.setVisibility(View.GONE);
            reFragmentStarkgroupzhongdaun.setVisibility(View.VISIBLE);
        }
        // Contents are replaced in place, then initRefush is called with stakeType to redraw the
        // list.
        listStakelistBean.clear();
        listStakelistBean.addAll(groupBottonGunListBean.getData());

        groupGunSloweListAdapter.initRefush(stakeType);


    }


}
