/*
 * Calls both load-more listeners when a downward scroll shows the last adapter item, then sets
 * loading so later scrolls stay quiet. loading is cleared by setLoadMoreFinished, setNoData,
 * setAdapter, or the adapter reporting a full change or an insert. noData and loadMoreEnable block
 * the check entirely. Only a LinearLayoutManager or a subclass is handled, and with any other
 * layout manager nothing fires.
 */
package privebex.cn.electriccharge_privebex.util.loadmoreview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 滑到底部时回调加载更多的 RecyclerView。
 * 加载中不再重复回调；setLoadMoreFinished、setAdapter 或数据变化后可再次触发；setNoData(true) 后不再加载。
 */
public class LoadMoreRecyclerView extends RecyclerView {
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener onLoadMoreListener;
    private LoadMoreListener loadMoreListener;
    private boolean loadMoreEnable = true;
    private boolean loading;
    private boolean noData;

    /**
     * Only onChanged and onItemRangeInserted clear loading. Removals, moves and item updates leave
     * it set.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            loading = false;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            loading = false;
        }
    };

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only scrolling toward the end (dy > 0) runs the check, so scrolling back up
                // never requests a page.
                if (dy > 0) {
                    checkLoadMore();
                }
            }
        });
    }

    private void checkLoadMore() {
        if (!loadMoreEnable || loading || noData || getAdapter() == null
                || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        // last is -1 when no item is visible. With 20 items the callbacks fire once position 19
        // shows. loading is set before calling out, so further scrolls during the request do not
        // fire again.
        if (last >= 0 && last >= getAdapter().getItemCount() - 1) {
            loading = true;
            if (onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore();
            }
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregistering from the old adapter stops its later changes from clearing loading on this
        // view.
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        loading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setLoadMoreEnable(boolean enable) {
        this.loadMoreEnable = enable;
    }

    /** 本次加载完成（count 为新加的条数） */
    public void setLoadMoreFinished(int count) {
        loading = false;
    }

    /** true：没有更多数据，不再触发加载更多 */
    public void setNoData(boolean noData) {
        // Passing false re-enables the check; either way, loading is cleared.
        this.noData = noData;
        loading = false;
    }
}
