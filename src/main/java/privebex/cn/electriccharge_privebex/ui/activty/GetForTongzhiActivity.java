/*
 * Displays a notification's web page and lets the user claim the coupons of the promotion it
 * carries. initData titles the screen from the content extra, prepares the coupon dialog view in
 * intViewEvent, sets the claim button from the id extra and loads the url extra into the WebView.
 * A tap on the enabled button reaches onClick, which calls checkYouHuiJuan to post the claim. A
 * successful reply fills the adapter and shows the coupons in a dialog whose closing disables the
 * button. Toolbar back and the hardware back key step through web history before leaving.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.HashMap;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.YouHhuiJuanListBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPort;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.util.DensityUtil;
import privebex.cn.electriccharge_privebex.util.MaxListView;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.MyStringCallback;
import privebex.cn.electriccharge_privebex.util.ProcessDialogUtils;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;
import privebex.cn.electriccharge_privebex.util.quickadapter.BaseAdapterHelper;
import privebex.cn.electriccharge_privebex.util.quickadapter.QuickListAdapter;

public class GetForTongzhiActivity extends ToobarBaseActivity {

    WebView webView;

    /**
     * Filled by the ButterKnife binder, which also routes this button's taps to onClick.
     */
    Button confirmOrderUploadimageQueding;

    MaxListView mListViewCurrentDetal;
    QuickListAdapter<YouHhuiJuanListBean.DataBean> adapter;
    Dialog dialog;

    /**
     * Dialog content inflated once in intViewEvent and reused by every dialog built in
     * checkYouHuiJuan.
     */
    View view;
    ProcessDialogUtils processDialogUtils = new ProcessDialogUtils();
    /**
     * Coupon claim endpoint, built once at class load from NetworkPort.
     */
    public static final String CouponsByCommon = NetworkPort.INSTANCE.getIp() + "/phone/cloud/coupon/generatorCouponsByCommon.p";


    /**
     * Promotion id from the intent; empty means already claimed and "-1" means withdrawn, and both
     * leave the button disabled.
     */
    String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    /**
     * Must run before any claim request, since checkYouHuiJuan uses the view and adapter created
     * here.
     */
    private void intViewEvent() {
        view = LayoutInflater.from(this).inflate(R.layout.youhuijuan_dialog, null);
        mListViewCurrentDetal = (MaxListView) view.findViewById(R.id.youhuijuan_dialog);
        mListViewCurrentDetal.setDivider(new ColorDrawable(getResources().getColor(R.color.deFFF5F5F5)));
        // List height and divider height come from 300 and 10 dp passed through
        // DensityUtil.dip2px.
        mListViewCurrentDetal.setListViewHeight(DensityUtil.dip2px(this, 300));
        mListViewCurrentDetal.setDividerHeight(DensityUtil.dip2px(this, 10));
        adapter = new QuickListAdapter<YouHhuiJuanListBean.DataBean>(this, R.layout.layout_list_coupon_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, YouHhuiJuanListBean.DataBean item, int position) {
                // Each coupon row shows the amount, the validity span as receive time-abate time,
                // the minimum-fee note and the deduction note, the last three with a leading
                // space.
                helper.setText(R.id.list_item_coupon_money, item.getAmount() + "")
                        .setText(R.id.list_item_coupon_time, " " + item.getReviceTime() + "-" + item.getAbateTime())
                        .setText(R.id.list_item_coupon_zhushi, " " + item.getMinFeeUseDesc())
                        .setText(R.id.list_item_coupon_dazhi, " " + item.getDeductibleDesc());
            }
        };
        mListViewCurrentDetal.setAdapter(adapter);
        mListViewCurrentDetal.setDrawingCacheEnabled(true);
    }

    @Override
    public void initData() {

        // A missing or empty content extra falls back to a default notification title.
        if(StringUtils.isEmpty(getIntent().getStringExtra("content"))){
            getToolbarTitle().setText("通知详情");
        }else{
            getToolbarTitle().setText(getIntent().getStringExtra("content"));

        }
        // The toolbar back arrow walks back through WebView history first and finishes the screen
        // only when there is no history left.
        getToolbar_Return_Iv().setOnClickListener(view -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        });


        intViewEvent();

        id =getIntent().getStringExtra("id");
        // onClick checks the same three id cases again; only the claimable case leaves enabled and
        // clickable untouched, so the button keeps whatever state it already had.
        if(StringUtils.isEmpty(id)){
            confirmOrderUploadimageQueding.setBackgroundResource(R.drawable.btn_graycolor_normal);
            confirmOrderUploadimageQueding.setText("已参与");
            confirmOrderUploadimageQueding.setEnabled(false);
            confirmOrderUploadimageQueding.setClickable(false);
        }else if("-1".equals(id)){
            confirmOrderUploadimageQueding.setBackgroundResource(R.drawable.btn_graycolor_normal);
            confirmOrderUploadimageQueding.setText("已下架");
            confirmOrderUploadimageQueding.setEnabled(false);
            confirmOrderUploadimageQueding.setClickable(false);
        }else{
            confirmOrderUploadimageQueding.setBackgroundResource(R.drawable.btn_primycolor_normal);
            confirmOrderUploadimageQueding.setText("立即领取");

        }
        WebSettings settings = webView.getSettings();
        // JavaScript is on, and wide viewport with overview mode fits pages to the screen width.
        // Pinch zoom works with its controls hidden, cached content is preferred over the network,
        // and file access is off.
        settings.setJavaScriptEnabled(true);


        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);// 设置允许执行js代码
        settings.setSupportZoom(true); // 支持缩放
        settings.setBuiltInZoomControls(true);// 设置显示缩放控件
        settings.setDisplayZoomControls(false);// 隐藏缩放按钮
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        settings.setAllowFileAccess(false); // 设置不可访问文件
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        settings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");// 设置编码格式

        // Alerts are passed on to WebChromeClient's default handling.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        // Without a url extra nothing is loaded and no progress dialog is shown.
        if(getIntent().getStringExtra("url")!=null) {
            processDialogUtils.showProgressDialog(this, "请求中");
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // The progress dialog closes as soon as a page starts and again on finish, so
                    // it covers only the wait until loading begins.
                    processDialogUtils.dissmissProgressDialog();

                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    processDialogUtils.dissmissProgressDialog();
                }
            });

            webView.loadUrl(getIntent().getStringExtra("url"));//链接
        }
    }

    /**
     * Reached through the binder's debounced listener.
     */
    public void onClick() {
        if(StringUtils.isEmpty(id)){
            confirmOrderUploadimageQueding.setBackgroundResource(R.drawable.btn_graycolor_normal);
            confirmOrderUploadimageQueding.setText("已参与");
            confirmOrderUploadimageQueding.setEnabled(false);
            confirmOrderUploadimageQueding.setClickable(false);
        }else if("-1".equals(id)){
            confirmOrderUploadimageQueding.setBackgroundResource(R.drawable.btn_graycolor_normal);
            confirmOrderUploadimageQueding.setText("已下架");
            confirmOrderUploadimageQueding.setEnabled(false);
            confirmOrderUploadimageQueding.setClickable(false);
        }else {
            checkYouHuiJuan();
        }
    }

    /**
     * Posts userid and promotionId as an encoded form with the stored token header, and tags the
     * request with this activity.
     */
    private void checkYouHuiJuan() {
        processDialogUtils.showProgressDialog(this, "请求中");
        Map<String, String> map = new HashMap<String, String>();
        map.put("userid", UseUtils.getUseID(this));
        map.put("promotionId", getIntent().getStringExtra("id"));
        PostFormBuilder postFormBuilder = OkHttpUtils.post().addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""));
        postFormBuilder
                .params(MyOkHttputls.getEncodeMap(map)).url(CouponsByCommon).tag(this).build().execute(new MyStringCallback(this) {

            @Override
            public void doErrorThings() {
                processDialogUtils.dissmissProgressDialog();
            }

            @Override
            public void onMyResponse(String myresponse) {
                // The reply is unwrapped by MyOkHttputls.getInfo and then parsed by Gson into
                // YouHhuiJuanListBean.
                YouHhuiJuanListBean dataBean = new Gson().fromJson(MyOkHttputls.getInfo(myresponse).toString(), YouHhuiJuanListBean.class);

                // Only a success code with at least one coupon opens the dialog. A success with an
                // empty list falls into the else branch, re-enables the button and toasts the
                // server message.
                if (dataBean.getResultCode().equals(StatusCode.SUCCESS_CODE) && dataBean.getData() != null && dataBean.getData().size() > 0) {
                    if (dataBean.getData() != null) {
                        adapter.addAll(dataBean.getData());
                        // Both minimums come from the screen width: on a 1080 px wide display the
                        // dialog view is at least 864 px wide and 648 px tall.
                        view.setMinimumWidth((int) (getWindowManager().getDefaultDisplay().getWidth() * 0.8));
                        view.setMinimumHeight((int) (getWindowManager().getDefaultDisplay().getWidth() * 0.6));
                        dialog = new Dialog(GetForTongzhiActivity.this, R.style.AlarmDialog);
                        // However the dialog is dismissed, the button is then marked as already
                        // claimed and disabled, so a second claim is not offered.
                        dialog.setOnDismissListener(d -> {
                            confirmOrderUploadimageQueding.setBackgroundResource(R.drawable.btn_graycolor_normal);
                            confirmOrderUploadimageQueding.setText("已参与");
                            confirmOrderUploadimageQueding.setEnabled(false);
                            confirmOrderUploadimageQueding.setClickable(false);
                        });
                        dialog.setContentView(view, new WindowManager.LayoutParams(-1, -1));
                        dialog.show();
                        dialog.setContentView(view);
                        // The close button dismisses the dialog and also disables the button
                        // directly, as the dismiss listener does.
                        view.findViewById(R.id.btn_dilaog_delete).setOnClickListener(view1 -> {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            confirmOrderUploadimageQueding.setBackgroundResource(R.drawable.btn_graycolor_normal);
                            confirmOrderUploadimageQueding.setText("已参与");
                            confirmOrderUploadimageQueding.setEnabled(false);
                            confirmOrderUploadimageQueding.setClickable(false);
                        });
                    }
                } else {
                    confirmOrderUploadimageQueding.setEnabled(true);
                    confirmOrderUploadimageQueding.setClickable(true);
                    ToastUtils.show(GetForTongzhiActivity.this, dataBean.getMsg());
                }
                // Runs on both branches; on network errors, doErrorThings closes the progress
                // dialog instead.
                processDialogUtils.dissmissProgressDialog();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous web page while there is one; otherwise normal back handling
        // closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_you_hui_juan_get;
    }
}
