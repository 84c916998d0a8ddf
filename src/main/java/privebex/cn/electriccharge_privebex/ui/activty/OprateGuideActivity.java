/*
 * Shows a fixed help page in a WebView, or a connection view when isConection reports no
 * connection. With a connection, findView hides the WebView, shows a loading dialog and loads the
 * page. When the page finishes, the dialog is dismissed and the WebView is shown. On an error only
 * the dialog is dismissed, so the WebView stays hidden.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.ui.Base.BaseActivity;
import privebex.cn.electriccharge_privebex.view.mDialogProcess;

public class OprateGuideActivity extends BaseActivity {
    public static final String urlOprateGuide = "https://app.evcharge.example:9001/appweb/stakeindex.html";
    private WebView webShow;
    mDialogProcess process = new mDialogProcess();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a connection init is never called, so webShow stays null and no page is loaded.
        if (!isConection()) {
            setContentView(getConnectionView());
            setTitle("常见问题");
        } else {
            setContentView(R.layout.activity_oprate_guide);
            setTitle("常见问题");
            init();
        }
    }

    private void init() {
        findView();
    }

    private void findView() {
        webShow = (WebView) findViewById(R.id.wv_oprateguide_activity_show);
        // The WebView stays invisible until onPageFinished, so a half-loaded page is not shown
        // under the dialog.
        webShow.setVisibility(View.INVISIBLE);
        process.showProgressDialog(OprateGuideActivity.this, "正在加载");
        webShow.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                process.dissmissProgressDialog();
                webShow.setVisibility(View.VISIBLE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only the dialog is dismissed here, and the WebView is not made visible.
                process.dissmissProgressDialog();
            }
        });
        webShow.loadUrl(urlOprateGuide);
    }
}
