/*
 * Single-method callback that hands its implementer a string when text changes.
 */
package privebex.cn.electriccharge_privebex.interf;

public interface IEditTextInputListener {
    /**
     * 输入
     * @param str
     */
    void textChange(String str);
}
