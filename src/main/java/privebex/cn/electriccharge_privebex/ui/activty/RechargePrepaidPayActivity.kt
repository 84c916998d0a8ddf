/*
 * Runs a payment screen that either prepays for a charging session or pays off a user's debt,
 * using WeChat or Alipay. initData reads the intent extras, validates them and fetches the signing
 * keys into fields. The pay button posts a recharge order, and the returned trade number reaches
 * mHandler as message 106, which starts Alipay on a worker thread or calls the WeChat pay method.
 * Alipay's result comes back through mHandler, and WeChat's arrives as an EventBus string; both
 * lead to paySuccess, which posts an event and closes the screen. The key request must finish
 * before the user pays, because signing reads those fields.
 */
package privebex.cn.electriccharge_privebex.ui.activty

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import kotlinx.android.synthetic.main.activity_rechargeprepaid_pay.*

import okhttp3.Call

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import privebex.cn.electriccharge_privebex.R
import privebex.cn.electriccharge_privebex.bean.PayKey
import privebex.cn.electriccharge_privebex.bean.ReChargeOrder
import privebex.cn.electriccharge_privebex.bean.StartChargeEven
import privebex.cn.electriccharge_privebex.constant.NetworkPort
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl
import privebex.cn.electriccharge_privebex.constant.StatusCode
import privebex.cn.electriccharge_privebex.control.WorkAvailable
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity
import privebex.cn.electriccharge_privebex.util.ButtonClicUtils
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback
import privebex.cn.electriccharge_privebex.util.MyOkHttputls
import privebex.cn.electriccharge_privebex.util.OrderInfoUtil2_0
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils
import privebex.cn.electriccharge_privebex.util.ToastUtils
import privebex.cn.electriccharge_privebex.util.UseUtils
import privebex.cn.electriccharge_privebex.util.alipay.AuthResult
import privebex.cn.electriccharge_privebex.util.alipay.PayResult
import privebex.cn.electriccharge_privebex.wxapi.WeiXinPayMethod

import java.util.HashMap

class RechargePrepaidPayActivity : ToobarBaseActivity(), View.OnClickListener {
    override fun bindLayout(): Int = R.layout.activity_rechargeprepaid_pay

