/*
 * Adds one thing to MaterialTabLayout: a setter for the width of the selected-tab indicator.
 */
package privebex.cn.electriccharge_privebex.util.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import privebex.cn.electriccharge_privebex.util.MaterialTabLayout;

/**
 * 可设置选中指示线宽度的标签栏，其余行为同 MaterialTabLayout
 */
public class TabLayout extends MaterialTabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 指示线宽度（像素） */
    public void setSelectedTabIndicatorWidth(int width) {
        // indicatorWidth is inherited through MaterialTabLayout. invalidate() asks for a redraw so
        // the new width shows.
        indicatorWidth = width;
        invalidate();
    }
}
