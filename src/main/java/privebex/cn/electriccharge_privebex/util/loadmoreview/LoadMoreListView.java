/*
 * Calls its OnLoadMoreListener when a scroll comes to rest with the last adapter position visible.
 * FooterView's showLoading and showEnd set both the hint text and the end flag that this check
 * reads, so the footer text and the load-more state change together. The view registers itself as
 * its own scroll listener.
 */
package privebex.cn.electriccharge_privebex.util.loadmoreview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import privebex.cn.electriccharge_privebex.util.loadmore.OnLoadMoreListener;

/**
 * 滑到底部停下时回调加载更多的 ListView，底部显示“正在加载...”或“没有更多数据了”。
 * endData(true) 后不再回调，直到底部布局 showLoading 重新开始加载
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {
    private OnLoadMoreListener onLoadMoreListener;
    private final FooterView footerView;
    /**
     * Written only by FooterView.showLoading and showEnd. While it is true, scroll stops do not
     * call onLoadMore.
     */
    private boolean end;

    public LoadMoreListView(Context context) {
        this(context, null);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footerView = new FooterView(context);
        // Any later setOnScrollListener call replaces this listener, and load-more callbacks stop.
        super.setOnScrollListener(this);
    }

    /** show 为 true 时在列表底部加上加载提示 */
    public void initBottomView(boolean show) {
        // Removing the footer first stops repeated calls from adding it twice. With false, the
        // footer is only removed.
        removeFooterView(footerView);
        if (show) {
            // isSelectable is false, so the footer row cannot be clicked or selected.
            addFooterView(footerView, null, false);
        }
    }

    /** true：数据已全部加载，底部显示“没有更多数据了” */
    public void endData(boolean end) {
        if (end) {
            footerView.showEnd();
        } else {
            footerView.showLoading();
        }
    }

    public FooterView getFooterView() {
        return footerView;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState != SCROLL_STATE_IDLE || end || onLoadMoreListener == null || getAdapter() == null) {
            return;
        }
        // Once a header or footer is added, getAdapter returns the wrapping adapter, whose count
        // includes them, so hasData needs at least one real row. Example: 10 rows and 1 footer
        // give a count of 11, and the callback fires once last visible position 10 is reached.
        boolean hasData = getAdapter().getCount() > getHeaderViewsCount() + getFooterViewsCount();
        if (hasData && getLastVisiblePosition() >= getAdapter().getCount() - 1) {
            onLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /** 列表底部的加载提示 */
    public class FooterView extends LinearLayout {
        private final TextView tvHint;

        FooterView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            tvHint = new TextView(context);
            tvHint.setTextColor(0xFF9B9B9B);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            tvHint.setPadding(0, padding, 0, padding);
            addView(tvHint);
            showLoading();
        }

        /** 显示“正在加载...”，并重新允许加载更多 */
        public void showLoading() {
            // Sets the outer list's end flag, so showing the loading hint also re-enables
            // load-more.
            end = false;
            tvHint.setText("正在加载...");
        }

        void showEnd() {
            end = true;
            tvHint.setText("没有更多数据了");
        }
    }
}
