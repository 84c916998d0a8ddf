/*
 * A horizontal, determinate progress bar with its maximum fixed at 100, so callers set progress
 * directly as a percentage.
 */
package privebex.cn.electriccharge_privebex.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 网络加载进度条（水平，0-100）
 */
public class ProgressInternet extends ProgressBar {

    public ProgressInternet(Context context) {
        this(context, null);
    }

    public ProgressInternet(Context context, AttributeSet attrs) {
        // The third argument selects the horizontal bar style even when the layout gives no style.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        setMax(100);
    }
}
