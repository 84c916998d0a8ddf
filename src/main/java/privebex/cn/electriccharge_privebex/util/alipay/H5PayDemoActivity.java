/*
 * Shows the page named by the string extra url in a full-screen WebView with JavaScript and DOM
 * storage on. Back steps through the page history before the screen closes.
 */
package privebex.cn.electriccharge_privebex.util.alipay;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 支付宝 H5 支付页面: shows the page given in the extra "url"; without one the screen closes.
 */
public class H5PayDemoActivity extends Activity {
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        String url = extras == null ? null : extras.getString("url");
        // Missing extras, a missing key and an empty string all end here with mWebView still null,
        // which is why onBackPressed and onDestroy test for null.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        mWebView = new WebView(this);
        setContentView(mWebView);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Setting a plain WebViewClient makes links load inside this WebView.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Runs only if onCreate got as far as creating the view, and frees its internal state
            // before the activity goes.
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
