package privebex.cn.electriccharge_privebex.wxapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import privebex.cn.electriccharge_privebex.util.EncryptUtils;

/**
 * 微信支付: hands WeChat a signed pay request for the server's recharge order; the result comes
 * back to WXPayEntryActivity.
 */
public class WeiXinPayMethod {
    public static final String APP_ID = "YOUR_WX_APP_ID";
    public static final String PARTNER_ID = "YOUR_WX_PARTNER_ID";

    /**
     * @param orderId   the recharge order (trade no) from the server, sent as the prepay id
     * @param money     amount in yuan, kept in extData
     * @param signKey   the pay sign key the server handed out
     * @param notifyUrl the server's WeChat notify address (the server registers it with its order)
     */
    public static void pay(Context context, String orderId, String money, String signKey, String notifyUrl) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        api.registerApp(APP_ID);
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = PARTNER_ID;
        req.prepayId = orderId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        req.extData = money;
        req.transaction = orderId;

        Map<String, String> params = new TreeMap<>();
        params.put("appid", req.appId);
        params.put("noncestr", req.nonceStr);
        params.put("package", req.packageValue);
        params.put("partnerid", req.partnerId);
        params.put("prepayid", req.prepayId);
        params.put("timestamp", req.timeStamp);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=").append(signKey);
        req.sign = EncryptUtils.encryptMD5ToString(sb.toString());
        api.sendReq(req);
    }
}
