/*
 * Loads one charge bill from the chargeDetail endpoint, keyed by the chargeid extra, and fills the
 * screen from it. initData wires the two buttons, shows the loading dialog and starts getData.
 * getData reposts itself on the retry Handler while the fee is still being calculated, then either
 * shows the bill through showDetail or gives up with a dialog that closes the screen. showDetail
 * stores the bill in detail, which share needs before it does anything. onDestroy drops pending
 * retries and the static instance.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.ChargeDetailBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPort;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.util.HttpGetInfomation;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;
import privebex.cn.electriccharge_privebex.view.AlertDialog;
import privebex.cn.electriccharge_privebex.view.ShareTestCarDialog;

/**
 * Bill of one finished charge (extra "chargeid"). While the server still says "计算中" the bill is
 * asked for again, RETRY_DELAY ms apart, at most REQUEST_TIME times. From here the charge is
 * evaluated (PostEvaluationActivity) or shared; a completed share adds points (addUserpoints).
 * instance is the open detail screen, which other screens finish.
 */
public class PileChargeDetailActivity extends ToobarBaseActivity {
    /**
     * Set in initData and cleared in onDestroy only while it still points at this screen, so an
     * older screen closing does not clear a newer one.
     */
    public static PileChargeDetailActivity instance;
    /**
     * Public and non-final, so it can be changed from outside; with 8 and count starting at 0,
     * ++count < 8 allows at most 7 delayed retries, i.e. 8 requests in all and about 14 seconds of
     * waiting.
     */
    public static int REQUEST_TIME = 8;
    private static final long RETRY_DELAY = 2000;
    /**
     * Built on the thread that creates the activity, the main thread, so delayed getData calls run
     * there; onDestroy removes every pending post.
     */
    private final Handler retry = new Handler();
    /**
     * Counts replies that came back still calculating; it is never reset, so the limit covers the
     * whole life of the screen.
     */
    private int count = 0;
    private String chargeid;
    /**
     * Null until a finished bill is shown; share returns early while it is null.
     */
    private ChargeDetailBean detail;

    @Override
    public int bindLayout() {
        return R.layout.activity_pile_charge_detail;
    }

