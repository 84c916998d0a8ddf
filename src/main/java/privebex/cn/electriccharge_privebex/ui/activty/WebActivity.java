/*
 * Shows a web page in an AgentWeb view placed inside webcontent, with a toolbar share button and
 * back handling. initData reads share settings from preferences and the url and content extras,
 * builds the URL to load, loads it and wires the toolbar listeners. The page can call handleShare
 * through the "android" JavaScript interface. mAgentWeb is set in initData and used by onResume,
 * onPause, onDestroy and both back handlers.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.tencent.tauth.Tencent;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.ShareInvateBean;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.db.information.ShareBean;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;
import privebex.cn.electriccharge_privebex.view.SocialShareDialog;
import privebex.cn.electriccharge_privebex.wxapi.UIListener;

public class WebActivity extends ToobarBaseActivity {
    /**
     * Bound by the ViewBinder; AgentWeb inserts its web view into this layout.
     */
    LinearLayout webcontent;
    private String url;
    private AgentWeb.PreAgentWeb preWeb;
    private AgentWeb mAgentWeb;
    private String title;
    private String shareId;
    private String shareType;
    private String shareModel;
    /**
     * The URL actually loaded; the unmodified url is what the toolbar share passes on.
     */
    private String urlNoUser;
    /**
     * Built when the share icon is tapped and handed to UIListener in onActivityResult; null until
     * then.
     */
    ShareBean shareBean;
    @Override
    public int bindLayout() {
        return R.layout.activity_webview;
    }

    @Override
    public void initData() {
        shareId = (String) SharedPreferencesUtils.getParam(this, StatusCode.shareId, "");
        shareType = (String) SharedPreferencesUtils.getParam(this, StatusCode.shareType, "");
        shareModel = (String) SharedPreferencesUtils.getParam(this,StatusCode.shareModel,"");
        getToolbarRight_Iv().setImageResource(R.drawable.ic_share);
        url = getIntent().getStringExtra("url");
        // The share icon is hidden for URLs containing "collect-help" and when the content extra
        // is "计费详情", and shown otherwise.
        if (!TextUtils.isEmpty(url) && url.contains("collect-help")) {
            getToolbarRight_Iv().setVisibility(View.GONE);
        } else {
            getToolbarRight_Iv().setVisibility(!"计费详情".equals(getIntent().getStringExtra("content")) ? View.VISIBLE : View.GONE);
        }
        // Only URLs that already carry a query string get the user id and area appended. For
        // example, url "…?x=1" becomes "…?x=1" + getUseID(this) + "&areaId=" + the saved cityCode.
        if (url.contains("?")) {
            urlNoUser =url+ UseUtils.getUseID(this)+"&areaId="+SharedPreferencesUtils.getParam(this, "cityCode", "");
        }else{
            urlNoUser=url;
        }
        WebSettings mWebSettings;
        // The web view fills webcontent (-1, -1 are match_parent), shows a progress indicator in
        // colorPrimary and exposes this activity to page scripts as "android".
        preWeb = AgentWeb.with(this)
                .setAgentWebParent(webcontent, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(ContextCompat.getColor(this, R.color.colorPrimary))
                .addJavascriptInterface("android",this)
                .createAgentWeb()
                .ready();
        mWebSettings = preWeb.get().getAgentWebSettings().getWebSettings();
        // Scripts must run for the page to call handleShare.
        mWebSettings.setJavaScriptEnabled(true);
        mAgentWeb = preWeb.go(urlNoUser);
        title = getIntent().getStringExtra("content");
        getToolbarTitle().setText(title);
        if ("启动页详情".equals(title)) {
            getToolbar_Return_Iv().setOnClickListener(v -> {/*主页不在时重新打开主页*/
                if(MainActivity.mainActivityinstencer == null){
                    startActivity(MainActivity.class);
                }
                finish();
            });
        }
        // Packs the share id, model and type read in initData into a ShareBean and creates the
        // share dialog with the original url and the title.
        getToolbarRight_Iv().setOnClickListener(v -> {
            shareBean=new ShareBean();
            shareBean.setShareId(shareId);
            shareBean.setShareModel(shareModel);
            shareBean.setShareType(shareType);
            SocialShareDialog dialog = new SocialShareDialog(WebActivity.this, webcontent, url, "", title, "", 0, shareBean);
        });
        // For the "启动页详情" page, MainActivity is reopened if its static instance is null before
        // finishing. Other pages step back in web history, or finish when there is none.
        getToolbar_Return_Iv().setOnClickListener(view -> {
            if ("启动页详情".equals(title)) {
                if(MainActivity.mainActivityinstencer == null){/*主页不在时重新打开主页*/
                    startActivity(MainActivity.class);
                }
                finish();
            } else if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
                mAgentWeb.getWebCreator().getWebView().goBack();
            } else {
                finish();
            }
        });
    }

    /**
     * 分享操作的返回监听
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to Tencent.onActivityResultData with a listener bound to the
        // current shareBean.
        Tencent.onActivityResultData(requestCode, resultCode, data, new UIListener(shareBean,this){});
        // Additionally handles the result data only for request code 10100 together with result
        // code 10103, 10104 or 11103.
        if (requestCode == 10100) {
            if(resultCode == 10103||resultCode == 10104||resultCode == 11103){
                Tencent.handleResultData(data, new UIListener(shareBean,this));
            }
        }
    }
    /**
     * H5调用分享的接口
     */
    @JavascriptInterface
    public void handleShare(String content){
        // content is JSON for ShareInvateBean. type 0 calls weixinShare, 1 weixinShareZone, 2
        // QQShare; any other value builds the dialog and does nothing more.
        ShareInvateBean shareInvateBean = new Gson().fromJson(content, ShareInvateBean.class);
        SocialShareDialog dialog = new SocialShareDialog(WebActivity.this, shareInvateBean.getLink(),
                shareInvateBean.getImgUrl(), shareInvateBean.getTitle(), shareInvateBean.getDesc(), 0, null);
        int type = shareInvateBean.getType();
        switch (type){
            case 0:
                dialog.weixinShare();
                break;
            case 1:
                dialog.weixinShareZone();
                break;
            case 2:
                dialog.QQShare();
                break;

        }
    }

    @Override
    protected void onResume() {
        // The web view is resumed before the activity's own onResume and paused before its
        // onPause.
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }
    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }
    @Override
    protected void onDestroy() {

        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the toolbar back arrow and always consumes the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("启动页详情".equals(title)) {
                if(MainActivity.mainActivityinstencer == null){
                    startActivity(MainActivity.class);
                }
                finish();
            } else if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
                mAgentWeb.getWebCreator().getWebView().goBack();
            }else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
