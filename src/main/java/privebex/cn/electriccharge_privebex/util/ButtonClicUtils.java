package privebex.cn.electriccharge_privebex.util;

import android.os.SystemClock;

/**
 * 防止重复点击
 */
public class ButtonClicUtils {
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * True when this click may act: not within 500 ms after the last one that did. (A clock that
     * has not moved on since then, or went back, starts afresh.)
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean ok = now <= lastClickTime || now - lastClickTime >= MIN_CLICK_DELAY_TIME;
        if (ok) {
            lastClickTime = now;
        }
        return ok;
    }
}
