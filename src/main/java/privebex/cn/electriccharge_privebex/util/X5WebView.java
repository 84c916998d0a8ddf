/*
 * A WebView with JavaScript and DOM storage turned on, whose pages are laid out to fit its width
 * and whose link navigations load in the same view.
 */
package privebex.cn.electriccharge_privebex.util;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页视图（基于系统 WebView）：开启 JavaScript 与 DOM 存储，页面内的链接在本视图中打开
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode makes a wide page start zoomed out to the
        // view's width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every navigation inside this view.
                view.loadUrl(url);
                return true;
            }
        });
    }
}
