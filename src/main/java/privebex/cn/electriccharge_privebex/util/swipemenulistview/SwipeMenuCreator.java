/*
 * Called once for each newly built SwipeMenuListView row, to add items to that row's empty menu.
 */
package privebex.cn.electriccharge_privebex.util.swipemenulistview;

/**
 * 为每一行创建左滑菜单
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
