/*
 * Static flags shared across the app, each paired with a matching key string.
 */
package privebex.cn.electriccharge_privebex.util;

public class InformationCode {
    public static String String_syse_set = "syse_set";
    public static boolean syse_set = false;  //记录是否从系统设置界面.


    public static String  String_server_set = "server_set";
    public static boolean server_set = false;

}
