package privebex.cn.electriccharge_privebex.util;

/**
 * 输入校验
 */
public class CheckForAllUtils {

    /** 手机号: 11 digits starting with 1 */
    public static boolean isPhoneNumber(String phone) {
        return StringUtils.is11Number(phone);
    }
}
