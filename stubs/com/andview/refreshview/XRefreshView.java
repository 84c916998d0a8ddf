// Replacement of the XRefreshView library (com.andview.refreshview): a vertical LinearLayout around a
// list that keeps the pull-refresh / load-more states and tells its listener when to load.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class XRefreshView extends LinearLayout {

    public interface XRefreshViewListener {
        void onRefresh();

        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);

        void onRelease(float direction);

        void onHeaderMove(double headerMovePercent, int offsetY);
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh() {
        }

        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }

        @Override
        public void onRelease(float direction) {
        }

        @Override
        public void onHeaderMove(double headerMovePercent, int offsetY) {
        }
    }

    private XRefreshViewListener listener;
    private boolean pullRefreshEnable = true, pullLoadEnable, moveHeadWhenDisablePullRefresh;
    private boolean autoRefresh, refreshStarted, refreshing, loading, loadComplete;
    private long lastRefreshTime;
    private View footerView;
    private float downY;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setXRefreshViewListener(XRefreshViewListener l) {
        listener = l;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void setMoveHeadWhenDisablePullRefresh(boolean move) {
        moveHeadWhenDisablePullRefresh = move;
    }

    public void restoreLastRefreshTime(long time) {
        lastRefreshTime = time;
    }

    public long getLastRefreshTime() {
        return lastRefreshTime;
    }

    /** true: one refresh starts once the view is attached (a posted task runs then), unless one already started. */
    public void setAutoRefresh(boolean auto) {
        autoRefresh = auto;
        if (auto) {
            post(new Runnable() {
                public void run() {
                    if (autoRefresh && !refreshStarted) startRefresh();
                }
            });
        }
    }

    public void startRefresh() {
        if (refreshing) return;
        refreshStarted = true;
        refreshing = true;
        if (listener != null) listener.onRefresh(true);
    }

    /** Asks the listener for the next page, as when the list is pulled up at its end. */
    public void startLoadMore() {
        if (!pullLoadEnable || loadComplete || loading || refreshing) return;
        loading = true;
        if (listener != null) listener.onLoadMore(false);
    }

    public void stopRefresh() {
        refreshing = false;
        lastRefreshTime = System.currentTimeMillis();
    }

    public void stopLoadMore() {
        stopLoadMore(true);
    }

    public void stopLoadMore(boolean hideFooter) {
        loading = false;
    }

    /** true: all pages are loaded, no further load-more until set back to false. */
    public void setLoadComplete(boolean complete) {
        loadComplete = complete;
        if (complete) loading = false;
    }

    public void setCustomFooterView(View footer) {
        if (footerView != null) removeView(footerView);
        footerView = footer;
        if (footer.getParent() == null) addView(footer);
    }

    /** A drag down from the list's top refreshes; a drag up at the list's end loads more. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            View content = getChildCount() > 0 && getChildAt(0) != footerView ? getChildAt(0) : null;
            if (dy > slop && pullRefreshEnable && (content == null || !content.canScrollVertically(-1))) {
                startRefresh();
            } else if (dy < -slop && (content == null || !content.canScrollVertically(1))) {
                startLoadMore();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
