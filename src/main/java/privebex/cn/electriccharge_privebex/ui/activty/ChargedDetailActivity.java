/*
 * Shows the bill for a finished charge session. onCreate binds the views, shows a loading dialog
 * and calls getData, which posts the charge id as JSON to the charge detail endpoint and copies
 * time, energy, fee and station name fields from the reply into text views. While the energy field
 * still reads "计算中", getData schedules itself again on the retry Handler every RETRY_DELAY ms,
 * counting successful replies in count. Once count reaches REQUEST_TIME with the value still
 * pending, it shows a modal notice that closes the screen. onDestroy removes queued retries, and
 * the click handler either closes the screen or opens EvaluateActivity with the charge id.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.ui.Base.BaseActivity;
import privebex.cn.electriccharge_privebex.util.HttpGetInfomation;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.view.AlertDialog;

/**
 * 完成订单详情的界面
 */
@Deprecated
public class ChargedDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled only from a successful reply; tvCountPay, tvREPay and tvChargePay all show the same
     * chargefee value.
     */
    TextView tvChargeDuration, tvChargeCount, tvChargePay, tvStakeName, tvStartTime, tvEndTime, tvChargeFee, tvServiseFee, tvCountPay, tvREPay;
    private LinearLayout linRule;
    private Button btnEvaluate;
    private String chargeid;
    /**
     * Public, static and not final, so a change here alters the retry limit for every instance of
     * this screen.
     */
    public static int REQUEST_TIME = 3;
    private static final long RETRY_DELAY = 2000;
    /**
     * Created while the activity is constructed on the main thread, so retried getData calls run
     * on the UI thread and may touch the views directly.
     */
    private final Handler retry = new Handler();
    public static final String urlpath = "https://api.charge.example:9001/phone/appapi/charge/chargeDetail.p";//充电信息路径
    private TextView tvNexttime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charged_detail);
        // Kept for the evaluate button; getData reads the same extra again from the intent on each
        // call.
        chargeid = getIntent().getStringExtra("chargeid");
        // Must run before onEvents and getData, which both dereference the view fields it assigns.
        findView();
        // The dialog stays up across every retry and is dismissed when the last reply or an error
        // arrives.
        showLoadingProgressDialog("获取中...");//先显示进度条对话框
        onEvents();
        getData();
    }

    /**
     * Survives across retries and only grows on "success" replies, so network errors never count
     * toward REQUEST_TIME.
     */
    public int count = 0;//网络请求次数

    /**
     * Description  获取详情的网络请求方法
     */
    final void getData() {
        // Request body is {"chargeuuid": id}; a JSONException is only logged and the request is
        // still sent.
        JSONObject js = new JSONObject();
        try {
            js.put("chargeuuid", getIntent().getExtras().getString("chargeid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Appending "" turns the JSONObject into its JSON text for the request body.
        HttpGetInfomation.sendVolleyJson(ChargedDetailActivity.this, js + "",
                urlpath,
                new HttpGetInfomation.VolleyJsonCallback() {
                    @Override
                    public void onSuccess(com.alibaba.fastjson.JSONObject js) throws Exception {
                        // Any result other than "success" leaves the views unchanged, closes the
                        // loading dialog and shows the server's error_remark.
                        if (js.getString("result") != null && js.getString("result").equals("success")) {
                            // chargefee arrives as a nested JSON string inside the reply, so it is
                            // parsed a second time with fastjson.
                            com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(js.getString("chargefee"));
                            tvChargeDuration.setText(json.getString("chargetime"));
                            tvChargeCount.setText(json.getString("chargevalue"));
                            tvStartTime.setText(json.getString("chargestart"));
                            tvEndTime.setText(json.getString("chargeend"));
                            tvCountPay.setText(json.getString("chargefee"));
                            tvREPay.setText(json.getString("chargefee"));
                            tvChargePay.setText(json.getString("chargefee"));
                            tvServiseFee.setText(json.getString("servicefee"));
                            tvChargeFee.setText(json.getString("electricityfee"));
                            // Incremented before the retry decision, so the first reply makes
                            // count 1 and is compared against REQUEST_TIME.
                            count++;
                            // stakeinfo is also a nested JSON string; only its name field is
                            // shown.
                            com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(js.getString("stakeinfo"));
                            tvStakeName.setText(jsonObject.getString("name"));
                            // With REQUEST_TIME 3, responses 1 and 2 that still say "计算中" trigger
                            // a re-request RETRY_DELAY ms later, and response 3 falls through to the
                            // final check.
                            if (count < REQUEST_TIME) {
                                // The null check guards the equals call; any value other than
                                // "计算中" means the bill is final and polling stops.
                                if (json.getString("chargevalue") != null && json.getString("chargevalue").equals("计算中")) {
                                    // Each retry sends a fresh request with the same charge id
                                    // rather than resending the old one.
                                    retry.postDelayed(ChargedDetailActivity.this::getData, RETRY_DELAY);
                                } else {
                                    mLoadingDialog.dismiss();
                                }
                            } else {
                                // Last allowed reply still pending: the loading dialog stays up
                                // behind the notice and both close only when the user taps 确定.
                                if (json.getString("chargevalue") != null && json.getString("chargevalue").equals("计算中")) {
                                    //加载失败，跳到一个对话框。让用户的充电明细订单还在计算中，之后可以在历史记录中进行查看。
                                    new AlertDialog(ChargedDetailActivity.this).builder().setMsg("您的充电明细账单还未到达，可稍后在“充电记录”中查看")
                                            .setCancelable(false).setNegativeButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            mLoadingDialog.dismiss();
                                            finish();
                                        }
                                    }).show();
                                } else {
                                    mLoadingDialog.dismiss();
                                }
                            }

                        } else {
                            mLoadingDialog.dismiss();
                            // error_remark is the message the server supplies for a failed result.
                            ToastUtils.showShort(ChargedDetailActivity.this, js.getString("error_remark"));
                        }
                    }

                    // A network error or an unreadable reply closes the loading dialog and says so.
                    @Override
                    public void onError() {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShort(ChargedDetailActivity.this, "网络请求未响应");
                    }
                });
    }

    /**
     * Each cast assumes the id in activity_charged_detail has that view type; a mismatch throws
     * ClassCastException here.
     */
    protected void findView() {
        tvChargeDuration = (TextView) findViewById(R.id.tv_activity_charge_detail_duration);
        tvChargeCount = (TextView) findViewById(R.id.tv_activity_charge_detail_electric);
        tvChargePay = (TextView) findViewById(R.id.tv_activity_charge_detail_pay);
        tvStakeName = (TextView) findViewById(R.id.tv_activity_charge_detail_stakename);
        tvStartTime = (TextView) findViewById(R.id.tv_activity_charge_detail_starttime);
        tvEndTime = (TextView) findViewById(R.id.tv_activity_charge_detail_endtime);
        tvChargeFee = (TextView) findViewById(R.id.tv_activity_charge_detail_chargefee);
        tvServiseFee = (TextView) findViewById(R.id.tv_activity_charge_detail_servicefee);
        tvCountPay = (TextView) findViewById(R.id.tv_activity_charge_detail_paycount);
        tvREPay = (TextView) findViewById(R.id.tv_activity_charge_detail_rlpay);
        linRule = (LinearLayout) findViewById(R.id.lin_activity_charge_detail_rule);
        btnEvaluate = (Button) findViewById(R.id.btn_activity_charge_detail_evaluate);
        tvNexttime = (TextView) findViewById(R.id.tv_activity_charge_detail_nettime);
    }

    /**
     * This activity is the listener for all three views, so onClick must switch on the view id.
     */
    protected void onEvents() {
        linRule.setOnClickListener(this);
        btnEvaluate.setOnClickListener(this);
        tvNexttime.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Drops every queued getData post so no request is started after the activity is
        // destroyed; a reply already in flight is not affected by this call.
        retry.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.base_menu, menu);
        // The first item of base_menu is retitled to R.string.sure and made visible; selecting
        // base_setting_one finishes the screen.
        menu.getItem(0).setTitle(getString(R.string.sure));
        menu.getItem(0).setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            case R.id.base_setting_one:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_activity_charge_detail_nettime:
                finish();
                break;
            case R.id.btn_activity_charge_detail_evaluate:
                // Passes the stored charge id under the key "chargeuuid", then finishes so Back
                // from the evaluation skips this screen.
                Intent intent3 = new Intent(getApplicationContext(), EvaluateActivity.class);
                intent3.putExtra("chargeuuid", chargeid);
                startActivity(intent3);
                finish();
                break;
            default:
                break;
        }
    }
}
