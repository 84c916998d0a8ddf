// Stand-in for the Alipay SDK's PayTask: no Alipay app or H5 cashier here, so every payment answers
// resultStatus 6001 (cancelled) unless a test's own call to answerNextPayment("9000") chose the answer
// for the next payment. lastOrderInfo() is the order string of the last payV2 call. A paid answer is
// first reported, as Alipay's server does, to the order's notify_url (a form post of out_trade_no,
// total_amount and trade_status TRADE_SUCCESS).
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String nextStatus;
    private static String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    public static synchronized void answerNextPayment(String resultStatus) {
        nextStatus = resultStatus;
    }

    public static synchronized String lastOrderInfo() {
        return lastOrderInfo;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status;
        synchronized (PayTask.class) {
            status = nextStatus == null ? "6001" : nextStatus;
            nextStatus = null;
            lastOrderInfo = orderInfo;
        }
        if ("9000".equals(status)) {
            notifyPaid(orderInfo);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("memo", "9000".equals(status) ? "处理成功" : "6001".equals(status) ? "用户中途取消" : "支付未完成");
        result.put("result", "9000".equals(status) ? "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}" : "");
        return result;
    }

    private static void notifyPaid(String orderInfo) {
        try {
            Map<String, String> p = new HashMap<>();
            for (String pair : orderInfo.split("&")) {
                int eq = pair.indexOf('=');
                p.put(pair.substring(0, Math.max(eq, 0)), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
            String biz = p.get("biz_content");
            String form = "out_trade_no=" + URLEncoder.encode(field(biz, "out_trade_no"), "UTF-8") + "&total_amount="
                    + URLEncoder.encode(field(biz, "total_amount"), "UTF-8") + "&trade_status=TRADE_SUCCESS";
            HttpURLConnection c = (HttpURLConnection) new URL(p.get("notify_url")).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
            c.getResponseCode();
            c.disconnect();
        } catch (Exception e) {
            System.out.println("[alipay stand-in] notify failed: " + e);
        }
    }

    private static String field(String json, String name) {
        int at = json.indexOf("\"" + name + "\":\"") + name.length() + 4;
        return json.substring(at, json.indexOf('"', at));
    }
}
