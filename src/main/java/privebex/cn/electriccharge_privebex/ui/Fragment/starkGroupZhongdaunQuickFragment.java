/*
 * Shows the guns of one stake group as a list, loaded through a presenter, and opens a payment
 * screen for the gun the user picks. newInstance stores the group id, promotion number and type as
 * arguments. onCreateView binds the views, reads those arguments and asks the presenter for the
 * gun list. onViewCreated then builds the RecyclerView and adapter and registers for EventBus. The
 * presenter's list result fills the list the adapter shares, or shows the empty view instead. A
 * tap stores the row's position, and later String events update that same row until onDestroyView
 * unbinds and unregisters.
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

public class starkGroupZhongdaunQuickFragment extends Fragment implements StarkGroupZhongdaunContract.View {
    CountDownTimer cdt;
    RecyclerView reFragmentStarkgroupzhongdaun;
    private StarkGroupZhongdaunPresenter starkGroupZhongdaunPresenter;
    StarkGroupGunListAdapter groupGunSloweListAdapter;
    /**
     * The adapter is built over this same list instance, so filling it in place is how new rows
     * reach the adapter.
     */
    List<GroupBottonGunListBean.DataBean> listStakelistBean = new ArrayList<>();
    private String stakeGroupId = "";
    String stakeType = "1";
    String useID = "";
    String useType = "";
    boolean ishasOpne = false;
    int lockPosition = 0;
    String gunIndex = "";
    String stakeId = "";
    String userId = "";
    String type = "";
    String promotionNum = "";
    LinearLayout llNoEveView;
    LinearLayout llBootomView;
    /**
     * Index of the row whose payment screen was last opened; -1 means none, which MsgInfoEvent
     * checks before touching any row.
     */
    private int clickChousePosition = -1;
    private ProcessDialogForSuoUtils processDialogForSuoUtils = new ProcessDialogForSuoUtils();
    private ProcessDialogFoGunUtils processDialogUtils = new ProcessDialogFoGunUtils();

    /**
     * The three argument keys must match those read back in onCreateView, or the fragment loads
     * with empty values.
     */
    public static Fragment newInstance(String stakeGroupId, String promotionNum, String type) {
        starkGroupZhongdaunQuickFragment fragment = new starkGroupZhongdaunQuickFragment();
        Bundle args = new Bundle();
        args.putString("groupId", stakeGroupId);
        args.putString("promotionNum", promotionNum);
        args.putString("type", type);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Registered after initView so the adapter exists when MsgInfoEvent runs; the matching
        // unregister is in onDestroyView.
        EventBus.getDefault().register(this);


    }

    private void initData() {

        // The user id read here is sent as "userId" with the group id and the fixed stakeType "1".
        useID = UseUtils.getUseID(getActivity());
        useType = UseUtils.getUseType(getActivity());
        // The presenter gets this fragment as its contract view.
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
        reFragmentStarkgroupzhongdaun.setHasFixedSize(true);
        reFragmentStarkgroupzhongdaun.setNestedScrollingEnabled(false);
        // The adapter uses the quick-charge item layout and the same stakeType that was sent in
        // the request.
        groupGunSloweListAdapter = new StarkGroupGunListAdapter(R.layout.layout_quick_recharge_list_item, listStakelistBean, getActivity(), stakeType);
        reFragmentStarkgroupzhongdaun.setAdapter(groupGunSloweListAdapter);
        initClick();


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_starkgroupzhongdaun_quick, container, false);
        // Binding here, before onViewCreated calls initView, ensures the RecyclerView field is set
        // before it is configured.
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // Without arguments, no request is made and the list stays empty.
        if (bundle != null) {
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


                        // Login is checked again from UseUtils at tap time rather than from the
                        // cached useID, so a login made after the list loaded counts. The user
                        // goes to the login screen when either value is empty.
                        if (StringUtils.isEmpty(UseUtils.getUseID(getActivity())) || StringUtils.isEmpty(UseUtils.getUseType(getActivity()))) {
                            Intent intent = new Intent(getActivity(), PrepareLoginActivity.class);
                            startActivity(intent);
                            return;
                        }
                        // A null status or "1" counts as free to charge. Any other value, such as
                        // "2" set after a "chargeIng" event, goes to the else branch. That branch
                        // shows the StatusCode text for the status instead of opening payment.
                        if (groupGunSloweListAdapter.getData().get(position).getStakestatus() == null || groupGunSloweListAdapter.getData().get(position).getStakestatus().equals("1")) {
                            Intent intent2 = new Intent(getActivity(), PaymentOptionsActivity.class);
                            intent2.putExtra("stakeGroupId", stakeGroupId);
                            intent2.putExtra("groupName", groupGunSloweListAdapter.getData().get(position).getName());
                            intent2.putExtra("type", type);
                            intent2.putExtra("codeSelf", groupGunSloweListAdapter.getData().get(position).getCodeSelf());
                            intent2.putExtra("stakeType", stakeType);
                            intent2.putExtra("stakepower", groupGunSloweListAdapter.getData().get(position).getStakepower());
                            intent2.putExtra("hasParkingLock", groupGunSloweListAdapter.getData().get(position).getHasParkingLock());
                            intent2.putExtra("lockStatus", groupGunSloweListAdapter.getData().get(position).getLockStatus());
                            intent2.putExtra("gunNo", groupGunSloweListAdapter.getData().get(position).getGunNo());
                            intent2.putExtra("stakeid", groupGunSloweListAdapter.getData().get(position).getStakeid());
                            startActivity(intent2);
                            // The position is stored only when the payment screen was actually
                            // opened, so events refer to that row.
                            clickChousePosition=position;
                        } else {
                            ToastUtils.showPostEvaluatToast(getActivity(), StatusCode.getStringByStakeStatus(Integer.parseInt(groupGunSloweListAdapter.getData().get(position).getStakestatus())));
                        }

                        break;
                    default:
                        break;

                }

            }
        });

    }

    // Updates the last clicked gun once charging has started or its parking lock was raised.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgInfoEvent(Object setol) {
        // Only String payloads matter; other posted objects are ignored. clickChousePosition
        // defaults to -1, so an event before any click or outside the list changes no row.
        if (setol instanceof String && clickChousePosition >= 0 && clickChousePosition < groupGunSloweListAdapter.getData().size()) {
            // After "chargeIng", the stored row gets status "2". A later tap on that row therefore
            // shows a status message instead of opening payment again.
            if (setol.equals("chargeIng")) {
                groupGunSloweListAdapter.getData().get(clickChousePosition).setStakestatus("2");
                groupGunSloweListAdapter.notifyDataSetChanged();
            }
            // After "upLockPosition", the stored row gets lock status "1" and hasParkingLock "0"
            // before the list is redrawn.
            if (setol.equals("upLockPosition")) {
                groupGunSloweListAdapter.getData().get(clickChousePosition).setLockStatus("1");
                groupGunSloweListAdapter.getData().get(clickChousePosition).setHasParkingLock("0");
                groupGunSloweListAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are released before unregistering, and events stop once the views are gone.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void showErrMsg(String msg) {
        // The gun progress dialog is hidden before the error text is shown.
        processDialogUtils.dissmissProgressDialog();
        ToastUtils.showPostEvaluatToast(getActivity(), msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dissLoading() {
    }

    @Override
    public void showstarkGroupZhongdaunGunList(GroupBottonGunListBean groupBottonGunListBeans) {
        // For an empty result, only the empty-state view is shown. Any rows already held in
        // listStakelistBean stay in it but are hidden with the RecyclerView.
        if (groupBottonGunListBeans.getData().size() == 0) {
            llNoEveView.setVisibility(View.VISIBLE);
            reFragmentStarkgroupzhongdaun.setVisibility(View.GONE);


        } else {
            llNoEveView.setVisibility(View.GONE);
            reFragmentStarkgroupzhongdaun.setVisibility(View.VISIBLE);
            // Clearing and refilling keeps the list instance the adapter was built on. For
            // example, a response of three guns replaces whatever rows were there with exactly
            // those three.
            listStakelistBean.clear();
            listStakelistBean.addAll(groupBottonGunListBeans.getData());
            groupGunSloweListAdapter.initRefush(stakeType);


        }

    }
}
