package privebex.cn.electriccharge_privebex.util;

import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.Field;

/**
 * WebView 设置
 */
public class ViewHelper {

    /**
     * Old WebView versions keep the window manager in the static BrowserFrame.sConfigCallback,
     * leaking the activity: set it on create and clear it (null) on destroy. Newer versions have no
     * such field and nothing is done.
     */
    public static void setConfigCallback(WindowManager windowManager) {
        try {
            Field field = Class.forName("android.webkit.BrowserFrame").getDeclaredField("sConfigCallback");
            field.setAccessible(true);
            Object configCallback = field.get(null);
            if (configCallback == null) {
                return;
            }
            Field wm = configCallback.getClass().getDeclaredField("mWindowManager");
            wm.setAccessible(true);
            wm.set(configCallback, windowManager);
        } catch (Exception e) {
            // not present on this WebView
        }
    }

    /** JavaScript, DOM storage, zoom and wide viewport for the web pages the app shows. */
    public static void setWebViewAttribute(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
