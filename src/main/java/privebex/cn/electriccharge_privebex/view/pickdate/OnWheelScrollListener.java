package privebex.cn.electriccharge_privebex.view.pickdate;

/**
 * Wheel scrolling listener interface.
 */
public interface OnWheelScrollListener {
    /**
     * 当滚轮开始滚动时回调
     * @param wheel the wheel view that started scrolling
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * 当滚轮停止滚动时回调
     * @param wheel the wheel view that finished scrolling
     */
    void onScrollingFinished(WheelView wheel);
}
