package privebex.cn.electriccharge_privebex.util;

import android.content.Context;

import privebex.cn.electriccharge_privebex.constant.StatusCode;

/**
 * 当前用户信息 (saved by the login screens, autologin and UserManager.freshUserInfo); "" when none
 * is stored. A user counts as logged in when the id is not empty.
 */
public class UseUtils {

    private static String get(Context context, String key) {
        return (String) SharedPreferencesUtils.getParam(context, key, "");
    }

    public static String getUseID(Context context) {
        return get(context, StatusCode.useId);
    }

    /** "0" personal, "1" group account. */
    public static String getUseType(Context context) {
        return get(context, StatusCode.useType);
    }

    public static String getPayType(Context context) {
        return get(context, StatusCode.payType);
    }

    public static String getPayAmount(Context context) {
        return get(context, StatusCode.payAmount);
    }

    public static String getPointsVal(Context context) {
        return get(context, StatusCode.pointsVal);
    }

    public static String getUsePhone(Context context) {
        return get(context, StatusCode.usePhone);
    }

    /** The masked phone number (138****5678). */
    public static String getUsePhoneText(Context context) {
        return get(context, StatusCode.phoneText);
    }

    public static String getNickname(Context context) {
        return get(context, StatusCode.Nickname);
    }
}
