/*
 * Shows a web page in a WebView with a progress bar, and lets both the page and the toolbar start
 * sharing. initData builds the final URL from the intent's url extra plus user, share and area
 * parameters read from shared preferences. It then configures the WebView and exposes this
 * activity to page scripts as the "android" object. When a page calls shareAction with JSON whose
 * content field is an image URL, the handler opens a full-screen preview dialog one second later.
 * Each share button in that dialog reports the share to the server and loads the image as a bitmap
 * for the chosen channel; EventBus success events and QQ SDK results then arrive through
 * MsgInfoEvent and onActivityResult.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.tencent.tauth.Tencent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.ShareActionBean;
import privebex.cn.electriccharge_privebex.bean.ShareImageSuccessEvent;
import privebex.cn.electriccharge_privebex.bean.ShareReplyBean;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.db.information.BaseEntity;
import privebex.cn.electriccharge_privebex.db.information.ShareBean;
import privebex.cn.electriccharge_privebex.http.BaseObserver;
import privebex.cn.electriccharge_privebex.http.RetrofitFactory;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.util.LoadingDialog;
import privebex.cn.electriccharge_privebex.util.ShareImageUtils;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;
import privebex.cn.electriccharge_privebex.util.ViewHelper;
import privebex.cn.electriccharge_privebex.view.SocialShareDialog;
import privebex.cn.electriccharge_privebex.view.progressDilog.WebViewWithProgress;
import privebex.cn.electriccharge_privebex.wxapi.UIListener;

public class AdvertisingActivity extends ToobarBaseActivity {
    String title = "";
    String picurl = "";
    String url = "";
    String lastUrl = "";
    String content = "";
    /**
     * Image URL from the most recent shareAction call, read later by the handler and by shareType;
     * a second call within the one-second delay overwrites it, so both pending messages preview
     * the newer image.
     */
    String bitmapUrl = "";
    /**
     * The share fields are loaded from shared preferences in initData; a shareModel of "1" keeps
     * the share parameters out of the loaded URL.
     */
    String shareId = "";
    String shareType = "";
    String shareModel = "";
    private WebViewWithProgress webViewWithProgress;
    /**
     * Created with the activity on the main thread, so handleMessage runs there. This lets
     * shareAction, which page scripts invoke on the WebView's own thread, open the dialog on the
     * UI thread; the message's what and data are not read.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            getMoreDataDialog(bitmapUrl);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so MsgInfoEvent receives
        // ShareImageSuccessEvent only while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        shareId = (String) SharedPreferencesUtils.getParam(this, StatusCode.shareId, "");
        shareType = (String) SharedPreferencesUtils.getParam(this, StatusCode.shareType, "");
        shareModel = (String) SharedPreferencesUtils.getParam(this, StatusCode.shareModel, "");
        getToolbarRight_Iv().setImageResource(R.drawable.ic_share);
        webViewWithProgress = (WebViewWithProgress) findViewById(R.id.web_view);
        url = getIntent().getStringExtra("url");
        Log.i("url", url);
        // For the billing-details and privacy-policy titles, the share icon is hidden and the URL
        // is kept without share parameters.
        if ("计费详情".equals(getIntent().getStringExtra("content"))) {
            getToolbarRight_Iv().setVisibility(View.GONE);
            lastUrl = url;
        } else if ("隐私政策".equals(getIntent().getStringExtra("content"))) {
            getToolbarRight_Iv().setVisibility(View.GONE);
            lastUrl = url;
        } else {
            getToolbarRight_Iv().setVisibility(View.VISIBLE);
            // With shareModel "1" the bare URL is kept; otherwise userId, shareId and shareType
            // are appended as a new query string. For url P, user 7, shareId 3 and type 2 this
            // gives P?userId=7&shareId=3&shareType=2.
            if ("1".equals(shareModel)) {
                lastUrl = url;
            } else {
                lastUrl = url + "?userId=" + UseUtils.getUseID(this) + "&shareId=" + shareId + "&shareType=" + shareType;
            }
        }
        // Any URL already containing "userId" gets areaId from the stored cityCode, and the user
        // id is filled in first when the URL ends with a bare "userId=". Continuing the example
        // with cityCode C gives P?userId=7&shareId=3&shareType=2&areaId=C, while a URL without
        // userId only gets ?userId=7.
        if (lastUrl.contains("userId")) {
            lastUrl = lastUrl + (lastUrl.endsWith("userId=") ? UseUtils.getUseID(this) : "") + "&areaId=" + SharedPreferencesUtils.getParam(this, "cityCode", "");
        } else {
            lastUrl = lastUrl + "?userId=" + UseUtils.getUseID(this);
        }
        // The title also becomes the share title that the toolbar share dialog receives.
        title = getIntent().getStringExtra("content");
        getToolbarTitle().setText(getIntent().getStringExtra("content"));
        // On the launch-page detail title, the return icon starts MainActivity only when its
        // static instance is null, then closes this page. On other titles it steps back through
        // WebView history and finishes once no history is left.
        getToolbar_Return_Iv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("启动页详情".equals(getIntent().getStringExtra("content"))) {
                    if (MainActivity.mainActivityinstencer != null) {
                    } else {
                        AdvertisingActivity.this.startActivity(MainActivity.class);
                    }
                    AdvertisingActivity.this.finish();
                } else {
                    WebView webView = webViewWithProgress.getWebView();
                    if (webView != null) {
                        if (webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            AdvertisingActivity.this.finish();
                        }
                    } else AdvertisingActivity.this.finish();
                }

            }
        });
        ViewHelper.setConfigCallback((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE));
        ViewHelper.setWebViewAttribute(webViewWithProgress.getWebView());
        webViewWithProgress.getWebView().getSettings().setJavaScriptEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK serves any cached copy, even an expired one, and uses the
        // network only when no copy exists.
        webViewWithProgress.getWebView().getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webViewWithProgress.getWebView().setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        WebSettings webSettings = webViewWithProgress.getWebView().getSettings();
        webSettings.setUseWideViewPort(false);
        //设置是否使用缩放
        webSettings.setSupportZoom(true);
        //设置是否适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.supportMultipleWindows();
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Page scripts reach loginAction and shareAction as window.android; only methods annotated
        // with @JavascriptInterface are callable from there.
        webViewWithProgress.getWebView().addJavascriptInterface(this, "android");
        Log.i("url", lastUrl);
        // Loading comes after all settings and the script interface are in place, so the first
        // page already sees window.android.
        webViewWithProgress.getWebView().loadUrl(lastUrl);
        // A fresh ShareBean is built on every tap and kept in the field so that onActivityResult
        // can hand it to UIListener. The dialog gets the base url rather than lastUrl, so the
        // shared link carries no userId or areaId.
        getToolbarRight_Iv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareBean = new ShareBean();
                shareBean.setShareModel(shareModel);
                shareBean.setShareId(shareId);
                shareBean.setShareType(shareType);
                SocialShareDialog socialShareDialog = new SocialShareDialog(AdvertisingActivity.this, webViewWithProgress, url, picurl, title, content, 1, shareBean);
            }
        });
    }


    /**
     * On the launch-page detail title, back starts MainActivity only when its instance is null,
     * finishes, and still returns the default result. On other titles back is consumed to step
     * back in WebView history, and it falls through to default handling when there is no history.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("启动页详情".equals(getIntent().getStringExtra("content"))) {
                if (MainActivity.mainActivityinstencer != null) {
                } else startActivity(MainActivity.class);
                finish();
            } else {
                WebView webView = webViewWithProgress.getWebView();
                if (webView != null) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called from page scripts; the string argument is ignored and the login screen is opened.
     */
    @JavascriptInterface
    public void loginAction(String shareActionBean) {
        Intent intent = new Intent(this, PrepareLoginActivity.class);
        startActivity(intent);
    }

    /**
     * Gson maps the JSON argument onto ShareActionBean and only its content field is used. The
     * dialog is not built here, because this runs on the WebView's script thread; posting to
     * mhandler moves that work to the main thread after one second. An empty image URL shows a
     * toast telling the user the bill image must be generated first.
     */
    @JavascriptInterface
    public void shareAction(String shareActionBean) {
        Gson gson = new Gson();
        ShareActionBean shareAction = gson.fromJson(shareActionBean, ShareActionBean.class);
        bitmapUrl = shareAction.getContent();
        if (StringUtils.isEmpty(bitmapUrl)) {
            ToastUtils.showPostEvaluatToast(this, "账单图片生成后才能分享哦");
        } else {
            mhandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * Pending handler messages are removed first so no share dialog opens for a destroyed
     * activity. The WebView is then hidden, emptied and destroyed, and any error thrown during
     * that teardown is ignored.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mhandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        WebView wv = webViewWithProgress.getWebView();
        if (wv != null) {
            ViewHelper.setConfigCallback(null);
            try {
                wv.setVisibility(View.GONE);
                wv.removeAllViews();
                wv.clearHistory();
                wv.clearCache(true);
                wv.destroy();
            } catch (Throwable ex) {
            }
        }
    }

    @Override
    public int bindLayout() {
        return privebex.cn.electriccharge_privebex.R.layout.ad_main;
    }


    /**
     * Stays null until the toolbar share icon is first tapped, and is then reused for every
     * Tencent callback in onActivityResult.
     */
    ShareBean shareBean;

    /**
     * Delivered on the main thread; only events whose type is "1" open the success dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgInfoEvent(ShareImageSuccessEvent event) {
        if (event.getType().equals("1")) {
            getShareSuccessDialog();
        }
    }

    /**
     * Builds a dialog sized to the whole display, with a preview of the image and four share
     * buttons. Each button dismisses the dialog and calls shareType with tag "1" to "4" and the
     * stored shareId. The loading indicator shown before the Glide request is cancelled on both
     * success and failure. Both listener methods return false, so Glide still sets the image or
     * runs its own error handling.
     */
    public void getMoreDataDialog(String bitmapUrl) {
        View values = LayoutInflater.from(this).inflate(R.layout.dialog_share_view_image, null);
        final Dialog dialog = new Dialog(this, R.style.AlarmDialog);
        dialog.show();
        Window wdw = dialog.getWindow();
        wdw.setContentView(values);
        //如下设置宽度占满手机，同时适配各种分辨率
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = wdw.getAttributes();
        WindowManager manager = getWindowManager();
        //获取屏幕信息实例
        DisplayMetrics outMetrics = new DisplayMetrics();
        //给DisplayMetrics赋值
        manager.getDefaultDisplay().getMetrics(outMetrics);
        // Raw display width and height in pixels, so the dialog covers the entire screen
        // regardless of resolution.
        lp.width = d.getWidth();
        lp.height = d.getHeight();
        wdw.setAttributes(lp);
        LinearLayout mLayoutWeixin = (LinearLayout) values.findViewById(R.id.dialog_test_car_weixin);
        LinearLayout mLayoutWeixinPengyou = (LinearLayout) values.findViewById(R.id.dialog_test_car_weixin_pengyou);
        LinearLayout mLayoutQQ = (LinearLayout) values.findViewById(R.id.dialog_test_car_qq);
        LinearLayout mLayoutQQ_Kongjian = (LinearLayout) values.findViewById(R.id.dialog_test_car_qq_kongjian);
        ImageView mImageShare = (ImageView) values.findViewById(R.id.iv_share_image);
        ImageView mImageShareClose = (ImageView) values.findViewById(R.id.iv_share_image_dialog_close);
        mLayoutWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                shareType("1", shareId);
            }
        });

        mLayoutWeixinPengyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                shareType("2", shareId);
            }
        });

        mLayoutQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                shareType("3", shareId);
            }
        });

        mLayoutQQ_Kongjian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                shareType("4", shareId);
            }
        });
        mImageShareClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        LoadingDialog.showDialogForLoading(this);
        Glide.with(this)
                .load(bitmapUrl)
                .crossFade()
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        LoadingDialog.cancelDialogForLoading();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        LoadingDialog.cancelDialogForLoading();
                        return false;
                    }
                })
                .into(mImageShare);
    }


    /**
     * 分享图片的方法
     */
    public void shareType(final String tag, String shareId) {
        // The share is reported to the server for the current user and shareId, and the reply's
        // content is not used. The image load below starts at once instead of waiting for that
        // reply.
        RetrofitFactory.INSTANCE.getAPI().share(UseUtils.getUseID(this), shareId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ShareReplyBean>(this, false) {
                    @Override
                    protected void onSuccees(BaseEntity<ShareReplyBean> t) {
                    }

                });
        // Loads bitmapUrl again as a Bitmap. Tags "1" and "2" call the weixin methods, "2" with
        // the bitmap and a fixed caption, and "3" and "4" call the QQ methods; any other tag loads
        // the image but shares nothing.
        Glide.with(this)
                .load(bitmapUrl)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        // A null bitmap shows a toast that generating the bill image failed.
                        if (bitmap != null) {
                            ShareImageUtils shareImageUtils = new ShareImageUtils(AdvertisingActivity.this, "账单分享", bitmap);
                            if ("1".equals(tag)) {
                                shareImageUtils.weixinShare();
                            } else if ("2".equals(tag)) {
                                shareImageUtils.weixinShareZone(bitmap, "年度专属账单");
                            } else if ("3".equals(tag)) {
                                shareImageUtils.QQShare();
                            } else if ("4".equals(tag)) {
                                shareImageUtils.QQZoneShare();
                            }
                        } else {
                            ToastUtils.showPostEvaluatToast(AdvertisingActivity.this, "账单图片生成失败");
                        }
                    }
                });
    }

    /**
     * Confirmation dialog sized to 80% of the display width and 60% of its height; on a 1080x1920
     * display that gives 864x1152 pixels. Its only button dismisses it.
     */
    public void getShareSuccessDialog() {
        View values = LayoutInflater.from(this).inflate(R.layout.dialog_share_view_image_success, null);
        final Dialog dialog = new Dialog(this, R.style.AlarmDialog);
        dialog.show();
        Window wdw = dialog.getWindow();
        wdw.setContentView(values);
        //如下设置宽度占满手机，同时适配各种分辨率
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = wdw.getAttributes();
        WindowManager manager = getWindowManager();
        //获取屏幕信息实例
        DisplayMetrics outMetrics = new DisplayMetrics();
        //给DisplayMetrics赋值
        manager.getDefaultDisplay().getMetrics(outMetrics);
        lp.width = (int) (d.getWidth() * 0.8); // 宽度为屏幕宽度的0.8
        lp.height = (int) (d.getHeight() * 0.6);
        wdw.setAttributes(lp);
        Button button = (Button) values.findViewById(R.id.dialog_share_view_image_success_know);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first passed to the Tencent SDK with a listener built from shareBean.
        // The matching request and result codes below also go to handleResultData with a second
        // listener.
        Tencent.onActivityResultData(requestCode, resultCode, data, new UIListener(shareBean, this) {
        });
        // QQ share results come back with these request/result codes
        if (requestCode == 10100) {
            if (resultCode == 10103 ||
                    resultCode == 10104 ||
                    resultCode == 11103) {
                Tencent.handleResultData(data, new UIListener(shareBean, this));
            }
        }
    }
}
