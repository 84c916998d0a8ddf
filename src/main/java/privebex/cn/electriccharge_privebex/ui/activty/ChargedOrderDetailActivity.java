/*
 * Shows the detail of a completed charge order. onCreate binds views with ButterKnife, sets the
 * evaluate button from the "satifation" extra, shows a progress dialog and calls intDataInternet,
 * which posts the charge id to the charge detail endpoint and maps the reply onto
 * CompleteOrderDetalBean with Gson. While chargevalue is "计算中", it schedules itself again on the
 * retry Handler until REQUEST_TIME successful replies have arrived. It then either fills the text
 * views and reveals includeDetail, or shows a notice that finishes the screen. onDestroy drops any
 * queued retry.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.CompleteOrderDetalBean;
import privebex.cn.electriccharge_privebex.ui.Base.BaseActivity;
import privebex.cn.electriccharge_privebex.util.HttpGetInfomation;
import privebex.cn.electriccharge_privebex.util.ProcessDialogUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.view.AlertDialog;

/**
 * 已完成订单的详情
 */
@Deprecated
public class ChargedOrderDetailActivity extends BaseActivity {
    /**
     * Assigned in onCreate from the "chargeid" extra; used for each request and handed to
     * EvaluateActivity.
     */
    String chargeid;//充电记录ID
    /**
     * Upper bound on successful responses while the bill is still "计算中", so at most eight requests
     * are made, RETRY_DELAY ms apart.
     */
    public static int REQUEST_TIME = 8;//规定的请求次数，在此设定最大请求次数
    private static final long RETRY_DELAY = 2000;
    /**
     * Built on the main thread with the activity, so delayed retries run on the UI thread and can
     * update views.
     */
    private final Handler retry = new Handler();
    @Bind(R.id.charged_orderdetail_1)
    TextView chargedOrderdetail1;//充电桩名称
    @Bind(R.id.charged_orderdetail_2)
    TextView chargedOrderdetail2;//充电枪名称
    @Bind(R.id.charged_orderdetail_3)
    TextView chargedOrderdetail3;//充电开始时间
    @Bind(R.id.charged_orderdetail_4)
    TextView chargedOrderdetail4;//充电结束时间
    @Bind(R.id.charged_orderdetail_5)
    TextView chargedOrderdetail5;//充电时长
    @Bind(R.id.charged_orderdetail_6)
    TextView chargedOrderdetail6;//充电数量
    @Bind(R.id.charged_orderdetail_7)
    TextView chargedOrderdetail7;//充电金额
    @Bind(R.id.charged_orderdetail_8)
    TextView chargedOrderdetail8; //充电费用（除去服务费）
    @Bind(R.id.charged_orderdetail_9)
    TextView chargedOrderdetail9;//服务费
    @Bind(R.id.charged_orderdetail_10)
    TextView chargedOrderdetail10;//余额支付
    @Bind(R.id.button_To_evaluate)
    Button buttonToEvaluate;//跳转到评价页面的button
    @Bind(R.id.inclue_detail)
    LinearLayout includeDetail;//详情
    @Bind(R.id.charged_orderdetail_11)
    TextView chargedOrderdetail11;//自有券
    @Bind(R.id.charged_orderdetail_12)
    TextView chargedOrderdetail12;//第三方
    @Bind(R.id.charged_orderdetail_13)
    TextView chargedOrderdetail13;//储惠券
    /**
     * One helper instance both shows and dismisses the dialog, so every exit path must go through
     * it.
     */
    private ProcessDialogUtils processDialogUtils = new ProcessDialogUtils();
    /**
     * Counts only replies whose result is "success"; onError does not advance it.
     */
    public int count = 0;//网络请求次数计数器
    /**
     * Defaults to false and is set by initIntent before the button can be tapped.
     */
    Boolean isEvaluate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charged_order_detail);
        // Binding must precede initIntent, which sets the text of buttonToEvaluate.
        ButterKnife.bind(this);
        setTitle("订单详情");
        initIntent();
        chargeid = getIntent().getStringExtra("chargeid");
        // Dismissed when the bill resolves, the limit is hit, or the request fails.
        processDialogUtils.showProgressDialog(this, "获取中");
        intDataInternet(chargeid);//from网络请求数据的方法
    }

    @OnClick(R.id.button_To_evaluate)
    public void onClick() {
        // When the order is marked evaluated the tap does nothing; otherwise this screen stays on
        // the back stack under EvaluateActivity.
        if (isEvaluate) {
            Intent intent2 = new Intent(getApplicationContext(), EvaluateActivity.class);
            intent2.putExtra("chargeuuid", chargeid);
            intent2.putExtra("pj", "Ddpj");
            startActivity(intent2);
        }
    }

    /**
     * @param chargeid 充电记录ID，用于查询订单详情
     */
    private void intDataInternet(final String chargeid) {
        // Request body is {"chargeuuid": id}; a JSONException is only logged and the request is
        // still sent.
        JSONObject js = new JSONObject();
        try {
            js.put("chargeuuid", chargeid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses the same charge detail endpoint as ChargedDetailActivity, through the repeating
        // send variant.
        HttpGetInfomation.sendVolleyJsonRepeat(ChargedOrderDetailActivity.this, js + "", 3,
                "https://api.charge.example:9001/phone/appapi/charge/chargeDetail.p", new HttpGetInfomation.VolleyJsonCallback() {
                    @Override
                    public void onError() {
                        processDialogUtils.dissmissProgressDialog();
                        Toast.makeText(ChargedOrderDetailActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(com.alibaba.fastjson.JSONObject js) throws Exception {
                        Gson gson = new Gson();
                        // The fastjson reply is turned back into text and re-read by Gson, so the
                        // bean's field names must match the reply's keys.
                        CompleteOrderDetalBean list = gson.fromJson(js.toString(), CompleteOrderDetalBean.class);
                        // Any other result leaves the views as they are.
                        if (list.getResult() != null && list.getResult().equals("success")) {
                            // With REQUEST_TIME 8, pending replies 1 to 7 schedule a retry
                            // RETRY_DELAY ms later, and a pending 8th reply shows the notice.
                            count++;
                            //如果计数器次数记满，同时返回的计费状态还是”计算中“，要取消网络请求，并在界面上提示加载失败
                            if (count < REQUEST_TIME && "计算中".equals(list.getChargefee().getChargevalue())) {
                                //在规定请求次数之内仍在计算中，继续请求
                                retry.postDelayed(() -> intDataInternet(chargeid), RETRY_DELAY);
                            } else if ("计算中".equals(list.getChargefee().getChargevalue())) {
                                //加载失败，跳到一个对话框。让用户的充电明细订单还在计算中，之后可以在历史记录中进行查看。
                                //结束网络请求,dismiss掉进度条对话框
                                processDialogUtils.dissmissProgressDialog();
                                // Not cancelable, so the user must tap 确定, which finishes the
                                // screen.
                                new AlertDialog(ChargedOrderDetailActivity.this).builder().setMsg("您的充电明细账单还未到达，可稍后在“充电记录”中查看")
                                        .setCancelable(false).setNegativeButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        finish();
                                    }
                                }).show();
                            } else {
                                //请求成功，dismiss进度条对话框
                                processDialogUtils.dissmissProgressDialog();
                                // Station and gun names are shown only when stakeinfo is present;
                                // otherwise those views keep their layout text.
                                if (list.getStakeinfo() != null) {
                                    //充电桩名称
                                    chargedOrderdetail1.setText("" + list.getStakeinfo().getStakeGroupName());
                                    //充电枪名称
                                    chargedOrderdetail2.setText("" + list.getStakeinfo().getGunName());
                                }
                                // The detail block is revealed only when the bill is final. Each
                                // setText below concatenates with "", so a null bean value appears
                                // as the text "null".
                                includeDetail.setVisibility(View.VISIBLE);
                                //开始时间
                                chargedOrderdetail3.setText("" + list.getChargefee().getChargestart());
                                //结束时间
                                chargedOrderdetail4.setText("" + list.getChargefee().getChargeend());
                                // 充电时间
                                chargedOrderdetail5.setText("" + list.getChargefee().getChargetime());
                                // 充电电量
                                chargedOrderdetail6.setText("" + list.getChargefee().getChargevalue());
                                // 总充电金额
                                chargedOrderdetail7.setText("" + list.getChargefee().getChargefee());
                                //充电电费
                                chargedOrderdetail8.setText("" + list.getChargefee().getElectricityfee());
                                //服务费
                                chargedOrderdetail9.setText("" + list.getChargefee().getServicefee());
                                //余额支付
                                chargedOrderdetail10.setText("" + list.getChargefee().getPaidAmount());
                                //自有券
                                chargedOrderdetail11.setText("" + list.getChargefee().getCouponAmountprivate());
                                //第三方券
                                chargedOrderdetail12.setText("" + list.getChargefee().getPromotionAmount());
                                //储惠券
                                chargedOrderdetail13.setText("" + list.getChargefee().getDiscountAmount());
                            }
                        }
                    }
                }
        );
    }

    //根据意图的不同处理时显示待评价还是已评价数据界面
    private void initIntent() {
        // Only a "satifation" extra equal to "1" counts as evaluated; a missing or different value
        // enables the button and labels it 待评价.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("satifation")) && getIntent().getStringExtra("satifation").equals("1")) {
            //等于1代表已评价
            isEvaluate = false;
            buttonToEvaluate.setText("已评价");
        } else {
            isEvaluate = true;
            buttonToEvaluate.setText("待评价");
        }
    }

    @Override
    protected void onDestroy() {
        // Removes any queued intDataInternet call so no retry request starts after the activity is
        // gone.
        retry.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
