/*
 * A callback with no arguments that LoadMoreListView calls when the list comes to rest at its last
 * row.
 */
package privebex.cn.electriccharge_privebex.util.loadmore;

/**
 * 列表滑到底部时的加载更多回调
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
