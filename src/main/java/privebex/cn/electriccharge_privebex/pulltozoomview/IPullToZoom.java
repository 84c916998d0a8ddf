package privebex.cn.electriccharge_privebex.pulltozoomview;

import android.content.res.TypedArray;
import android.view.View;

/**
 * Contract for pull-to-zoom containers. T is the content view returned by getPullRootView; the
 * zoom view and header view are separate and queried independently.
 */
public interface IPullToZoom<T extends View> {

    /**
     * 返回内容View
     *
     * @return
     */
    T getPullRootView();

    /**
     * 下拉放大的View
     *
     * @return
     */
    View getZoomView();

    /**
     * 获取HeaderView
     *
     * @return
     */
    View getHeaderView();

    /**
     * 是否可以下拉
     *
     * @return
     */
    boolean isPullToZoomEnabled();

    /**
     * 是否支持视差
     *
     * @return
     */
    boolean isParallax();

    /**
     * 是否隐藏头部
     *
     * @return
     */
    boolean isHideHeader();

    /**
     * 是否放大
     *
     * @return
     */
    boolean isZooming();

    /**
     * 设置属性值
     *
     * @param localTypedArray
     */
    void handleStyledAttributes(TypedArray localTypedArray);
}
