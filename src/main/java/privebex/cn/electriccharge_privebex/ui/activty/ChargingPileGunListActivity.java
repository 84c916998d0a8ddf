/*
 * Lists the user's current orders. initView creates the presenter, reads the user id and type from
 * shared preferences, and attaches an adapter to an empty list. Every onResume asks the presenter
 * for the list again with those two values. The presenter passes results back through showGunList,
 * and errors through showErrMsg.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.adapter.CharingGunListadapter;
import privebex.cn.electriccharge_privebex.bean.OutstandingOrderBean;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.ui.control.ChargingPileGunListContract;
import privebex.cn.electriccharge_privebex.ui.presenter.ChargingPileGunListPresenter;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;

/**
 * @Description: 当前待定单
 */
public class ChargingPileGunListActivity extends ToobarBaseActivity implements ChargingPileGunListContract.View {
    ListView chargingPileGunListListview;

    private List<OutstandingOrderBean.DataBean> stringList;
    private CharingGunListadapter charingGunListadapter;
    /**
     * Static handle to the running screen, set in initView and cleared on destroy.
     */
    public static ChargingPileGunListActivity instance;

    /**
     * Both default to "" and are filled from preferences in initView.
     */
    String useID = "", useType = "";

    private ChargingPileGunListPresenter chargingPileGunListPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Clears the handle only if it still points here, so destroying an older instance never
        // wipes a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        initIntent();
        initView();
    }

    private void initView() {
        instance = this;
        getToolbarTitle().setText("当前订单");
        useID = (String) SharedPreferencesUtils.getParam(this, StatusCode.useId, "");
        useType = (String) SharedPreferencesUtils.getParam(this, StatusCode.useType, "");
        chargingPileGunListPresenter=new ChargingPileGunListPresenter(this);
        stringList = new ArrayList<>();
        charingGunListadapter = new CharingGunListadapter(stringList, this);
        chargingPileGunListListview.setAdapter(charingGunListadapter);
        chargingPileGunListListview.setDrawingCacheEnabled(true);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_charging_pile_gun_list;
    }

    private void initIntent() {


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
    public void showErrMsg(String msg) {
        ToastUtils.showPostEvaluatToast(this,msg);
    }

    @Override
    public void showGunList(OutstandingOrderBean outstandingOrderBean) {
        // Appends the returned orders to the list the adapter was built with, then passes the same
        // data to the adapter's inidata.
        stringList.addAll(outstandingOrderBean.getData());
        charingGunListadapter.inidata(outstandingOrderBean.getData());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the request repeats each time the screen returns to the
        // foreground.
        Map<String,String>map=new HashMap<>();
        map.put("userId",useID);
        map.put("userType",useType);
        chargingPileGunListPresenter.getGunList(this,map);

    }
}
