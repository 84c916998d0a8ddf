/*
 * TextView that always reports itself as focused, so a marquee-ellipsized line keeps scrolling
 * even while another view holds real focus.
 */
package privebex.cn.electriccharge_privebex.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 始终视为获得焦点,使跑马灯持续滚动
 */

public class MarqueeTextView extends AppCompatTextView{
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
