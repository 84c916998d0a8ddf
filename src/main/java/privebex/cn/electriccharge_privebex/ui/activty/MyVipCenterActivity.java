/*
 * Shows the signed-in user's points account: the score, the rank badge, points about to expire and
 * the rules for earning points. Each onResume sends the user type, the user id and a version value
 * to the presenter, which answers through the view callbacks: showLoading and dissLoading around
 * the request, showErrMsg on failure and showMyVipCenter with the data. The presenter is created
 * in initData and must exist before onResume runs. onDestroy releases it and drops the EventBus
 * registration made in onCreate; through that registration a posted "vip_exchange" string closes
 * this screen.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.RunkRuleBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.ui.control.MyVipCenterContract;
import privebex.cn.electriccharge_privebex.ui.presenter.MyVipCenterPresenter;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;
import privebex.cn.electriccharge_privebex.util.VipUtils;

/**
 * 我的积分账户页面
 */
public class MyVipCenterActivity extends ToobarBaseActivity implements MyVipCenterContract.View {
    /**
     * These view fields are filled by the binder after the layout is inflated and set back to null
     * on unbind, so they must not be used before binding or after release.
     */
    TextView my_vip_message_tv_0;
    TextView myVipChange;
    TextView myVipPoint;
    TextView myVipDetal;
    ImageView myVipDengji;
    TextView myVipMianshu;
    TextView myVipMessageTv1;
    TextView myVipMessageMiaoshuTv1;
    View myVipMessageView2;
    TextView myVipMessageTv2;
    TextView myVipMessageMiaoshuTv2;
    LinearLayout myVipMessageLl2;
    TextView myVipMessageTv3;
    TextView myVipMessageMiaoshuTv3;
    View myVipMessageView4;
    LinearLayout myVipMessageLl3;
    TextView myVipMessageTv4;
    TextView myVipMessageMiaoshuTv4;
    LinearLayout myVipMessageLl4;
    View myVipMessageView3;

    LinearLayout llResponView;

    /**
     * Created in initView and released in onDestroy; every network load of this screen goes
     * through it.
     */
    private MyVipCenterPresenter myVipCenterPresenter;

    @Override
    public int bindLayout() {
        return R.layout.activity_my_vip_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering makes MsgInfoEvent receive posted String events. It is paired with the
        // unregister in onDestroy; without that, the bus would keep a reference to a destroyed
        // activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        initView();

    }

    private void initView() {
        getToolbarTitle().setText("我的积分");
        // The right toolbar text is made visible and labeled here; its clicks reach onClick
        // through the binder.
        getToolbar_right_Tv().setVisibility(View.VISIBLE);
        getToolbar_right_Tv().setText("积分说明");
        myVipCenterPresenter = new MyVipCenterPresenter(this);
    }

