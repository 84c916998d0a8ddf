// Stand-in for the old WeChat SDK's WXAPIFactory and API: there is no WeChat app here.
// isWXAppInstalled() answers false unless a test calls setWXAppInstalled(true). sendReq records every
// request (sentRequests()) and returns whether "WeChat" is installed; a PayReq never answers paid by
// itself: only after a test's own answerNextPay(errCode) does sending one open the app's
// <package>.wxapi.WXPayEntryActivity with that errCode, as WeChat would. handleIntent builds the
// BaseResp from the intent extras EXTRA_TYPE (default 5 = pay), EXTRA_ERR_CODE (default -2 = cancelled)
// and EXTRA_TRANSACTION; an intent without EXTRA_ERR_CODE is not WeChat's and gives false.
// WeChat's server side: a merchant's server registers an order (prepay id) and its notify URL with
// unifiedOrder; a paid answer (errCode 0) for it is first reported there (out_trade_no, result_code
// SUCCESS), as WeChat's server does.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WXAPIFactory {
    public static final String EXTRA_TYPE = "standin_wx_type";
    public static final String EXTRA_ERR_CODE = "standin_wx_err_code";
    public static final String EXTRA_TRANSACTION = "standin_wx_transaction";
    private static final List<BaseReq> SENT = new ArrayList<>();
    private static final Map<String, String> NOTIFY = new HashMap<>();
    private static boolean installed;
    private static Integer payAnswer;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context.getApplicationContext());
    }

    public static synchronized void setWXAppInstalled(boolean wxInstalled) {
        installed = wxInstalled;
    }

    public static synchronized void answerNextPay(int errCode) {
        payAnswer = errCode;
    }

    public static synchronized void unifiedOrder(String prepayId, String notifyUrl) {
        NOTIFY.put(prepayId, notifyUrl);
    }

    public static synchronized List<BaseReq> sentRequests() {
        return new ArrayList<>(SENT);
    }

    public static synchronized void reset() {
        SENT.clear();
        NOTIFY.clear();
        installed = false;
        payAnswer = null;
    }

    private static class Api implements IWXAPI {
        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return isWXAppInstalled();
        }

        @Override
        public boolean isWXAppInstalled() {
            synchronized (WXAPIFactory.class) {
                return installed;
            }
        }

        @Override
        public boolean sendReq(BaseReq req) {
            Integer answer;
            String notify;
            synchronized (WXAPIFactory.class) {
                SENT.add(req);
                if (!installed) {
                    return false;
                }
                answer = req instanceof PayReq ? payAnswer : null;
                if (answer != null) {
                    payAnswer = null;
                }
                notify = answer != null && answer == 0 ? NOTIFY.get(((PayReq) req).prepayId) : null;
            }
            if (notify != null) {
                notifyPaid(notify, ((PayReq) req).prepayId);
            }
            if (answer != null) {
                Intent intent = new Intent().setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXPayEntryActivity");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(EXTRA_TYPE, req.getType()).putExtra(EXTRA_ERR_CODE, (int) answer).putExtra(EXTRA_TRANSACTION, req.transaction);
                context.startActivity(intent);
            }
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            final int type = intent.getIntExtra(EXTRA_TYPE, 5);
            BaseResp resp = new BaseResp() {
                @Override
                public int getType() {
                    return type;
                }
            };
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -2);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResp(resp);
            return true;
        }
    }

    private static void notifyPaid(final String url, final String prepayId) {
        Thread t = new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(("out_trade_no=" + URLEncoder.encode(prepayId, "UTF-8") + "&result_code=SUCCESS").getBytes("UTF-8"));
                }
                c.getResponseCode();
                c.disconnect();
            } catch (Exception e) {
                System.out.println("[wechat stand-in] notify failed: " + e);
            }
        });
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
