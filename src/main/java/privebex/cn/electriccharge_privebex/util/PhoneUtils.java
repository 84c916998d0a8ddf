package privebex.cn.electriccharge_privebex.util;

/**
 * 手机号隐藏中间四位: 13812345678 → 138****5678; a shorter text is returned as it is.
 */
public class PhoneUtils {

    public static String Phonehide(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
