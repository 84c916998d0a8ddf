/*
 * Detects when horizontal scrolling comes to rest by polling. startScrollerTask records the offset
 * and posts scrollerTask, which reposts itself while the offset keeps changing. The stop and edge
 * callbacks run only once two reads match and a listener is set.
 */
package privebex.cn.electriccharge_privebex.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 可监听滚动停止的水平滚动视图：startScrollerTask 后每 100ms 检查一次位置，位置不再变化即视为停止，
 * 并按停止的位置回调滑到左边、右边或中间
 */
public class ScrollViewCustom extends HorizontalScrollView {
    public interface OnScrollStopListner {
        void onScrollStoped();

        void onScrollToLeftEdge();

        void onScrollToRightEdge();

        void onScrollToMiddle();
    }

    private static final int DELAY = 100;
    private OnScrollStopListner onScrollStopListner;
    private int initialPosition;

    private final Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            int newPosition = getScrollX();
            // A change since the last read means the view is still moving, so the new offset
            // becomes the baseline and another check is queued.
            if (initialPosition - newPosition != 0) {
                initialPosition = newPosition;
                postDelayed(scrollerTask, DELAY);
                return;
            }
            if (onScrollStopListner == null) {
                return;
            }
            onScrollStopListner.onScrollStoped();
            // The farthest offset is the child's width minus the viewport, floored at 0; e.g. a
            // 1000px child in a 400px view gives 600. Narrow content gives 0, where the left-edge
            // check wins because it runs first.
            int maxScroll = getChildCount() > 0 ? Math.max(0, getChildAt(0).getWidth() - getWidth()) : 0;
            if (newPosition <= 0) {
                onScrollStopListner.onScrollToLeftEdge();
            } else if (newPosition >= maxScroll) {
                onScrollStopListner.onScrollToRightEdge();
            } else {
                onScrollStopListner.onScrollToMiddle();
            }
        }
    };

    public ScrollViewCustom(Context context) {
        super(context);
    }

    public ScrollViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startScrollerTask() {
        initialPosition = getScrollX();
        // Removing any pending task first keeps a single poll loop when this is called repeatedly.
        removeCallbacks(scrollerTask);
        postDelayed(scrollerTask, DELAY);
    }

    public void setOnScrollStopListner(OnScrollStopListner listener) {
        this.onScrollStopListner = listener;
    }
}
