/*
 * Shows a web page whose address, title and share data come from the launching intent, with a
 * toolbar share button and back navigation that walks the page history before closing. initData
 * reads the extras, loads the page and wires the toolbar. The share dialog gets those values plus
 * llWebview, which only the generated binder assigns. onActivityResult hands results back to the
 * Tencent SDK, so share callbacks reach a UIListener built with the same share data.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.tencent.tauth.Tencent;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.db.information.ShareBean;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.view.SocialShareDialog;
import privebex.cn.electriccharge_privebex.view.progressDilog.WebViewWithProgress;
import privebex.cn.electriccharge_privebex.wxapi.UIListener;

public class MessageDetalActivity extends ToobarBaseActivity {
    WebViewWithProgress webViewWithProgress;
    SocialShareDialog socialShareDialog;
    LinearLayout llWebview;
    String url, title, content, picurl;
    ShareBean shareBean;
    @Override
    public int bindLayout() {
        return R.layout.ad_message_detal;
    }
@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
}

    @Override
    public void initData() {
        // A failing extra read, such as the shareBean cast, is only logged; fields not yet read
        // stay null and setup continues.
        try {
            url = getIntent().getStringExtra("url");
            title = getIntent().getStringExtra("title");
            content = getIntent().getStringExtra("content");
            picurl = getIntent().getStringExtra("picurl");
            shareBean = (ShareBean) getIntent().getSerializableExtra("shareBean");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        webViewWithProgress = (WebViewWithProgress) findViewById(R.id.web_view);
        getToolbarTitle().setVisibility(View.VISIBLE);
        getToolbarTitle().setText(getIntent().getStringExtra("title"));
        getToolbarRight_Iv().setVisibility(View.VISIBLE);
        getToolbarRight_Iv().setImageResource(R.drawable.ic_share);

        // LOAD_CACHE_ELSE_NETWORK serves cached content when present, even if expired, and fetches
        // from the network otherwise.
        webViewWithProgress.getWebView().getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webViewWithProgress.getWebView().setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            String url =getIntent().getStringExtra("url");
            webViewWithProgress.getWebView().loadUrl(url);
            webViewWithProgress.getWebView().getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // Each tap builds a new SocialShareDialog from the extras read above.
        getToolbarRight_Iv().setOnClickListener(v -> {
            socialShareDialog = new SocialShareDialog(this, llWebview, url, picurl, title, content, 1, shareBean);
        });
        // Toolbar return mirrors the back key: it steps back in the page history and finishes only
        // when there is none.
        getToolbar_Return_Iv().setOnClickListener(v -> {
            if (webViewWithProgress.getWebView().canGoBack()) {
                webViewWithProgress.getWebView().goBack();
            } else {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed while the web view has history; otherwise default handling closes the
        // activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webViewWithProgress.getWebView().canGoBack()) {
                webViewWithProgress.getWebView().goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       Tencent.onActivityResultData(requestCode, resultCode, data, new UIListener(shareBean,this) {
       } );
        // For request 10100 with one of the listed result codes, the data is also passed to
        // handleResultData with a second UIListener.
        if (requestCode == 10100 &&
                (resultCode == 10103 || resultCode == 10104 || resultCode == 11103)) {
                com.tencent.tauth.Tencent.handleResultData(data,new UIListener(shareBean,this));
        }
    }
}
