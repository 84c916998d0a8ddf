// Stand-in for QQ Connect's Tencent: there is no QQ app here. A share is recorded (lastShareTarget()
// "qq"/"qzone", lastShareParams(), lastShareListener()) and never answered by itself: a test calls the
// recorded listener. Activity results never carry a QQ answer, so onActivityResultData gives false.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
    private static String lastTarget;
    private static Bundle lastParams;
    private static IUiListener lastListener;
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        record("qq", params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        record("qzone", params, listener);
    }

    private static synchronized void record(String target, Bundle params, IUiListener listener) {
        lastTarget = target;
        lastParams = params;
        lastListener = listener;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public static void handleResultData(Intent data, IUiListener listener) {
    }

    public static synchronized String lastShareTarget() {
        return lastTarget;
    }

    public static synchronized Bundle lastShareParams() {
        return lastParams;
    }

    public static synchronized IUiListener lastShareListener() {
        return lastListener;
    }
}
