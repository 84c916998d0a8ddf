package privebex.cn.electriccharge_privebex.util;

import android.content.Context;
import android.util.Log;

/**
 * 网络请求错误处理
 */
public class MyOkhttpReponserUtils {
    private static final String TAG = "MyOkhttpReponserUtils";

    /**
     * Logs a failed request (no connection, timeout, HTTP error status).
     */
    public static void onError(Context context, Exception e) {
        Log.e(TAG, "request failed: " + (context == null ? "" : context.getClass().getSimpleName()), e);
    }
}
