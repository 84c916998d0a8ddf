/*
 * Holds the app's custom message permission name as a string constant.
 */
package privebex.cn.electriccharge_privebex;

/**
 *权限标识
**/
public final class Manifest{
    public static final class permission {
        public static final String JPUSH_MESSAGE= "privebex.cn.electriccharge_privebex.permission.JPUSH_MESSAGE";
    }
}
