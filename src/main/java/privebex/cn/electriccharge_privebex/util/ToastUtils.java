/*
 * Shows short or long toasts. The centred variants move the toast to the middle of the screen
 * instead of its default position.
 */
package privebex.cn.electriccharge_privebex.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 提示信息
 */
public class ToastUtils {

    /**
     * Same as showShort: a short toast at the default position.
     */
    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /** 居中显示的提示 */
    public static void showPostEvaluatToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        // Zero x and y offsets put the toast exactly at the screen centre.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /** 醒目提示 (shown long, centred) */
    public static void showcolor(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
