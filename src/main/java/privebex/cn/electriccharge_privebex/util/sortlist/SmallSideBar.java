/*
 * Behaves like SideBar but draws its letters at 10 sp instead of 12.
 */
package privebex.cn.electriccharge_privebex.util.sortlist;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 字号较小的字母索引条（选择车型页），行为同 SideBar
 */
public class SmallSideBar extends SideBar {

    public SmallSideBar(Context context) {
        this(context, null);
    }

    public SmallSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set right after super, before the first onDraw reads it.
        letterTextSize = 10;
    }
}
