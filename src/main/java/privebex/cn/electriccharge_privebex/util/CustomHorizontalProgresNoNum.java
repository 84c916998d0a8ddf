/*
 * A horizontal, determinate ProgressBar with its range fixed at 0–100. The default constructor
 * passes null attributes on to the same setup.
 */
package privebex.cn.electriccharge_privebex.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 不显示数字的水平进度条（会员成长值条），进度 0-100
 */
public class CustomHorizontalProgresNoNum extends ProgressBar {

    public CustomHorizontalProgresNoNum(Context context) {
        this(context, null);
    }

    public CustomHorizontalProgresNoNum(Context context, AttributeSet attrs) {
        // The horizontal look comes from the default style attribute passed here, not from XML.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        setMax(100);
    }
}
