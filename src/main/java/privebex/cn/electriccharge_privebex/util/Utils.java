package privebex.cn.electriccharge_privebex.util;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;

import java.util.UUID;

/**
 * 通用工具
 */
public class Utils {
    private static Context context;

    /** Keeps the application context. */
    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    /**
     * 设备标识 (sent as "mac" at login): a UUID made from the build's board, brand, device,
     * hardware, manufacturer, model, product and serial, so it stays the same on one device.
     */
    public static String getUniquePsuedoID() {
        String id = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER
                + Build.MODEL + Build.PRODUCT + Build.SERIAL;
        return UUID.nameUUIDFromBytes(id.getBytes()).toString();
    }

    /** 邮箱格式 */
    public static boolean checkEmail(String email) {
        return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /** The typeface of the charging figures. */
    public static Typeface getTextFont(Context context) {
        return Typeface.create("sans-serif-condensed", Typeface.BOLD);
    }
}
