/*
 * Callback pair with no arguments, reporting a permission request's success or its failure.
 */
package privebex.cn.electriccharge_privebex.interf;

public interface PermissionInterfer {
    void onPermissionScuuess();
    void onPermissionFail();
}
