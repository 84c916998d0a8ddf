/*
 * Single-method item click callback that receives one integer argument from the caller.
 */
package privebex.cn.electriccharge_privebex.interf;

public interface OnItemListener {
    void onItemClick(int i);
}
