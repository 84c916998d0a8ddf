/*
 * Holds a context and an ordered list of SwipeMenuItems. SwipeMenuListView creates one for each
 * new row, lets SwipeMenuCreator fill it, and lays the items out left to right in the order they
 * were added.
 */
package privebex.cn.electriccharge_privebex.util.swipemenulistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表一行左滑后露出的菜单，由若干菜单项组成
 */
public class SwipeMenu {
    private final Context context;
    private final List<SwipeMenuItem> menuItems = new ArrayList<>();

    public SwipeMenu(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        // The list itself is returned, so changes through it affect this menu.
        return menuItems;
    }
}
