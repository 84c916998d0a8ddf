/*
 * Shows the current location and a grid of other cities, filled by a presenter. bindLayout
 * supplies the layout, and initData first builds the views, adapter and presenter, then asks the
 * presenter for the location and the city list. The presenter answers through the
 * SwitchCityContract.View methods: loading dialog, error toast, location text and city data.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.adapter.SwithCityAdapter;
import privebex.cn.electriccharge_privebex.bean.SwitchCityBean;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.ui.control.SwitchCityContract;
import privebex.cn.electriccharge_privebex.ui.presenter.SwitchCityPresneter;
import privebex.cn.electriccharge_privebex.util.ToastUtils;

public class SwitchCityActivity extends ToobarBaseActivity implements SwitchCityContract.View {

    TextView switchCityLocation;
    GridView switchCityGrideview;

    SwithCityAdapter swithCityAdapter;
    private List<SwitchCityBean.DataBean> mPlanDetails;

    private SwitchCityPresneter switchCityPresneter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_switch_city;
    }

    @Override
    public void initData() {
        initView();
        // initView must run first because it creates switchCityPresneter; calling these before it
        // would hit a null field.
        switchCityPresneter.getLocation(this);
        switchCityPresneter.getOtherCity(this);
    }

    private void initView() {
        getToolbarTitle().setText("\u5207\u6362\u57ce\u5e02");
        getToolbar_Return_Iv().setVisibility(View.VISIBLE);
        mPlanDetails = new ArrayList<>();
        switchCityPresneter = new SwitchCityPresneter(this);
        swithCityAdapter = new SwithCityAdapter(this,mPlanDetails);
        // The adapter gets mPlanDetails when it is created; later data arrives through IniData.
        switchCityGrideview.setAdapter(swithCityAdapter);
    }

    @Override
    public void showLoading() {
        showLoadingProgressDialog("");
    }

    @Override
    public void dissLoading() {
        dissLoadingProgressDialog();
    }

    @Override
    public void showErrMsg(String err) {
        ToastUtils.showPostEvaluatToast(this, err);
    }

    @Override
    public void showLocation(String location) {
        switchCityLocation.setText(location);
    }

    @Override
    public void showOtherCity(SwitchCityBean switchCityBean) {
        // Each call appends to mPlanDetails and also passes the same list to the adapter's
        // IniData, so repeated responses add up in mPlanDetails.
        mPlanDetails.addAll(switchCityBean.getData());
        swithCityAdapter.IniData(switchCityBean.getData());
    }
}
