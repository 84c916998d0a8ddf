/*
 * Runs the recharge screen: the user picks a preset or typed amount and a pay mode, the server
 * creates an order, and that order's trade number is paid through the Alipay SDK or
 * WeiXinPayMethod. initData reads the launch type, fetches the signing keys into static fields,
 * registers with EventBus and builds the views and the coupon dialog. A pay click checks the
 * amount, for card recharges confirms in a dialog first, and then calls reqestServer, whose
 * success posts message 106 to mHandler to start payment. A payment success, from the handler or
 * from an EventBus "true" string, goes to paySuccess, which either returns to the options screen
 * or looks up coupons.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.ChargeYouHuiBean;
import privebex.cn.electriccharge_privebex.bean.PayKey;
import privebex.cn.electriccharge_privebex.bean.ReChargeOrder;
import privebex.cn.electriccharge_privebex.constant.NetworkPort;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.control.WorkAvailable;
import privebex.cn.electriccharge_privebex.db.information.adpterBean.SellingRecharge;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.ui.listview.MyGridView;
import privebex.cn.electriccharge_privebex.ui.listview.SellingAdpter;
import privebex.cn.electriccharge_privebex.util.ButtonClicUtils;
import privebex.cn.electriccharge_privebex.util.CashierInputFilter;
import privebex.cn.electriccharge_privebex.util.DensityUtil;
import privebex.cn.electriccharge_privebex.util.MaxListView;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.MyStringCallback;
import privebex.cn.electriccharge_privebex.util.OrderInfoUtil2_0;
import privebex.cn.electriccharge_privebex.util.ProcessDialogUtils;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;
import privebex.cn.electriccharge_privebex.util.alipay.AuthResult;
import privebex.cn.electriccharge_privebex.util.alipay.H5PayDemoActivity;
import privebex.cn.electriccharge_privebex.util.alipay.PayResult;
import privebex.cn.electriccharge_privebex.util.quickadapter.BaseAdapterHelper;
import privebex.cn.electriccharge_privebex.util.quickadapter.QuickListAdapter;
import privebex.cn.electriccharge_privebex.view.CleanableEditText;
import privebex.cn.electriccharge_privebex.wxapi.WeiXinPayMethod;

/**
 * Class: 支付宝 && 微信充值
 */

public class ReChargeActivity extends ToobarBaseActivity implements View.OnClickListener {
    private ImageView ivWeixin, ivZhifu;
    private Button btnPay;
    public RelativeLayout rlAlipay, rlWetchat;
    private SellingAdpter adapter;
    /**
     * Index of the highlighted preset amount cell, or -1 once the user types a custom amount. It
     * starts at 0 to match the default 50 selection made at the end of findView.
     */
    private int gridSelectPosition = 0;
    private List<SellingRecharge> sellList = new ArrayList<>();
    /**
     * Progress dialog used only around the coupon request in checkYouHuiJuan; the key fetch in
     * initData uses showLoadingProgressDialog instead.
     */
    ProcessDialogUtils processDialogUtils = new ProcessDialogUtils();
    /**
     * Filled by ButterKnife.bind in onCreate through the generated ViewBinder: the card-number
     * input, its container and a hint text.
     */
    CleanableEditText inputNumberTextDelete;
    LinearLayout inputNumberTextDeleteLl;
    TextView inputNumberTextTishi;

    // 支付宝
    public static final String APPID = "ALIPAY_APP_ID_PLACEHOLDER";
    // 支付宝 私钥
    public static String ZhufuBao_PRIVATE = "";
    // 微信支付签名密钥
    public static String WeiXin_PRIVATE = "";

    /**
     * Message what-codes for mHandler. SDK_PAY_FLAG carries the map returned by PayTask.payV2, and
     * SDK_AUTH_FLAG carries an authorization result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    public static final String RSA_PRIVATE = "";

    /**
     * Card number for card recharges. While it is null, handler case 106 picks the account notify
     * URLs, otherwise the card ones; type 3 sets it from the input field on each pay click.
     */
    private String mCardNo;
    // 支付模式；0支付宝，1微信
    private int payMode = 0;

