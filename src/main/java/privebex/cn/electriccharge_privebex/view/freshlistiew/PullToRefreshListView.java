/*
 * Supplies a ListView to PullToRefreshBase and decides from its scroll position when a pull down
 * or a pull up may start. With scroll load on, it adds a footer and starts loading when scrolling
 * stops at the bottom. hasMoreData blocks further loads and sets the footer wording.
 */
package privebex.cn.electriccharge_privebex.view.freshlistiew;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 可下拉刷新、上拉（或滑到底部自动）加载的 ListView；加载时列表底部显示加载提示
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {
    private LoadingLayout footerLayout;
    private boolean hasMoreData = true;

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        // Runs during the base constructor, so it uses only this as the scroll listener and
        // touches no subclass fields.
        listView.setOnScrollListener(this);
        return listView;
    }

    @Override
    public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
        super.setScrollLoadEnabled(scrollLoadEnabled);
        // The footer is created at most once and is dropped when scroll load is disabled. Passing
        // false to addFooterView makes the footer non-selectable.
        if (scrollLoadEnabled && footerLayout == null) {
            footerLayout = new LoadingLayout(getContext(), false);
            getRefreshableView().addFooterView(footerLayout, null, false);
        } else if (!scrollLoadEnabled && footerLayout != null) {
            getRefreshableView().removeFooterView(footerLayout);
            footerLayout = null;
        }
    }

    /** false：没有更多数据，底部显示“没有更多数据了”，不再加载 */
    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
        // The footer update is skipped when there is no footer, but the flag still blocks loads.
        setFooterState(hasMoreData ? ILoadingLayout.State.RESET : ILoadingLayout.State.NO_MORE_DATA);
    }

    @Override
    protected void startLoading() {
        // Blocks both pull-up and scroll loads when no data remains or a load is running, before
        // the footer shows progress.
        if (!hasMoreData || isPullLoading()) {
            return;
        }
        setFooterState(ILoadingLayout.State.REFRESHING);
        super.startLoading();
    }

    @Override
    public void onPullUpRefreshComplete() {
        super.onPullUpRefreshComplete();
        setFooterState(hasMoreData ? ILoadingLayout.State.RESET : ILoadingLayout.State.NO_MORE_DATA);
    }

    private void setFooterState(ILoadingLayout.State state) {
        if (footerLayout != null) {
            footerLayout.setState(state);
        }
    }

    @Override
    protected boolean isReadyForPullDown() {
        ListView listView = getRefreshableView();
        // An empty list, or one not yet laid out, counts as being at the top, so the first load
        // can still be pulled.
        if (listView.getCount() == 0 || listView.getChildCount() == 0) {
            return true;
        }
        // Also requires that the first row is not scrolled under the top padding.
        return listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullUp() {
        ListView listView = getRefreshableView();
        // Real rows exclude header and footer views. With 10 rows and one footer, getCount is 11
        // and the last row, position 9, must be visible.
        int count = listView.getCount() - listView.getHeaderViewsCount() - listView.getFooterViewsCount();
        return count > 0 && listView.getLastVisiblePosition() >= listView.getCount() - 1 - listView.getFooterViewsCount();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Runs when scrolling becomes idle or starts to fling, not while the finger is still
        // dragging.
        if (isScrollLoadEnabled() && hasMoreData && scrollState != SCROLL_STATE_TOUCH_SCROLL && isReadyForPullUp()) {
            startLoading();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
