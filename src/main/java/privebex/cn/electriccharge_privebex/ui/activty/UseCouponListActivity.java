/*
 * Shows the coupons passed in as JSON and lets the user end a charging session either without a
 * coupon or with the one picked in the list. initData reads the intent extras first, then parses
 * the JSON and fills the adapter's list. Each button builds a parameter map, and stopChongDian
 * sends it to the presenter only after the user confirms. The presenter answers through the
 * contract callbacks: on success the screen calls getOverCharge and opens the charge detail
 * screen; on failure it closes the charging screens and goes to the order list.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.adapter.CouponListAdapter;
import privebex.cn.electriccharge_privebex.bean.YouhuiJuanBean;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseNoBgActivity;
import privebex.cn.electriccharge_privebex.ui.control.UseCouponListContract;
import privebex.cn.electriccharge_privebex.ui.presenter.UseCouponListPresenter;
import privebex.cn.electriccharge_privebex.util.ActivityCollectorUtlis;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.view.CustumDialog;

/**
 *优惠券列表
 */

public class UseCouponListActivity extends ToobarBaseNoBgActivity implements UseCouponListContract.View {

    /**
     * Assigned by UseCouponListActivity$$ViewBinder.bind and set back to null by its unbind.
     */
    ListView usecouponListView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public int bindLayout() {
        return R.layout.activity_use_coupon_list;
    }
    CouponListAdapter couponListAdapter;
    UseCouponListPresenter useCouponListPresenter;
    @Override
    public void initData() {
        initIntent();
        getToolbarTitle().setText("结束充电");
        useCouponListPresenter=new UseCouponListPresenter(this);
        // The adapter is built on stringList while it is still empty; addAll runs afterwards, and
        // setAdapter only after that.
        couponListAdapter = new CouponListAdapter(stringList, this);
        // Reads usecouponStringData, which initIntent sets, so initIntent must run before this
        // line, as it does above.
        youhuiJuanBean=new Gson().fromJson(usecouponStringData,YouhuiJuanBean.class);
        stringList.addAll(youhuiJuanBean.getData());
        usecouponListView.setAdapter(couponListAdapter);
        usecouponListView.setDrawingCacheEnabled(true);

    }

    String usecouponStringData = "";
    YouhuiJuanBean youhuiJuanBean;
    List<YouhuiJuanBean.DataBean> stringList = new ArrayList<>();

    /**
     * chargeuuid is read only when the coupon-list extra is present, so with no coupon data both
     * fields keep their empty defaults.
     */
    private void initIntent() {
        if (!StringUtils.isEmpty(getIntent().getStringExtra(StatusCode.UseCouponList))) {
            usecouponStringData = getIntent().getStringExtra(StatusCode.UseCouponList);
            if (!StringUtils.isEmpty(getIntent().getStringExtra("chargeuuid"))) {
                chargeuuid = getIntent().getStringExtra("chargeuuid");
            }

        }

    }

    /**
     * Session id sent with every stop request and passed on as "chargeid" to the detail screen.
     */
    String chargeuuid="";
    /**
     * The jump button always sends an empty conponId with isSelfStop "2". The choose button sends
     * the adapter's chosen id with isSelfStop "1", or shows a toast and sends nothing when no
     * coupon is chosen.
     */
    public void onClick(View view) {
        Map<String, String> stringMap = new HashMap<>();
        switch (view.getId()) {
            case R.id.usecoupon_button_jump:
                stringMap.put("chargeuuid", chargeuuid);
                stringMap.put("conponId", "");
                stringMap.put("isSelfStop", "2");
                stopChongDian(stringMap);
                break;
            case R.id.usecoupon_button_chouse:
                // StringUtils.isEmpty is the test here, so an empty chosen id counts the same as
                // no choice.
                if (!StringUtils.isEmpty(couponListAdapter.getChooseID()))
                {
                    stringMap.put("chargeuuid", chargeuuid);
                    stringMap.put("isSelfStop", "1");
                    stringMap.put("conponId", couponListAdapter.getChooseID());
                    stopChongDian(stringMap);
                }else
                {
                    ToastUtils.showPostEvaluatToast(UseCouponListActivity.this,"请先选取优惠券");
                }
                break;
        }

    }

    /**
     * The positive listener captures this map, so the presenter receives exactly the entries
     * onClick put in, and only after the user confirms.
     */
    void stopChongDian(Map<String,String> stringMap)
    {
        CustumDialog.Builder builder = new CustumDialog.Builder(this);

        builder.setMessage("是否立即停止！");

        builder.setTitle("提示");

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The outcome comes back through showPileChargingSuccess or showPileChargingFail.
                useCouponListPresenter.stopCharging(UseCouponListActivity.this,stringMap);
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * Called after a successful stop. It calls getOverCharge for the same session, removes the gun
     * list, charging and detail screens by name from the collector, opens PileChargeDetailActivity
     * with "chargeid", then finishes this screen.
     */
    @Override
    public void showPileChargingSuccess() {
        Map<String,String >stringMap=new HashMap<>();
        stringMap.put("chargeuuid",chargeuuid);
        useCouponListPresenter.getOverCharge(this,stringMap);
        ActivityCollectorUtlis.removeActivityByName(ChargingPileGunListActivity.class.getSimpleName());
        ActivityCollectorUtlis.removeActivityByName(PileChargingActivity.class.getSimpleName());
        ActivityCollectorUtlis.removeActivityByName(PileChargeDetailActivity.class.getSimpleName());
        Intent intent=new Intent(this,PileChargeDetailActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("chargeid",chargeuuid);

        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void showPileChargingFail() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("提示");
        // Not cancelable, so the user can only leave through the neutral button.
        dialog.setCancelable(false);
        dialog.setMessage("充电桩被断开,枪状态异常，充电枪已自动关闭，稍后请到充电记录查看账单详情。");
        dialog.setNeutralButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setTitle("已确认，即将返回");
                // Each static instance is checked for null separately, since any of the three
                // screens may already be gone.
                if (ChargingPileGunListActivity.instance != null) {
                    ChargingPileGunListActivity.instance.finish();
                }

                if (PileChargeDetailActivity.instance!=null)
                {
                    PileChargeDetailActivity.instance.finish();
                }
                if (PileChargingActivity.instance!=null)
                {
                    PileChargingActivity.instance.finish();
                }

                startActivity(MyOrderActivity.class);
                finish();
            }
        });
        dialog.show();

    }

    @Override
    public void showLoading() {
        showLoadingProgressForSuoDialog("");
    }

    @Override
    public void dissLoading() {
        dissLoadingProgressForSuoDialog();
    }

    @Override
    public void showErrMsg(String un_null_errMsg) {
        ToastUtils.showPostEvaluatToast(this,un_null_errMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        useCouponListPresenter.onDestroyView();
    }
}