    // 充值价格
    private String cashVales = "50";
    /**
     * flowId and rechangMoney record the trade number and amount of the last order the server
     * created, and checkYouHuiJuan sends them when looking up coupons.
     */
    String flowId = "";
    String rechangMoney = "50";

    // 1：账号充值，2：指定卡号充值，3：输入卡号充值
    private String jumpType = "1";

    // 是否经过 PaymentOptionsActivity
    private boolean isPaymentOptions = false;

    /**
     * These URLs are fixed at class initialization from NetworkPort's IP at that moment; the
     * account and card variants differ only in path.
     */
    public static final String notifyAppWexinURL = NetworkPort.INSTANCE.getIp() + "/phone/appapi/recharge/weChatNotify.p";//手机端微信充值回调
    public static final String notifyCardWexinURL = NetworkPort.INSTANCE.getIp() + "/phone/cloud/cardrecharge/weChatNotify.p";//卡号充值微信回调地址

    public static final String notifyAppZhiFuBao = NetworkPort.INSTANCE.getIp() + "/phone/appapi/recharge/aliAppPayNotify.p";//手机端支付宝充值回调接口
    public static final String notifyCardZhiFuBao = NetworkPort.INSTANCE.getIp() + "/phone/cloud/cardrecharge/alipayNotify.p";//卡号支付宝充值回调接口


