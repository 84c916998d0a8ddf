package privebex.cn.electriccharge_privebex.util;

/**
 * 昵称规则: 1 to 16 汉字, letters, digits or underscores.
 */
public class UserReg {

    public static boolean validateUserName(String name) {
        return name != null && name.matches("[\\u4e00-\\u9fa5A-Za-z0-9_]{1,16}");
    }
}
