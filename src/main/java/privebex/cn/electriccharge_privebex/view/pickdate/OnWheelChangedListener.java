package privebex.cn.electriccharge_privebex.view.pickdate;

/**
 * Wheel changed listener interface.
 * <p>The onChanged() method is called whenever current wheel positions is changed:
 * <li> New Wheel position is set
 */
public interface OnWheelChangedListener {
    /**
     * 回调方法用于调用当前项目被更改
     *
     * @param wheel    the wheel view whose state has changed
     * @param oldValue the old value of current item
     * @param newValue the new value of current item
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