    private var payTitle: Int = 0//界面0充电预付 1用户的欠费
    private var payType = "1"//支付类型
    private var payAmount = ""
    override fun initData() {
        EventBus.getDefault().register(this)
        // The three extras decide the mode and what is sent to the server: payAmount becomes
        // "cash", payType is passed through and payTitle selects between prepay (0) and debt (1).
        payAmount = intent.getStringExtra("payAmount")
        payType = intent.getStringExtra("payType")
        payTitle = intent.getIntExtra("payTitle", 0)

        // Only prepay mode is checked. For example, "25" gives 25 % 10 = 5 and is rejected, while
        // "30" passes. The return stops the rest of setup from running on a screen that is already
        // finishing.
        if (payTitle == 0 && (payAmount.toDouble() <= 0 || payAmount.toDouble() % 10 != 0.0 || TextUtils.isEmpty(payType))) {
            ToastUtils.showPostEvaluatToast(this, "充值金额必须为10的整数倍")
            finish()
            return
        }

        toolbarTitle.text = if (payTitle == 0) "充电预付" else ""
        tvTitle.text = if (payTitle == 0) "预付金额" else "支付欠款"
        tvActivityRehargePay.text = if (payTitle == 0) "立即支付并启动充电" else "确认支付"
        // The amount is shown before the minus sign is stripped, so a debt passed as "-35" is
        // displayed as "-35".
        tvPayAmount.text = "￥ " + payAmount + " 元"
        // In debt mode every '-' is removed, so "-35" is sent to the server and to the payment
        // SDKs as "35".
        if(payTitle==1&&payAmount.contains("-"))
            payAmount= payAmount.replace("-","");

        // WeChat is selected by default, so payMode starts at 1 unless the user taps Alipay.
        setPayWay(1)
        //添加监听
        lin_activity_recharge_wetchat.setOnClickListener(this)
        lin_activity_recharge_alipay.setOnClickListener(this)
        tvActivityRehargePay.setOnClickListener(this)
        //请求支付宝、微信支付密钥
        val useID = UseUtils.getUseID(this)
        // Loads the Alipay and WeChat signing keys now. If this request fails, both key fields
        // stay at their initial values.
        intDataInternet(useID);
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.lin_activity_recharge_wetchat -> {
                iv_weixin.isSelected = true
                setPayWay(1)
            }
            R.id.lin_activity_recharge_alipay -> {
                setPayWay(0)
            }
            // The order request is sent only when isFastClick returns true.
            R.id.tvActivityRehargePay -> if (ButtonClicUtils.isFastClick()) { //请求服务器生成充值订单 0支付宝 1微信
                reqestServer()
            }
        }
    }

    /**
     * payMode is stored here and read later in two places: it goes to the server as cashtype, and
     * it chooses the SDK branch in message 106. The two icons are kept mutually exclusive.
     */
    private fun setPayWay(payWay: Int) {
        payMode = payWay
        iv_weixin.isSelected = payMode == 1
        iv_zhifu.isSelected = payMode == 0

    }

    /**
     * Posts userId with the saved token header and encoded parameters. On success, the Alipay key
     * and the WeChat sign key are stored for payV2 and WeiXinPayMethod.
     */
    private fun intDataInternet(useid: String) {
        val params = HashMap<String, String>()
        params.put("userId", useid)
        OkHttpUtils.post().addHeader("token", SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, "") as String).params(MyOkHttputls.getEncodeMap(params))
                .url(NetworkPortUrl.urlAccesstPayTreasure)
                .tag(this)
                .build()
                .execute(object : MyNewStringCallback(this) {
                    override fun onMyResponse(response: String) {
                        // The raw response is parsed directly here, while reqestServer first
                        // passes its response through MyOkHttputls.getInfo.
                        val payKey = Gson().fromJson<PayKey>(response,PayKey::class.java)
                        ZhufuBao_PRIVATE = payKey.data.alipayKey
                        WeiXin_PRIVATE = payKey.data.wxPaySignKey
                    }

                    override fun doErrorCodeThings(msg: String) {
                        ToastUtils.showPostEvaluatToast(this@RechargePrepaidPayActivity, msg)
                    }
                    override fun doErrorThings() {
                    }
                    override fun doNoneThings() {
                    }
                })
    }

    private var payMode = 1 //0支付宝 1微信
    private fun reqestServer() {
        val params = HashMap<String, String>()
        val useID = UseUtils.getUseID(this)
        params.put("userid", useID)
        params.put("cash", payAmount)
        // Sends cashtype as "0" for Alipay or "1" for WeChat, taken from the current payMode.
        params.put("cashtype", payMode.toString() + "")
        params.put("rechargetype", "1")
        params.put("payType", payType)
        OkHttpUtils.post().addHeader("token", SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, "") as String)
                .params(MyOkHttputls.getEncodeMap(params))
                .url(NetworkPortUrl.urlSetCharge)
                .tag(this)
                .build()
                .execute(object : StringCallback() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        ToastUtils.showPostEvaluatToast(this@RechargePrepaidPayActivity, "服务器开小差，稍后重试")
                    }

                    override fun onResponse(response: String, id: Int) {
                        // The response is unwrapped by MyOkHttputls.getInfo before Gson maps it to
                        // ReChargeOrder.
                        val reChargeOrder = Gson().fromJson<ReChargeOrder>(MyOkHttputls.getInfo(response), ReChargeOrder::class.java)
                        // Both checks must hold. A success code with null data still shows the
                        // server message instead of starting payment.
                        if (reChargeOrder.data != null && reChargeOrder.resultCode == StatusCode.SUCCESS_CODE) {//成功
                            val message = Message()
                            message.what = 106
                            message.obj = reChargeOrder.data.tradeno
                            // The trade number is kept in a field so paySuccess can include it in
                            // the StartChargeEven event later.
                            tradeno=reChargeOrder.data.tradeno
                            // The trade number goes to mHandler as message 106, and the SDK launch
                            // happens in handleMessage.
                            mHandler.sendMessage(message)
                        } else {
                            ToastUtils.showPostEvaluatToast(this@RechargePrepaidPayActivity, reChargeOrder.msg)
                        }
                    }
                })
    }

    private val APPID = "YOUR_ALIPAY_APP_ID"
    /**
     * These notify URLs are built from NetworkPort.ip and handed to the SDK calls in message 106.
     */
    private val notifyAppWexinURL = NetworkPort.ip +"/phone/appapi/recharge/weChatNotify.p"
    private val notifyAppZhiFuBao=NetworkPort.ip +"/phone/appapi/recharge/aliAppPayNotify.p";

    /**
     * 支付宝签名私钥，从服务器获取
     */
    private var ZhufuBao_PRIVATE = ""
    private var WeiXin_PRIVATE = ""
    private val RSA_PRIVATE = ""
    /**
     * These what-codes, together with the literal 106, tell handler messages apart, so they must
     * stay distinct.
     */
    private val SDK_PAY_FLAG = 1
    private val SDK_AUTH_FLAG = 2

    private var tradeno=""

    /**
     * The handler is created while the activity is being constructed, so it runs on that thread's
     * looper. This lets the UI be updated after Alipay's worker thread finishes.
     */
    private val mHandler: Handler = object : Handler() {
        @SuppressWarnings("unused")
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // msg.obj is the Map that PayTask.payV2 returned in payV2's runnable.
                    val payResult = PayResult(msg.obj as Map<String, String>)

                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    val resultInfo = payResult.result// 同步返回需要验证的信息
                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showPostEvaluatToast(this@RechargePrepaidPayActivity, "恭喜你，充值成功")
                        paySuccess()
                    } else { // 判断resultStatus 为非"9000"则代表可能支付失败
                        ToastUtils.showPostEvaluatToast(this@RechargePrepaidPayActivity, "充值失败")

                    }
                }
                SDK_AUTH_FLAG -> {
                    val authResult = AuthResult(msg.obj as Map<String, String>, true)
                    val resultStatus = authResult.resultStatus

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.resultCode, "200")) {
                        Toast.makeText(this@RechargePrepaidPayActivity,
                                ("授权成功\n" + String.format("authCode:%s", authResult.authCode)).trimIndent(), Toast.LENGTH_SHORT)
                                .show()
                    } else { // 其他状态值则为授权失败
                        Toast.makeText(this@RechargePrepaidPayActivity,
                                "授权失败" + String.format("authCode:%s", authResult.authCode), Toast.LENGTH_SHORT).show()

                    }
                }
                // Message 106 carries the trade number from reqestServer, and payMode chooses
                // which SDK is used.
                106 -> {
                    //支付宝启动支付
                    if (payMode == 0) {
                        payV2(msg.obj as String, payAmount, notifyAppZhiFuBao)
                    }
                    //微信启动支付
                    if (payMode == 1) {
                        val cost= payAmount;
                        // WeChat pay is attempted only if the "com.tencent.mm" package is
                        // installed; otherwise a toast is shown.
                        if (WorkAvailable.isAvilible(this@RechargePrepaidPayActivity, "com.tencent.mm")) {
                            WeiXinPayMethod.pay(this@RechargePrepaidPayActivity, msg.obj as String, cost, WeiXin_PRIVATE, notifyAppWexinURL)
                        } else {
                            ToastUtils.showPostEvaluatToast(this@RechargePrepaidPayActivity.applicationContext, "请先安装微信客户端")
                        }

                    }
                }
            }
        }
    };


    /**
     * 支付宝支付业务
     */
    fun payV2(orderNo: String, values: String,notify_AppZhiFubao:String) {
        // Because && binds tighter than ||, the dialog appears when APPID is empty or when both
        // keys are empty. Confirming the dialog closes the screen.
        if (TextUtils.isEmpty(APPID) || TextUtils.isEmpty(ZhufuBao_PRIVATE) && TextUtils.isEmpty(RSA_PRIVATE)) {
            AlertDialog.Builder(this)
                    .setTitle("警告").setMessage("需要配置APPID | RSA_PRIVATE")
                    .setPositiveButton("确定", DialogInterface.OnClickListener { dialoginterface, i ->
                        finish()
                    }).show()
            return
        }

        // rsa2 is true whenever the server-supplied key is non-empty. It selects both the signing
        // flag given to the order builder and the key used to sign.
        val rsa2 = ZhufuBao_PRIVATE.length > 0
        val params = OrderInfoUtil2_0.buildOrderParamMap(APPID, rsa2, orderNo, values,notify_AppZhiFubao)
        val orderParam = OrderInfoUtil2_0.buildOrderParam(params)

        val privateKey = if (rsa2) ZhufuBao_PRIVATE else RSA_PRIVATE
        val sign = OrderInfoUtil2_0.getSign(params, privateKey, rsa2)
        // The order string is the encoded parameters followed by "&" and the signature, in that
        // order.
        val orderInfo = "$orderParam&$sign"

        // PayTask.payV2 is called off the main thread, and its result is posted back through
        // mHandler as SDK_PAY_FLAG.
        val payRunnable = Runnable {
            val alipay = PayTask(this@RechargePrepaidPayActivity)
            val result = alipay.payV2(orderInfo, true)

            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }

        // 必须异步调用
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * 支付完成
     */
    fun paySuccess(){
        // In prepay mode a StartChargeEven carrying tradeno is posted; in debt mode a plain string
        // event is posted. Either way the screen then finishes.
        if(payTitle==0) {
            EventBus.getDefault().post(StartChargeEven("PaymentOptionsActivity_startCharge",tradeno));
        }else{
            EventBus.getDefault().post("PaymentOptionsActivity_recharge");
        }
        finish()
    }
    /**
     * 微信完成
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun aBooleanWeiXinChage(allow: String) {
        // Every String posted on EventBus reaches this subscriber while it is registered,
        // including the string paySuccess posts itself. Only "true" triggers paySuccess.
        if (allow.equals("true")) {
            paySuccess()
        }

    }



    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in initData. Even when validation calls finish early,
        // the subscriber stays registered until this runs.
        EventBus.getDefault().unregister(this)
    }
}