    /**
     * Created on the activity's thread, so results from the worker thread in payV2 and from the
     * network callback in reqestServer are turned into UI work here.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult wraps the raw map from PayTask.payV2. Only a resultStatus of
                    // exactly "9000" counts as paid; any other status, including null, shows the
                    // failure toast.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 判断resultStatus 为9000则代表支付成功
                        ToastUtils.showPostEvaluatToast(ReChargeActivity.this, "恭喜你，充值成功");
                        paySuccess();
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        ToastUtils.showPostEvaluatToast(ReChargeActivity.this, "充值失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    // Authorization needs both resultStatus "9000" and result code "200";
                    // otherwise the failure toast shows, still including whatever auth code came
                    // back.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(ReChargeActivity.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()),Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(ReChargeActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }

                // Posted by reqestServer once the server has created an order, with msg.obj
                // holding that order's trade number. payMode is read when the message is handled,
                // not when the order was requested.
                case 106: {//充值的订单ID
                    if (payMode == 0) {
                        // Pays cashVales, the amount selected at this moment, through payV2; a
                        // null mCardNo selects the account notify URL.
                        payV2((String) msg.obj, cashVales, mCardNo == null ? notifyAppZhiFuBao : notifyCardZhiFuBao);
                    }
                    if (payMode == 1) {
                        String money = cashVales;
                        // Payment starts only if WorkAvailable reports the named package
                        // installed; otherwise only a toast is shown and the created order is not
                        // paid here.
                        if (WorkAvailable.isAvilible(ReChargeActivity.this, "com.tencent.mm")) {
                            // WeiXin_PRIVATE holds whatever intDataInternet last stored, or its
                            // initial empty string if no key has arrived yet.
                            WeiXinPayMethod.pay(ReChargeActivity.this, (String) msg.obj, money, WeiXin_PRIVATE, mCardNo == null ? notifyAppWexinURL : notifyCardWexinURL);//微信支付
                        } else {
                            ToastUtils.showPostEvaluatToast(getApplicationContext(), "请先安装微信客户端");
                        }

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills inputNumberTextDelete, inputNumberTextDeleteLl and inputNumberTextTishi through
        // the generated ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        getToolbarTitle().setVisibility(View.VISIBLE);
        getToolbarTitle().setText("充值");

        // The launch extra "type" decides jumpType: 1 is an account recharge with the card field
        // hidden, 2 a card number passed in the "cardno" extra, 3 a card number typed on this
        // screen. Any other value leaves jumpType at its default of 1 and the views as laid out.
        if ("1".equals(getIntent().getStringExtra("type"))) {

            inputNumberTextDeleteLl.setVisibility(View.GONE);
            jumpType = "1";
        } else if ("2".equals(getIntent().getStringExtra("type"))) {
            jumpType = "2";
            inputNumberTextDeleteLl.setVisibility(View.GONE);
            inputNumberTextDelete.setText(mCardNo);
            mCardNo = getIntent().getStringExtra("cardno");

        } else if ("3".equals(getIntent().getStringExtra("type"))) {
            jumpType = "3";
            inputNumberTextDeleteLl.setVisibility(View.VISIBLE);
            inputNumberTextTishi.setVisibility(View.GONE);
        }
        // Records whether the screen was reached through PaymentOptionsActivity; paySuccess uses
        // it to choose between returning there and checking coupons.
        isPaymentOptions = getIntent().getBooleanExtra("isPaymentOptions", false);
        // The loading dialog stays up until the key request in intDataInternet reaches a callback,
        // and each of those callbacks dismisses it.
        showLoadingProgressDialog("");
        intDataInternet(UseUtils.getUseID(this));

        // Undone in onDestroy. It lets aBooleanWeiXinChage receive String events, such as the
        // "true" that leads to paySuccess.
        EventBus.getDefault().register(this);
        findView();
        // Builds the coupon dialog view and adapter that checkYouHuiJuan later fills, so
        // checkYouHuiJuan relies on this call having run.
        intViewEvent();
    }

    private void findView() {
        ivWeixin = (ImageView) findViewById(R.id.iv_select_wetchat);// 微信支付选择按钮
        ivZhifu = (ImageView) findViewById(R.id.iv_select_alipay);// 支付宝选择按钮

        btnPay = (Button) findViewById(R.id.btn_activity_reharge_pay);// 确认支付按钮

        rlAlipay = (RelativeLayout) findViewById(R.id.rl_alipy);// 支付宝选择区域
        rlWetchat = (RelativeLayout) findViewById(R.id.rl_wetchat);// 微信选择区域

        MyGridView glChoseMoney = (MyGridView) findViewById(R.id.gl_chose_money);// 金额选择

        // A typed amount overrides the preset grid: CashierInputFilter limits what can be entered,
        // and afterTextChanged copies the text into cashVales.
        final EditText etOtherRecharge = (EditText) findViewById(R.id.et_other_recharge);// 自定义金额
        InputFilter[] filters = {new CashierInputFilter()};
        etOtherRecharge.setFilters(filters);

        etOtherRecharge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clears the selected preset cell's highlight by restyling its child view
                // directly, then marks no selection with -1 so the restyle runs once per switch to
                // custom input.
                if (gridSelectPosition != -1) {
                    View mView = glChoseMoney.getChildAt(gridSelectPosition);
                    TextView tvName = (TextView) mView.findViewById(R.id.tv_gridview_pay);
                    mView.findViewById(R.id.grid_activtiy_recharge).setBackgroundResource(R.drawable.bg_corg_stroke_gray);
                    tvName.setTextColor(getResources().getColor(R.color.balck));
                    gridSelectPosition = -1;
                }
                // An empty field becomes "0", which the pay click rejects because the amount must
                // be above zero; clearing the field after typing 80, for example, leaves cashVales
                // "0".
                cashVales = StringUtils.isEmpty(editable.toString()) ? "0" : editable.toString();
            }
        });

        // Preset amounts: the label is what the grid shows, and the second value becomes cashVales
        // when tapped. Each one is a multiple of 10, so it passes the pay check.
        sellList.add(new SellingRecharge("50元", "50"));
        sellList.add(new SellingRecharge("100元", "100"));
        sellList.add(new SellingRecharge("200元", "200"));
        sellList.add(new SellingRecharge("500元", "500"));
        sellList.add(new SellingRecharge("1000元", "1000"));
        sellList.add(new SellingRecharge("2000元", "2000"));

        adapter = new SellingAdpter(sellList, this);
        glChoseMoney.setAdapter(adapter);

        rlWetchat.setOnClickListener(this);
        rlAlipay.setOnClickListener(this);
        btnPay.setOnClickListener(this);

        glChoseMoney.setOnItemClickListener((adapterView, view, i, l) -> {
            // Clearing the field can run afterTextChanged, which sets gridSelectPosition to -1 and
            // cashVales to "0". The lines after it must come later to restore the chosen preset;
            // tapping 200, for example, ends with cashVales "200" and gridSelectPosition 2.
            etOtherRecharge.getEditableText().clear();
            adapter.setSeclection(i);
            adapter.notifyDataSetChanged();
            cashVales = sellList.get(i).getBalance();
            gridSelectPosition = i;
        });

        // 设置默认为50元
        adapter.setSeclection(0);

    }

    /**
     * 点击动作中需要实现的状态
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_activity_reharge_pay:
                // The pay path runs only when ButtonClicUtils.isFastClick returns true.
                if (ButtonClicUtils.isFastClick()) {
                    // The amount must parse as an int above zero and be divisible by 10: "50"
                    // passes, while "55" or "0" shows the multiple-of-10 toast.
                    if (Integer.parseInt(cashVales) > 0 && Integer.parseInt(cashVales) % 10 == 0) {
                        // Card recharges (types 3 and 2) go through the confirmation dialog, which
                        // calls reqestServer on confirm. Account recharges (type 1 or the default)
                        // request the order directly.
                        if ("3".equals(jumpType)) {
                            if (StringUtils.isEmpty(inputNumberTextDelete.getText().toString())) {
                                ToastUtils.showPostEvaluatToast(this, "请输入充值卡号");
                                return;
                            }
                            // The typed card number becomes mCardNo, so this order uses the card
                            // notify URLs.
                            mCardNo = inputNumberTextDelete.getText().toString();
                            coupleActivityDialogShow(cashVales, mCardNo);

                        } else if ("2".equals(jumpType)) {
                            coupleActivityDialogShow(cashVales, mCardNo);
                        } else {
                            // cashtype is payMode as a string, "0" or "1".
                            reqestServer(NetworkPortUrl.INSTANCE.getUrlSetCharge(), cashVales, String.valueOf(payMode));// 调用充值的接口
                        }
                    } else {
                        ToastUtils.showPostEvaluatToast(this, "充值金额必须为10的整数倍");
                    }
                }
                break;
            case R.id.rl_alipy://支付宝支付
                ivWeixin.setImageResource(R.drawable.add_no_chouse);
                ivZhifu.setImageResource(R.drawable.add_chouse);
                payMode = 0;
                break;
            case R.id.rl_wetchat://微信支付
                ivWeixin.setImageResource(R.drawable.add_chouse);
                ivZhifu.setImageResource(R.drawable.add_no_chouse);
                payMode = 1;
                break;
            default:
                break;
        }
    }

    /**
     * 请求服务器，开始进行充值功能
     */
    public void reqestServer(String url, final String cash, String cashtype) {
        // Builds the order request. rechargetype is "1" for account recharges and "2" for both
        // card types; jumpType "3" with card 123, for example, sends rechargetype 2 and cardno
        // 123.
        Map<String, String> map = new HashMap<>();
        map.put("userid", UseUtils.getUseID(this));
        map.put("cash", cash);
        map.put("cashtype", cashtype);
        if ("1".equals(jumpType)) {
            map.put("rechargetype", "1");
        } else if ("2".equals(jumpType)) {
            map.put("rechargetype", "2");
            // For type 2 the card number is read again from the launch extra, and it is added only
            // when mCardNo is non-null.
            if (mCardNo != null)
                map.put("cardno", getIntent().getStringExtra("cardno"));
        } else if ("3".equals(jumpType)) {
            map.put("rechargetype", "2");
            map.put("cardno", mCardNo);
        }

        // Sends the stored token as a header with parameters encoded by MyOkHttputls; tag(this)
        // ties the call to this activity.
        OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(url)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        ToastUtils.showPostEvaluatToast(ReChargeActivity.this, "服务器开小差，稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The body is unwrapped by MyOkHttputls.getInfo before parsing. Only a
                        // non-null data part together with the success code yields an order;
                        // anything else shows the server's message.
                        ReChargeOrder rBean = new Gson().fromJson(MyOkHttputls.getInfo(response), ReChargeOrder.class);
                        if (rBean.getData() != null && rBean.getResultCode().equals(StatusCode.SUCCESS_CODE)) {
                            Message msg = new Message();
                            msg.what = 106;
                            msg.obj = rBean.getData().getTradeno();
                            // Stores the trade number and amount for checkYouHuiJuan before
                            // handing the trade number to mHandler as message 106.
                            flowId = rBean.getData().getTradeno();
                            rechangMoney = cash;
                            mHandler.sendMessage(msg);
                        } else {

                            ToastUtils.showPostEvaluatToast(ReChargeActivity.this, rBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 打开支付宝 H5 支付页面
     *
     * @param view
     */
    public void h5Pay(View view) {
        Intent intent = new Intent(ReChargeActivity.this, H5PayDemoActivity.class);
        Bundle extras = new Bundle();
        String url = "http://m.taobao.com";
        extras.putString("url", url);
        intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * 支付宝支付业务
     *
     * @param oderId
     * @param money
     * @param notifyUrl
     */
    public void payV2(String oderId, String money, String notifyUrl) {
        // Without an app id or the key loaded by intDataInternet no order can be signed, so a
        // dialog is shown whose button closes the activity.
        if (TextUtils.isEmpty(APPID) || (TextUtils.isEmpty(ZhufuBao_PRIVATE))) {
            new AlertDialog.Builder(this).setTitle("警告").setMessage("需要配置APPID | RSA_PRIVATE").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialoginterface, int i) {
                    finish();
                }
            }).show();
            return;
        }

        // 使用服务端下发的私钥在客户端对订单参数加签
        boolean rsa2 = (ZhufuBao_PRIVATE.length() > 0);
        // Builds the order fields from the trade number, amount and notify URL. The final string
        // is the joined params, then "&", then their signature.
        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(APPID, rsa2, oderId, money, notifyUrl);

        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);
        // rsa2 is derived from the key length; after the check above, it selects ZhufuBao_PRIVATE
        // as the signing key.
        String sign = OrderInfoUtil2_0.getSign(params, rsa2 ? ZhufuBao_PRIVATE : RSA_PRIVATE, rsa2);
        final String orderInfo = orderParam + "&" + sign;

        // PayTask.payV2 waits for the payment result, so it runs on a new thread, and its result
        // map is handed back to mHandler as SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ReChargeActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Fetches the two signing keys for the user and stores them in the static fields; every
     * callback dismisses the loading dialog opened in initData.
     */
    private void intDataInternet(String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlAccesstPayTreasure())
                .tag(this)
                .build()
                .execute(new MyNewStringCallback(this) {
                    @Override
                    public void doErrorCodeThings(String msg) {
                        dissLoadingProgressDialog();
                        ToastUtils.showPostEvaluatToast(ReChargeActivity.this, msg);
                    }

                    @Override
                    public void doNoneThings() {
                        dissLoadingProgressDialog();
                    }

                    @Override
                    public void doErrorThings() {
                        dissLoadingProgressDialog();
                    }

                    @Override
                    public void onMyResponse(String response) {
                        PayKey bean = new Gson().fromJson(response, PayKey.class);
                        // Static, so the keys outlive this activity and are visible to later
                        // instances; payV2 and handler case 106 read them at pay time.
                        ZhufuBao_PRIVATE = bean.getData().getAlipayKey();
                        WeiXin_PRIVATE = bean.getData().getWxPaySignKey();
                        dissLoadingProgressDialog();
                    }
                });
    }

    // 检测用户是否有优惠券
    private void checkYouHuiJuan() {
        // Called from paySuccess; sends the amount and trade number of the last created order to
        // look up coupons for it.
        processDialogUtils.showProgressDialog(this, "请求中");
        Map<String, String> mMap = new HashMap<>();
        mMap.put("userid", UseUtils.getUseID(this));
        //充值金额
        mMap.put("rechangMoney", rechangMoney);
        //系统充值流水号
        mMap.put("flowId", flowId);

        OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(mMap))
                .url(NetworkPortUrl.INSTANCE.getUrlCouponsByRechange())
                .tag(this)
                .build()
                .execute(new MyStringCallback(this) {
                    @Override
                    public void doErrorThings() {
                        processDialogUtils.dissmissProgressDialog();
                    }

                    @Override
                    public void onMyResponse(String response) {
                          ChargeYouHuiBean bean = new   Gson().fromJson(MyOkHttputls.getInfo(response).toString(), ChargeYouHuiBean.class);
                        // A success code with a non-empty list opens the coupon dialog. Success
                        // with an empty list, like any other failure, shows the server message.
                        if (bean.getResultCode().equals(StatusCode.SUCCESS_CODE) && bean.getData() != null && bean.getData().size() > 0) {
                            if (bean.getData() != null) {
                                dataBeanQuickListAdapter.replaceAll(bean.getData());
                                // The single view inflated in intViewEvent is reused for every
                                // dialog, so it is detached from any earlier parent before being
                                // set again.
                                if (view.getParent() != null) ((android.view.ViewGroup) view.getParent()).removeView(view);
                                // Both minimums come from the screen width: on a 1080 px wide
                                // screen, 864 px wide and 648 px tall.
                                view.setMinimumWidth((int) (getWindowManager().getDefaultDisplay().getWidth() * 0.80));
                                view.setMinimumHeight((int) (getWindowManager().getDefaultDisplay().getWidth() * 0.6));
                                // A new Dialog replaces the field each time. The delete button's
                                // listener reads the field when clicked, so it dismisses the
                                // newest dialog.
                                dialog = new Dialog(ReChargeActivity.this, R.style.AlarmDialog);
                                dialog.setContentView(view, new WindowManager.LayoutParams(-1, -1));
                                dialog.show();
                                dialog.setContentView(view);
                                //点击删除按钮
                                view.findViewById(R.id.btn_dilaog_delete).setOnClickListener(view -> {
                                    if (dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        } else {
                            ToastUtils.showPostEvaluatToast(ReChargeActivity.this, bean.getMsg());
                        }
                        // Runs after either branch of a parsed response; on a failed request,
                        // doErrorThings dismisses it instead.
                        processDialogUtils.dissmissProgressDialog();
                    }
                });
    }

    /**
     * Coupon dialog parts: view and the adapter are created once in intViewEvent and reused by
     * checkYouHuiJuan, and dialog holds the one most recently shown.
     */
    View view;
    Dialog dialog;
    QuickListAdapter<ChargeYouHuiBean.DataBean> dataBeanQuickListAdapter;
    MaxListView mListViewCurrentDetal;

    private void intViewEvent() {
        view = LayoutInflater.from(this).inflate(R.layout.youhuijuan_dialog, null);
        mListViewCurrentDetal = (MaxListView) view.findViewById(R.id.youhuijuan_dialog);
        // List height and divider height are given in dp and converted to pixels with DensityUtil.
        mListViewCurrentDetal.setListViewHeight(DensityUtil.dip2px(this, 300));
        mListViewCurrentDetal.setDivider(new ColorDrawable(getResources().getColor(R.color.deFFF5F5F5)));
        mListViewCurrentDetal.setDividerHeight(DensityUtil.dip2px(this, 10));
        dataBeanQuickListAdapter = new QuickListAdapter<ChargeYouHuiBean.DataBean>(this, R.layout.layout_list_coupon_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, ChargeYouHuiBean.DataBean item, int position) {
                // Each coupon row shows its amount, its validity as the two times joined by "-",
                // and its remark.
                helper.setText(R.id.list_item_coupon_money, item.getAmount() + "")
                        .setText(R.id.list_item_coupon_time, item.getReviceTime() + "-" + item.getAbateTime())
                        .setText(R.id.list_item_coupon_dazhi, item.getRemark());
            }
        };
        mListViewCurrentDetal.setAdapter(dataBeanQuickListAdapter);
        mListViewCurrentDetal.setDrawingCacheEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    // 结束
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void aBooleanWeiXinChage(String s) {
        // Any String posted on the bus arrives here on the main thread; only the exact text "true"
        // leads to paySuccess.
        if (s.equals("true")) {
            paySuccess();
        }
    }

    // 支付成功
    private void paySuccess() {
        // 选择页面充值过来的再跳回选择页面
        if ("1".equals(jumpType) && isPaymentOptions) {
            // Account recharges started from PaymentOptionsActivity post this string and close.
            // Every other case, including card recharges, checks for coupons instead.
            EventBus.getDefault().post("PaymentOptionsActivity_recharge");
            finish();
        } else {
            checkYouHuiJuan();
        }

    }

    // 确定充值
    Dialog builder;

    /**
     * Shows a confirmation with the card number and amount. Only its confirm button creates the
     * order, using cashVales and payMode as they are at tap time instead of the money argument.
     */
    public void coupleActivityDialogShow(final String money, final String card) {

        View view = LayoutInflater.from(this).inflate(R.layout.layout_re_charge_commit_dialog, null);
        builder = new Dialog(this, R.style.AlarmDialog);
        builder.show();
        Window window = builder.getWindow();
        window.setContentView(view);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes();  // 获取对话框当前的参数值
        // The width is set after show() to 70% of the screen width, for example 756 px on a 1080
        // px display; touches outside do not close the dialog.
        p.width = (int) (d.getWidth() * 0.7); // 宽度设置为屏幕的0.7  根据实际情况调整
        window.setAttributes(p);
        builder.setCanceledOnTouchOutside(false);
        TextView mbankLabel = (TextView) view.findViewById(R.id.tv_charge_commit_zhanghao); // 账号标题
        // Both card types label the field as a card number; other types use the combined
        // account/card label.
        if ("3".equals(jumpType) || "2".equals(jumpType)) {
            mbankLabel.setText("卡号");
        } else {
            mbankLabel.setText("账号/卡号");
        }

        TextView mBank = (TextView) view.findViewById(R.id.re_charge_commit_zhanghao); // 充值账号
        TextView mMoney = (TextView) view.findViewById(R.id.re_charge_commit_money); // 充值金额
        // Concatenating with "" turns a null card number into the text "null".
        mBank.setText(card + "");
        mMoney.setText("￥" + money);
        ImageView couple_duihuan_quxiap_tv = (ImageView) view.findViewById(R.id.couple_duihuan_quxiap_tv);
        couple_duihuan_quxiap_tv.setOnClickListener(v -> builder.dismiss());
        TextView couple_duihuan_queding_tv = (TextView) view.findViewById(R.id.couple_duihuan_queding_tv);
        couple_duihuan_queding_tv.setOnClickListener(view1 -> {
            if (ButtonClicUtils.isFastClick()) {
                builder.dismiss();
                reqestServer(NetworkPortUrl.INSTANCE.getUrlSetCharge(), cashVales, String.valueOf(payMode));
            }

        });

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_re_charge;
    }
}
