/*
 * Shows a web page in an X5WebView with toolbar share and return icons. initData reads share ids
 * from shared preferences, builds the loaded URL from the url extra, exposes the activity to page
 * script as "android", and wires both icons. Pages call handleShare with JSON to share directly,
 * while the toolbar icon opens a share dialog for the page URL. The back key and the return icon
 * follow one rule: step back in web history, or for the 启动页详情 title start MainActivity if no
 * instance exists, then finish.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.tencent.tauth.Tencent;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.ShareInvateBean;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.db.information.ShareBean;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;
import privebex.cn.electriccharge_privebex.util.X5WebView;
import privebex.cn.electriccharge_privebex.view.SocialShareDialog;
import privebex.cn.electriccharge_privebex.wxapi.UIListener;

public class WebViewTestActivity extends ToobarBaseActivity {

  X5WebView mX5WebView;
  /**
   * url is the intent's url extra, used for sharing; urlNoUser is the address actually loaded.
   */
  private String url, urlNoUser;
  private String title;
  /**
   * Stays null until the share icon is first tapped; onActivityResult passes it to UIListener.
   */
  ShareBean shareBean;
  private String shareId;
  private String shareType;
  private String shareModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initHardwareAccelerate();
  }

  @Override
  public int bindLayout() {
    return R.layout.activity_webview_share_view;
  }

  @Override
  public void initData() {
    shareId = (String) SharedPreferencesUtils.getParam(this, StatusCode.shareId, "");
    shareType = (String) SharedPreferencesUtils.getParam(this, StatusCode.shareType, "");
    shareModel = (String) SharedPreferencesUtils.getParam(this, StatusCode.shareModel, "");
    getToolbarRight_Iv().setImageResource(R.drawable.ic_share);
    url = getIntent().getStringExtra("url");
    // The share icon is hidden for URLs containing "collect-help"; otherwise it is hidden only
    // when the content extra equals 计费详情.
    if (!TextUtils.isEmpty(url) && url.contains("collect-help")) {
      getToolbarRight_Iv().setVisibility(View.GONE);
    } else {
      getToolbarRight_Iv().setVisibility("计费详情".equals(getIntent().getStringExtra("content")) ? View.GONE : View.VISIBLE);
    }
    if (url.contains("?")) {
      urlNoUser = (url + UseUtils.getUseID(this) + "&areaId=" + SharedPreferencesUtils.getParam(this, "cityCode", ""));
    } else {
      urlNoUser = url;
    }
    // Page script reaches handleShare as window.android.handleShare, the only @JavascriptInterface
    // method here.
    mX5WebView.addJavascriptInterface(this, "android");
    mX5WebView.loadUrl(urlNoUser);
    title = getIntent().getStringExtra("content");
    getToolbarTitle().setText(title);
    if ("启动页详情".equals(title)) {
      getToolbar_Return_Iv().setOnClickListener(v -> {
        if (MainActivity.mainActivityinstencer == null) {
          startActivity(MainActivity.class);
        }
        finish();
      });
    }
    // Each tap builds a new ShareBean from the stored share values and shares the raw url, not
    // urlNoUser.
    getToolbarRight_Iv().setOnClickListener(v -> {
      shareBean = new ShareBean();
      shareBean.setShareId(shareId);
      shareBean.setShareModel(shareModel);
      shareBean.setShareType(shareType);
      new SocialShareDialog(this, mX5WebView, url, "", title, "", 0, shareBean);
    });
    // Same decision as onKeyDown.
    getToolbar_Return_Iv().setOnClickListener(v -> {
      if (mX5WebView.canGoBack() || "启动页详情".equals(title)) {
        if ("启动页详情".equals(title)) {
          if (MainActivity.mainActivityinstencer == null) {
            startActivity(MainActivity.class);
          }
          finish();
        } else {
          mX5WebView.goBack();
        }
      } else {
        finish();
      }
    });
  }

  private void initHardwareAccelerate() {
    try {
      getWindow().setFlags(
        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The key is consumed only when there is web history or the title matches; otherwise the base
    // class handles it.
    if (keyCode == KeyEvent.KEYCODE_BACK && (mX5WebView.canGoBack() || "启动页详情".equals(title))) {
      if ("启动页详情".equals(title)) {
        if (MainActivity.mainActivityinstencer == null) {
          startActivity(MainActivity.class);
        }
        finish();
      } else {
        mX5WebView.goBack();
      }
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onDestroy() {
    if (mX5WebView != null) {
      // The web view is destroyed before the activity is torn down, so its resources are released
      // with the screen.
      mX5WebView.destroy();
    }
    super.onDestroy();
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result reaches the Tencent SDK first; matching codes below are then handled again
    // through handleResultData.
    com.tencent.tauth.Tencent.onActivityResultData(requestCode, resultCode, data, new UIListener(shareBean, this) {
    });
    // QQ SDK request code and share result codes
    if (requestCode == 10100) {
      if (resultCode == 10103 || resultCode == 10104 ||
        resultCode == 11103) {
        Tencent.handleResultData(data, new UIListener(shareBean, this));
      }
    }
  }

  @JavascriptInterface
  public void handleShare(String dataJson) {
    // The JSON supplies link, imgUrl, title, desc and type, read through the bean's getters.
    ShareInvateBean shareInvateBean = new Gson().fromJson(dataJson, ShareInvateBean.class);
    SocialShareDialog socialShareDialog = new SocialShareDialog(WebViewTestActivity.this, shareInvateBean.getLink(), shareInvateBean.getImgUrl(), shareInvateBean.getTitle(), shareInvateBean.getDesc(), 0, null);
    // Type 0 calls weixinShare, 1 calls weixinShareZone and 2 calls QQShare; any other type builds
    // the dialog but starts no share.
    switch (shareInvateBean.getType()) {
      case 0:
        socialShareDialog.weixinShare();
        break;
      case 1:
        socialShareDialog.weixinShareZone();
        break;
      case 2:
        socialShareDialog.QQShare();
        break;
    }
  }

}