    @Override
    public void initData() {
        instance = this;
        getToolbarTitle().setText("订单详情");
        // May be null if the caller passed no extra; the value is sent as is both in the detail
        // request and in addUserpoints.
        chargeid = getIntent().getStringExtra("chargeid");
        findViewById(R.id.btn_pile_detail_evaluate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PileChargeDetailActivity.this, PostEvaluationActivity.class);
                // The evaluation screen receives the id under the key chargeuuid, not chargeid.
                intent.putExtra("chargeuuid", chargeid);
                startActivity(intent);
            }
        });
        findViewById(R.id.btn_pile_detail_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(v);
            }
        });
        // The dialog stays up across every retry and is dismissed only on an error, a non-success
        // result, the give-up dialog or a shown bill.
        showLoadingProgressDialog("获取中");
        getData();
    }

    private void getData() {
        JSONObject js = new JSONObject();
        // The request body is a JSON object with the single field chargeuuid.
        js.put("chargeuuid", chargeid);
        HttpGetInfomation.sendVolleyJson(this, js.toString(), NetworkPort.INSTANCE.getIp() + "/phone/appapi/charge/chargeDetail.p",
                new HttpGetInfomation.VolleyJsonCallback() {
                    @Override
                    public void onSuccess(JSONObject json) throws Exception {
                        ChargeDetailBean bean = new Gson().fromJson(json.toString(), ChargeDetailBean.class);
                        // A result other than success stops polling at once and shows the server's
                        // error_remark.
                        if (!"success".equals(bean.getResult())) {
                            dissLoadingProgressDialog();
                            ToastUtils.showShort(PileChargeDetailActivity.this, bean.getError_remark());
                            return;
                        }
                        // A missing chargefee block counts as still calculating, so showDetail is
                        // only reached with a non-null fee.
                        boolean calculating = bean.getChargefee() == null || "计算中".equals(bean.getChargefee().getChargevalue());
                        // Pre-increment: the first still-calculating reply makes count 1, and
                        // retries go on while count stays below REQUEST_TIME.
                        if (calculating && ++count < REQUEST_TIME) {
                            // getData is reposted rather than called directly, so each attempt
                            // waits RETRY_DELAY (2 s) on the retry Handler.
                            retry.postDelayed(PileChargeDetailActivity.this::getData, RETRY_DELAY);
                        } else if (calculating) {
                            dissLoadingProgressDialog();
                            new AlertDialog(PileChargeDetailActivity.this).builder().setMsg("您的充电明细账单还未到达，可稍后在“我的订单”中查看")
                                    .setCancelable(false).setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    finish();
                                }
                            }).show();
                        } else {
                            dissLoadingProgressDialog();
                            showDetail(bean);
                        }
                    }

                    @Override
                    public void onError() {
                        dissLoadingProgressDialog();
                    }
                });
    }

    private void showDetail(ChargeDetailBean bean) {
        detail = bean;
        // Station and gun texts keep their layout text when stakeinfo is missing.
        if (bean.getStakeinfo() != null) {
            setText(R.id.tv_pile_detail_station, bean.getStakeinfo().getStakeGroupName());
            setText(R.id.tv_pile_detail_gun, bean.getStakeinfo().getGunName());
        }
        ChargeDetailBean.ChargefeeBean fee = bean.getChargefee();
        setText(R.id.tv_pile_detail_start, fee.getChargestart());
        setText(R.id.tv_pile_detail_end, fee.getChargeend());
        setText(R.id.tv_pile_detail_duration, fee.getChargetime());
        setText(R.id.tv_pile_detail_quantity, fee.getChargevalue());
        setText(R.id.tv_pile_detail_electricity_fee, fee.getElectricityfee());
        setText(R.id.tv_pile_detail_service_fee, fee.getServicefee());
        setText(R.id.tv_pile_detail_total, fee.getChargefee());
        setText(R.id.tv_pile_detail_coupon, fee.getCouponAmount());
        setText(R.id.tv_pile_detail_promotion, fee.getPromotionAmount());
        setText(R.id.tv_pile_detail_discount, fee.getDiscountAmount());
        setText(R.id.tv_pile_detail_paid, fee.getPaidAmount());
        // A satisfaction already given means the charge was evaluated.
        if (bean.getChargingProcess() != null && !StringUtils.isEmpty(bean.getChargingProcess().getSatisfaction())) {
            Button evaluate = (Button) findViewById(R.id.btn_pile_detail_evaluate);
            evaluate.setText("已评价");
            evaluate.setEnabled(false);
        }
    }

    /**
     * Null values are shown as an empty string.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text == null ? "" : text);
    }

    /**
     * Shares the bill's station page; only after the bill has arrived.
     */
    private void share(View parent) {
        // Nothing happens until showDetail has stored a bill with station info; that bill's fee is
        // non-null, so the share text below can read it.
        if (detail == null || detail.getStakeinfo() == null) {
            return;
        }
        ChargeDetailBean.StakeinfoBean stake = detail.getStakeinfo();
        // The link carries the station group id as UUID; the text joins station name and charged
        // quantity, e.g. station A with 20 gives 我在A充电20度.
        new ShareTestCarDialog(this, parent, NetworkPort.INSTANCE.getIp() + "/win-app/html/share.html?UUID=" + stake.getStakeGroupId(),
                R.drawable.share_icon, stake.getStakeGroupName(),
                "我在" + stake.getStakeGroupName() + "充电" + detail.getChargefee().getChargevalue() + "度", 0);
    }

    /**
     * Called when a share of this order completed: the server adds the share points.
     */
    public void addUserpoints() {
        // userId comes from the stored account and chargeUuid from the extra; the map is encoded
        // by MyOkHttputls and posted with the saved token as header.
        Map<String, String> map = new HashMap<>();
        map.put("userId", UseUtils.getUseID(this));
        map.put("chargeUuid", chargeid);
        OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlAddPoint())
                .tag(this)
                .build()
                .execute(new MyNewStringCallback(this) {
                    @Override
                    public void onMyResponse(String response) {
                        // The reply body is not read; reaching this callback is treated as points
                        // granted.
                        ToastUtils.showShort(PileChargeDetailActivity.this, "分享成功，积分已到账");
                    }

                    @Override
                    public void doErrorCodeThings(String msg) {
                        ToastUtils.showShort(PileChargeDetailActivity.this, msg);
                    }

                    // No message is shown for the remaining two outcomes.
                    @Override
                    public void doNoneThings() {
                    }

                    @Override
                    public void doErrorThings() {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Without this a pending retry could run getData and its callbacks after the screen is
        // gone.
        retry.removeCallbacksAndMessages(null);
        dissLoadingProgressDialog();
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