    /**
     * Receives clicks from the three views the binder wires up and picks a destination by view id;
     * any other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_vip_change:
                startActivity(VipExchangeActivity.class);
                break;
            case R.id.my_vip_detal:
                startActivity(VipDetalListActivity.class);
                break;

            case R.id.toolbar_right_tv:
                Intent intent = new Intent(this, AdvertisingActivity.class);
                // The description is a web page shown by the advertising screen: the url extra is
                // the server base address plus the page route, and content supplies the title.
                intent.putExtra("url", NetworkPortUrl.INSTANCE.getBASE_URL_IP() + "/win-app/dist/#/pointDesc");
                intent.putExtra("content", "积分说明");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the screen, so points spent on the exchange screen or earned
        // elsewhere appear without restarting the activity.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("userType", UseUtils.getUseType(this));
        hashMap.put("version", "1");
        hashMap.put("userId", UseUtils.getUseID(this));
        myVipCenterPresenter.getMyVipCenter(this, hashMap);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what initView and onCreate set up: the presenter that was given this view, then
        // the EventBus registration.
        myVipCenterPresenter.onDestroyView();
        EventBus.getDefault().unregister(this);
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
        ToastUtils.showPostEvaluatToast(this, msg);
    }

    @Override
    public void showMyVipCenter(RunkRuleBean runkRuleBean) {
        // With no data nothing on screen changes, so values from an earlier load, or the layout
        // defaults, remain.
        if (runkRuleBean.getData() != null) {
            if (runkRuleBean.getData() != null) {
                myVipPoint.setText(runkRuleBean.getData().getPointsVal());
                // The score is also saved in shared preferences under the pointsVal key, so the
                // last known value is kept outside this screen.
                SharedPreferencesUtils.setParam(this, StatusCode.pointsVal, runkRuleBean.getData().getPointsVal());
                VipUtils.vipDengJiBack(myVipDengji, runkRuleBean.getData().getRankName());
                // The expiry line is hidden only when the count is present and parses to zero or
                // less; for "15" it reads "下月1日过期：15积分". A count that is not a whole number makes
                // Integer.valueOf throw.
                if (runkRuleBean.getData().getTobeOverduePoints() != null && Integer.valueOf(runkRuleBean.getData().getTobeOverduePoints()) <= 0) {
                    myVipMianshu.setVisibility(View.GONE);

                } else {
                    myVipMianshu.setText("下月1日过期：" + runkRuleBean.getData().getTobeOverduePoints() + "积分");
                }


                myVipMessageTv1.setText(runkRuleBean.getData().getPoints().getPoints() + "积分1度电");

                // Worked example for the charging rule: at 2 points per kWh, 2 * 289 = 578, and
                // 578 / 10.0 = 57.8, the points for 28.9 kWh; dividing by 10.0 rather than 10
                // keeps the decimal place.
                Double v = Integer.valueOf(runkRuleBean.getData().getPoints().getPoints()) * 289 / 10.0;
                String s = v + "";
                my_vip_message_tv_0.setText("+" + runkRuleBean.getData().getPoints().getPerfectCar());
                // 只取计算结果的整数部分
                String substring = s.substring(0, s.indexOf("."));
                // The text shows both the exact product, such as 57.8, and the whole part 57 cut
                // from its string form before the dot.
                myVipMessageMiaoshuTv1.setText("假如每充1度电，获得" + runkRuleBean.getData().getPoints().getPoints() + "积分，如实际充电28.9度，则产生积分" + runkRuleBean.getData().getPoints().getPoints() + "*28.9=" + v + "积分,用户可获得计算结果整数部分的积分，即实际获得" + substring + "积分。");

                // Each bonus row and its divider are hidden only when the server sends exactly
                // "0"; any other string, including null, shows the row with that value. No branch
                // here sets a hidden row visible again.
                if ("0".equals(runkRuleBean.getData().getPoints().getTestDrivePoints())) {
                    myVipMessageView2.setVisibility(View.GONE);
                    myVipMessageLl2.setVisibility(View.GONE);
                } else {
                    myVipMessageMiaoshuTv2.setText("通过APP首次进行预约试驾，且预约人手机号为您的星河出行账户时，赠送" + runkRuleBean.getData().getPoints().getTestDrivePoints() + "积分。");
                    myVipMessageTv2.setText("+" + runkRuleBean.getData().getPoints().getTestDrivePoints());
                }

                if ("0".equals(runkRuleBean.getData().getPoints().getAddCarPoints())) {
                    myVipMessageView3.setVisibility(View.GONE);
                    myVipMessageLl3.setVisibility(View.GONE);
                } else {
                    myVipMessageMiaoshuTv3.setText("首次添加您的汽车车型时，我们将赠送给您" + runkRuleBean.getData().getPoints().getAddCarPoints() + "积分。");
                    myVipMessageTv3.setText("+" + runkRuleBean.getData().getPoints().getAddCarPoints());
                }

                // The share row only updates its "+" count; its description text is left as the
                // layout provides it.
                if ("0".equals(runkRuleBean.getData().getPoints().getSharePoints())) {
                    myVipMessageView4.setVisibility(View.GONE);
                    myVipMessageLl4.setVisibility(View.GONE);
                } else {
                    myVipMessageTv4.setText("+" + runkRuleBean.getData().getPoints().getSharePoints());
                }

            }
        }
    }


    /**
     * Runs on the main thread because it finishes the activity. It receives every String posted to
     * the bus and closes this screen only for "vip_exchange".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgInfoEvent(String id) {
        if (id.equals("vip_exchange")) {
            finish();
        }
    }

}
