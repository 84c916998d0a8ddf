/*
 * Shows quick and slow charge counts passed in as arguments, and switches between two child
 * fragments inside linear_content. onCreateView binds the views, fills the counts, keeps groupId,
 * promotionNum and type, and then calls initTab to add the first child. Clicks reach onClick
 * through the binder. onClick toggles the two indicator views and calls initTabToDo or
 * initTabBeDone, which create their child on first use. Both pass it to addOrShowFragment, which
 * hides the current child and adds or shows the chosen one. currentFragment records which child is
 * visible, and every switch depends on it.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class starkGroupZhongdaunFragment extends Fragment {

    TextView myCollectChargingStationQuickCharge;
    TextView myCollectChargingStationQuickChargeAll;
    View chargingStationQuickChargeOneIv;
    TextView myCollectChargingStationSlowCharge;
    TextView myCollectChargingStationSlowChargeAll;
    View chargingStationQuickChargeTwoIv;
    LinearLayout linearContent;

    /**
     * The child now shown; addOrShowFragment hides it before showing another and then replaces it.
     */
    private Fragment currentFragment;
    /**
     * Created from starkGroupZhongdaunQuickFragment.newInstance, either by initTab or on a click
     * of the first tab.
     */
    private Fragment tobeAlarmListFragment;
    /**
     * Created from starkGroupZhongdaunSlowFragment.newInstance only on the first click of the
     * second tab.
     */
    private Fragment doneAlarmListFragment;

    private String type="";
    String promotionNum = "";
    String groupId;
    public starkGroupZhongdaunFragment() {
    }

    /**
     * All seven values are stored as strings under their own keys and read back in onCreateView.
     */
    public  static Fragment newInstance(String groupId,String quick, String quickAll, String slow, String slowAll, String promotionNum, String type) {
        starkGroupZhongdaunFragment starZhongdaunFragment = new starkGroupZhongdaunFragment();
        Bundle args = new Bundle();
        args.putString("groupId",groupId);
        args.putString("quick",quick);
        args.putString("quickAll",quickAll);
        args.putString("slow",slow);
        args.putString("slowAll",slowAll);
        args.putString("promotionNum",promotionNum);
        args.putString("type",type);
        starZhongdaunFragment.setArguments(args);
        return starZhongdaunFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.layout_fragment_starkgroupzhongdaun, container, false);
        ButterKnife.bind(this, inflate);
        Bundle arguments = getArguments();
        if (arguments != null)
        {
            myCollectChargingStationQuickCharge.setText(arguments.getString("quick"));
            // The totals get a "/ " prefix, so quick "3" and quickAll "10" appear as "3" and "/
            // 10" in two views.
            myCollectChargingStationQuickChargeAll.setText("/ "+arguments.getString("quickAll"));
            myCollectChargingStationSlowCharge.setText(arguments.getString("slow"));
            myCollectChargingStationSlowChargeAll.setText("/ "+arguments.getString("slowAll"));
            groupId =arguments.getString("groupId");
            promotionNum = arguments.getString("promotionNum");
            type = arguments.getString("type");
        }
        // Runs even without arguments, in which case the child receives a null groupId and the
        // field defaults.
        initTab();
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Called by the binder's listeners; ids other than the two tabs do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.charging_station_quick_charge_ll_one:
                chargingStationQuickChargeOneIv.setVisibility(View.VISIBLE);
                chargingStationQuickChargeTwoIv.setVisibility(View.GONE);
                initTabToDo();
                break;
            case R.id.charging_station_quick_charge_two:
                chargingStationQuickChargeOneIv.setVisibility(View.GONE);
                chargingStationQuickChargeTwoIv.setVisibility(View.VISIBLE);
                initTabBeDone();
                break;
        }
    }

    private void addOrShowFragment(FragmentTransaction transaction,  Fragment showFragment) {
        // When the chosen child is already current, the method returns, and the transaction begun
        // by the caller is never committed.
        if (currentFragment == showFragment) {
            return;
        }
        // The first show adds the child and later shows reuse it. Hiding rather than replacing
        // keeps the other child attached.
        if (!showFragment.isAdded()) {
            transaction.hide(currentFragment)
                    .add(R.id.linear_content, showFragment).commit();
        } else {
            transaction.hide(currentFragment)
                    .show(showFragment).commit();
        }
        // Updated after the commit, so the next switch hides this child.
        currentFragment = showFragment;
    }

    private void initTab() {
        if (tobeAlarmListFragment == null) {
            tobeAlarmListFragment = starkGroupZhongdaunQuickFragment.newInstance(groupId, promotionNum, type);
        }
        // The guard prevents adding the same child twice when onCreateView runs again on this
        // instance.
        if (!tobeAlarmListFragment.isAdded()) {
            FragmentTransaction fragmentTransaction = this.getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.linear_content, tobeAlarmListFragment).commit();
            // currentFragment is set only when this add actually happens.
            currentFragment = tobeAlarmListFragment;
        }
    }

    private void initTabToDo() {
        if (tobeAlarmListFragment == null) {
            tobeAlarmListFragment = starkGroupZhongdaunQuickFragment.newInstance(groupId, promotionNum, type);
        }
        // Each click starts a new transaction; addOrShowFragment commits it unless this child is
        // already current.
        FragmentTransaction fragmentTransaction = this.getChildFragmentManager().beginTransaction();
        addOrShowFragment(fragmentTransaction, tobeAlarmListFragment);
    }

    private void initTabBeDone() {
        if (doneAlarmListFragment == null) {
            doneAlarmListFragment = starkGroupZhongdaunSlowFragment.newInstance(groupId, promotionNum, type);
        }
        FragmentTransaction fragmentTransaction = this.getChildFragmentManager().beginTransaction();
        addOrShowFragment(fragmentTransaction, doneAlarmListFragment);
    }



}
