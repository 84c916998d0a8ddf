/*
 * Holds the data for one menu button: a background drawable, an icon resource id and a size in
 * pixels. SwipeMenuListView reads only the width; the button's height follows the row.
 */
package privebex.cn.electriccharge_privebex.util.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 左滑菜单中的一项：背景、图标与宽高（像素）
 */
public class SwipeMenuItem {
    private final Context context;
    private Drawable background;
    /**
     * A drawable resource id; 0 leaves the button without an image.
     */
    private int icon;
    private int width;
    private int height;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeght() {
        return height;
    }

    public void setHeght(int height) {
        this.height = height;
    }
}
