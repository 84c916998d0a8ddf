/*
 * Thin wrappers over android.util.Log that write info, verbose and error messages only while the
 * static flag myApplication.isLogShow is true; otherwise each call does nothing.
 */
package privebex.cn.electriccharge_privebex.util.win_map;

import android.util.Log;

import privebex.cn.electriccharge_privebex.ui.activty.myApplication;

public class Loger {
    public static void i(String TAG, String Msg) {
        // The flag is read on every call, so changing it at runtime takes effect on the next log
        // call.
        if (myApplication.isLogShow) {
            Log.i(TAG, Msg);
        }
    }

    public static void v(String TAG, String Msg) {
        if (myApplication.isLogShow) {
            Log.v(TAG, Msg);
        }
    }
    public static void e(String TAG, String Msg) {
        if (myApplication.isLogShow) {
            Log.e(TAG, Msg);
        }
    }
}
