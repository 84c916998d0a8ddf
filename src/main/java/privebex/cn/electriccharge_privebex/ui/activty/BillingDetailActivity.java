/*
 * Shows one charging bill's details, fetched by the id passed in the "bills_listId" extra.
 * initData first calls initIntet, which shows a progress dialog and posts the id to the
 * charge-bill-detail endpoint through intIntData. It then sets the toolbar title and a right-hand
 * link to the full bill list. The callback fills the bound text views from the parsed response,
 * and every callback path dismisses the progress dialog.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.ChargeBiiDetailBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.ProcessDialogUtils;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.TimeUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;

/**
 * 功能描述：账单详情
 */

public class BillingDetailActivity extends ToobarBaseActivity {
    /**
     * Stays empty when the extra is missing. In that case no request is made and the views keep
     * their layout text.
     */
    String billingDetailID = "";
    /**
     * Shared by initIntet, which shows the dialog, and by each callback, which dismisses it.
     */
    ProcessDialogUtils processDialogUtils = new ProcessDialogUtils();


    TextView billingDetailMoney;
    TextView billingDetailGunName;
    TextView billingDetailStatus;
    TextView billingDetailType;
    TextView billingDetailTime;
    TextView billingDetailOrdernumber;
    TextView billingDetailKaihao;
    TextView billingDetailYuer;
    RelativeLayout relBillingDetailKaihao;
    TextView tvBillingDetailYuerTitle;


    @Override
    public int bindLayout() {
        return R.layout.activity_billing_detail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData() {
        initIntet();
        getToolbarTitle().setText("账单详情");
        getToolbar_right_Tv().setVisibility(View.VISIBLE);
        getToolbar_right_Tv().setText("全部账单");
        getToolbar_right_Tv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AllBillsListActivity.class);
            }
        });

    }

    private void initIntet() {

        // The request is only sent for a non-empty id, so the progress dialog is never shown
        // without a callback to dismiss it.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("bills_listId"))) {
            billingDetailID = getIntent().getStringExtra("bills_listId");
            Map<String, String> map = new HashMap<>();
            map.put("id", billingDetailID);
            processDialogUtils.showProgressDialog(BillingDetailActivity.this, "请求中");
            intIntData(map);

        }
    }

    private void intIntData(Map<String, String> map) {

        OkHttpUtils
                .post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getGetChargeBiiDetail())
                .tag(this)
                .build()
                .execute(new MyNewStringCallback(this) {
                    @Override
                    public void onMyResponse(String response) {
                        processDialogUtils.dissmissProgressDialog();
                        // Unlike the balance list, the raw response string is parsed directly. A
                        // null bean or missing data returns early, after the dialog has already
                        // been dismissed, and leaves the views unchanged.
                        ChargeBiiDetailBean chargeBiiDetailBean = new Gson().fromJson(response, ChargeBiiDetailBean.class);
                        if (chargeBiiDetailBean == null || chargeBiiDetailBean.getData() == null) {
                            return;
                        }
                        // When the card code is empty, the relBillingDetailKaihao row is hidden
                        // and the label reads as a plain balance. With a card code, the code is
                        // filled in and the label names the charging-card balance.
                        if (StringUtils.isEmpty(chargeBiiDetailBean.getData().getCardCode())) {
                            relBillingDetailKaihao.setVisibility(View.GONE);
                            tvBillingDetailYuerTitle.setText("余额");
                        } else {
                            billingDetailKaihao.setText(chargeBiiDetailBean.getData().getCardCode());
                            tvBillingDetailYuerTitle.setText("充电卡余额");
                        }
                        // The fee is shown as a deduction with a leading minus, e.g. a chargeFee
                        // of 12.5 displays as -12.5.
                        billingDetailMoney.setText("-" + chargeBiiDetailBean.getData().getChargeFee());
                        // The group name and gun name are joined directly and suffixed with 号枪, so
                        // group 东区 with gun 2 shows 东区2号枪.
                        billingDetailGunName.setText(chargeBiiDetailBean.getData().getGroupname() + chargeBiiDetailBean.getData().getGunName() + "号枪");
                        billingDetailStatus.setText(chargeBiiDetailBean.getData().getChargestatusStr());
                        billingDetailType.setText(chargeBiiDetailBean.getData().getChargeTypeStr());
                        billingDetailTime.setText(TimeUtils.getTimeFormatText(chargeBiiDetailBean.getData().getChargeEnd()));
                        billingDetailOrdernumber.setText(chargeBiiDetailBean.getData().getChargeCode());
                        billingDetailYuer.setText("￥" + chargeBiiDetailBean.getData().getBebalance());

                    }

                    @Override
                    public void doErrorThings() {
                        processDialogUtils.dissmissProgressDialog();
                    }

                    @Override
                    public void doNoneThings() {
                        processDialogUtils.dissmissProgressDialog();
                    }

                    @Override
                    public void doErrorCodeThings(String MassageStr) {
                        processDialogUtils.dissmissProgressDialog();
                        ToastUtils.showPostEvaluatToast(BillingDetailActivity.this, MassageStr);

                    }
                });

    }


}
