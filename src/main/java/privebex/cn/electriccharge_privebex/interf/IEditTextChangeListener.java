/*
 * Single-method callback that passes its implementer a boolean button-enabled flag when text
 * changes.
 */
package privebex.cn.electriccharge_privebex.interf;

public interface IEditTextChangeListener {
    /**
     * 变化
     * @param isBtnEnabled
     */
    void textChange(boolean isBtnEnabled);
}
