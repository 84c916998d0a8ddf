/*
 * Single-method click callback that receives a custom start time as a string.
 */
package privebex.cn.electriccharge_privebex.interf;

public interface PvCustomStartTimeListener {
    void onpvCustomStartTimeClick(String customStartTime);
}
