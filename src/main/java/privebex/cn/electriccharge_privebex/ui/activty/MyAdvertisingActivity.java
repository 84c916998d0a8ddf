/*
 * Shows a web page whose address comes from the launching intent, and turns leaving the page into
 * an auto-login step. onCreate binds the views, registers the activity with
 * ActivityCollectorUtlis, configures the WebView and loads the page. Its WebViewClient passes
 * non-http links to other apps. Both the back key and the back icon call login. login posts the
 * user's UUID and a device id to the auto-login endpoint, then opens MainActivity or LoginActivity
 * depending on the reply. The isLogin flag stops further handling once a success reply has
 * arrived.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.json.JSONException;
import org.json.JSONObject;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.control.WorkAvailable;
import privebex.cn.electriccharge_privebex.db.information.User;
import privebex.cn.electriccharge_privebex.db.information.UserManager;
import privebex.cn.electriccharge_privebex.util.ACache;
import privebex.cn.electriccharge_privebex.util.AMapUtil;
import privebex.cn.electriccharge_privebex.util.ActivityCollectorUtlis;
import privebex.cn.electriccharge_privebex.util.HttpGetInfomation;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.Utils;

public class MyAdvertisingActivity extends Activity {

    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    private User user;
    /**
     * Endpoint that login posts the JSON body to.
     */
    public static final String autoLogin = "https://app.evcharge.example:9001/phone/sysapi/user/autologin.p";
    /**
     * Only a success reply sets this to true. After that, login, the back key and any later reply
     * all return at once, so only the first success reply moves the user to MainActivity.
     */
    private boolean isLogin=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_advertising);
        ButterKnife.bind(this);
        // login checks this for null and then opens LoginActivity without contacting the server.
        user=new User(this).getCurrentUser();

        WebSettings webSettings = webview.getSettings();
        toolbarTitleTv.setText("返回首页");
        webSettings.setJavaScriptEnabled(true);
        ActivityCollectorUtlis.addActivity(this);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webview.getSettings().setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);// 支持缩放
        webSettings.setBuiltInZoomControls(true);// 设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false);// 隐藏原生的缩放控件
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 优先使用缓存
        webSettings.setAllowFileAccess(true);// 设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true);// 支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");// 设置编码格式

        // The address is the "url" string extra put in by whoever started this activity.
        webview.loadUrl(getIntent().getStringExtra("url"));
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {// 非http链接交给系统处理并返回true，http链接返回false由WebView加载
                boolean flag=false;

                // Example: a "tel:" link goes to an ACTION_VIEW intent and returns true, so the
                // WebView does not load it. An https address starts with "http", so it returns
                // false and the WebView loads it itself.
                if (!url.startsWith("http")) {

                    // If no app can handle the scheme, startActivity throws. The exception is
                    // caught and only logged, and the link is still reported as handled.
                    try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    // NEW_TASK opens the target in its own task, and SINGLE_TOP reuses a matching
                    // activity already on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    } catch (Exception e) {
                       e.printStackTrace();
                    }

                    flag = true;
                }
                return flag;
            }

            /**
             * 报告错误信息
             */
            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

            }

            /**
             * 在页面加载结束时调用。
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            /**
             * 在页面加载开始时调用。
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

        });

    }

    /**
     * Builds a JSON body with userId (the user's UUID) and mac (the value of
     * Utils.getUniquePsuedoID). A failed put is only logged, and the partial object is still sent.
     */
    private void login() {
        if(isLogin){
            return;
        }
        if (user!=null){
            String Imei = Utils.getUniquePsuedoID();
            JSONObject jsObject = new JSONObject();
            try {
                jsObject.put("userId", user.getUUID());
                jsObject.put("mac",Imei);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Appending "" turns the JSON object into its string form for the request body.
            HttpGetInfomation.sendVolleyJson(MyAdvertisingActivity.this, jsObject + "", autoLogin, new HttpGetInfomation.VolleyJsonCallback() {
                @Override
                public void onSuccess(com.alibaba.fastjson.JSONObject result) throws Exception {
                    if (isLogin){
                        return;
                    }
                    // The result code picks the route. SUCCESS_CODE sets isLogin, refreshes the
                    // user info, sends the cached "currentcity" code through AMapUtil.sentCityCode
                    // and opens MainActivity. A code of "4" shows the expired-login toast and
                    // opens LoginActivity. A missing code or any other value only closes this
                    // screen.
                    String suc = result.getString("resultCode");
                    if(suc!=null&&suc.equals(StatusCode.SUCCESS_CODE)){
                        isLogin=true;
                        UserManager.freshUserInfo(user.getUUID(),MyAdvertisingActivity.this);
                        String cityCode = ACache.get(MyAdvertisingActivity.this).getAsString("currentcity");
                        AMapUtil.sentCityCode(MyAdvertisingActivity.this, cityCode);
                        startActivity(new Intent(MyAdvertisingActivity.this,MainActivity.class));
                    }else if(suc!=null&&suc.equals("4")){
                        // setAlias is called with empty strings only while UserManager still
                        // reports a login.
                        if(UserManager.isLogin(MyAdvertisingActivity.this)){
                            new WorkAvailable(MyAdvertisingActivity.this).setAlias("","");
                        }
                        ToastUtils.showcolor(MyAdvertisingActivity.this,"登录已失效，请重新登录");
                        startActivity(new Intent(MyAdvertisingActivity.this,LoginActivity.class));
                    }
                    // Runs for every result code, so the screen closes even when no new activity
                    // was started.
                    finish();

                }

                @Override
                public void onError() {
                    ToastUtils.showcolor(MyAdvertisingActivity.this,"网络连接失败");
                    startActivity(new Intent(MyAdvertisingActivity.this,MainActivity.class));
                    finish();
                }
            });
        }else{
            startActivity(new Intent(this,LoginActivity.class));
            finish();
        }

    }

    @OnClick(R.id.toolbar_right_iv_back)
    public void onClick() {
          login();
    }

    //捕获返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and replaced by login, so this activity never pops by itself. It closes
        // only from within login, and does nothing once isLogin is true.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            login();
                return true;
            }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate, so ActivityCollectorUtlis stops tracking this
        // instance.
        ActivityCollectorUtlis.removeActivity(this);
    }
}
