/*
 * Displays either the user agreement or the privacy policy in a WebView. The choice comes from the
 * boolean extra "isUserAgreement", which defaults to true when the extra is absent. initData reads
 * the flag, looks up the WebView, shows a back arrow that finishes the activity, and then sets the
 * matching toolbar title and loads the matching page.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;

/**
 * 用户协议
 */

public class UserProtocolActivity extends ToobarBaseActivity {

    private WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_user_protocol;
    }
    /**
     * Boxed, but initData sets it from getBooleanExtra with a default, so it is not null when
     * tested.
     */
    Boolean isUserAgreement=true;
    @Override
    public void initData() {
        isUserAgreement=getIntent().getBooleanExtra("isUserAgreement",true);
        // Must run before the loadUrl calls below, because it is what assigns webView.
        inite();
        getToolbar_Return_Iv().setVisibility(View.VISIBLE);
        getToolbar_Return_Iv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getToolbarTitle().setVisibility(View.VISIBLE);
        if (isUserAgreement)
        {
            getToolbarTitle().setText("用户协议");
            webView.loadUrl("https://app.evcharge.example:9001/appweb/agreement.html");//加载url
        }else {
            getToolbarTitle().setText("隐私政策");
            webView.loadUrl("https://app.evcharge.example:9001/mobile-app/html/privacyPolicy.html");//加载url
        }

    }

    private void inite() {

        findView();
    }

    private void findView() {
        this.webView  = (WebView) findViewById(R.id.wv_activity_userprotocol_show);
    }
}
