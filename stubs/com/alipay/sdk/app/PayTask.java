// Stand-in for the Alipay SDK's PayTask: no Alipay app or H5 cashier here, so every payment answers
// resultStatus 6001 (cancelled) unless a test's own call to answerNextPayment("9000") chose the answer
// for the next payment. lastOrderInfo() is the order string of the last payV2 call.
package com.alipay.sdk.app;

import android.app.Activity;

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
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("memo", "9000".equals(status) ? "处理成功" : "6001".equals(status) ? "用户中途取消" : "支付未完成");
        result.put("result", "9000".equals(status) ? "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}" : "");
        return result;
    }
}
