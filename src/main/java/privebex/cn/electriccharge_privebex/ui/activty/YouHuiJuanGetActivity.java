/*
 * Shows a coupon promotion page in a WebView and lets the user claim its coupons. initData builds
 * the claim dialog's list, reads sharing ids from shared preferences, configures the WebView and,
 * when the Intent carries a "url", loads it and adds a share action to the toolbar. Tapping the
 * confirm button posts the user id and the Intent's promotion id to the coupon endpoint; a
 * successful, non-empty reply fills the list and opens a dialog, and that dialog's close button
 * marks the promotion as joined. The inflated dialog view, the adapter and the progress dialog are
 * fields shared by initData and the request callback.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.YouHhuiJuanListBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPort;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.db.information.ShareBean;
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
import privebex.cn.electriccharge_privebex.view.SocialShareDialog;

public class YouHuiJuanGetActivity extends ToobarBaseActivity {
    /**
     * Built once when the class loads, from the server address NetworkPort returns at that moment.
     */
    public static final String CouponsByCommon = NetworkPort.INSTANCE.getIp() + "/phone/cloud/coupon/generatorCouponsByCommon.p";

    WebView webView;
    Button confirmOrderUploadimageQueding;

    ShareBean shareBean;
    MaxListView mListViewCurrentDetal;
    QuickListAdapter<YouHhuiJuanListBean.DataBean> adapter;
    Dialog dialog;
    /**
     * Dialog content, inflated once in intViewEvent and reused by every dialog the request
     * callback creates.
     */
    View view;

    /**
     * A single helper serves both page loading and the claim request, so a dismissal from either
     * path hides whichever progress dialog is showing.
     */
    ProcessDialogUtils processDialogUtils = new ProcessDialogUtils();

    private String shareId;
    private String shareType;
    private String shareModel;
    private String url;
    private String title;

    @Override
    public int bindLayout() {
        return R.layout.activity_you_hui_juan_get;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills webView and confirmOrderUploadimageQueding, which initData and the request
        // callback use directly.
        ButterKnife.bind(this);

    }

    /**
     * Inflates the coupon dialog layout with no parent. It passes 300dp and 10dp, converted to
     * pixels, as the list height and the divider gap, and attaches an empty adapter that the claim
     * callback fills later.
     */
    private void intViewEvent() {

        view = LayoutInflater.from(YouHuiJuanGetActivity.this).inflate(R.layout.youhuijuan_dialog, null);
        mListViewCurrentDetal = (MaxListView) view.findViewById(R.id.youhuijuan_dialog);
        mListViewCurrentDetal.setDivider(new ColorDrawable(getResources().getColor(R.color.deFFF5F5F5)));
        mListViewCurrentDetal.setListViewHeight(DensityUtil.dip2px(this, 300));
        mListViewCurrentDetal.setDividerHeight(DensityUtil.dip2px(this, 10));
        //为listviewddapter绑定数据源
        adapter = new QuickListAdapter<YouHhuiJuanListBean.DataBean>(this, R.layout.layout_list_coupon_item) {
            // Each row shows the amount, the title, the received-to-expiry time range and the
            // remark; StringUtils.ToDBC is applied to the time and remark text before display.
            @Override
            protected void convert(final BaseAdapterHelper helper, final YouHhuiJuanListBean.DataBean item, int position) {
                (helper.setText(R.id.list_item_coupon_money, item.getAmount() + ""))
                        .setText(R.id.list_item_coupon_title, item.getTitle() + "");
                ((TextView) helper.getView(R.id.list_item_coupon_time)).setText(StringUtils.ToDBC(item.getReviceTime() + "-" + item.getAbateTime()));
                ((TextView) helper.getView(R.id.list_item_coupon_dazhi)).setText(StringUtils.ToDBC(item.getRemark()));
                // The rules panel is reset to collapsed on every bind, so a recycled row never
                // carries over another coupon's expanded state. INVISIBLE keeps the panel's space,
                // so toggling it does not change the row height.
                helper.getView(R.id.lin_rules).setVisibility(View.INVISIBLE);
                ((TextView) helper.getView(R.id.tv_rules)).setCompoundDrawablesWithIntrinsicBounds(null, null,
                        context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_down), null);
                // Toggles the panel: if it is visible, it is hidden and the arrow points down;
                // otherwise it is shown and the arrow points up, so the arrow always matches the
                // panel state.
                helper.getView(R.id.tv_rules).setOnClickListener(view -> {
                    if (helper.getView(R.id.lin_rules).getVisibility() == View.VISIBLE) {
                        ((TextView) helper.getView(R.id.tv_rules)).setCompoundDrawablesWithIntrinsicBounds(null, null,
                                context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_down), null);
                        helper.getView(R.id.lin_rules).setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView) helper.getView(R.id.tv_rules)).setCompoundDrawablesWithIntrinsicBounds(null, null,
                                context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_up), null);
                        helper.getView(R.id.lin_rules).setVisibility(View.VISIBLE);
                    }
                });
            }
        };
        mListViewCurrentDetal.setAdapter(adapter);
        mListViewCurrentDetal.setDrawingCacheEnabled(true);
    }

    @Override
    public void initData() {
        // Runs first so the adapter and the dialog view exist before any confirm tap can start a
        // request whose callback uses them.
        intViewEvent();
        shareId = (String) SharedPreferencesUtils.getParam(this, StatusCode.shareId, "");
        shareType = (String) SharedPreferencesUtils.getParam(this, StatusCode.shareType, "");
        shareModel = (String) SharedPreferencesUtils.getParam(this, StatusCode.shareModel, "");

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true); // 将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        webView.getSettings().setJavaScriptEnabled(true);
        // 支持缩放，打开此开关可调整页面大小
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // LOAD_CACHE_ELSE_NETWORK serves any cached copy even when it has expired, and goes to the
        // network only when nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(true);// 设置允许访问文件数据
        settings.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口
        settings.setLoadsImagesAutomatically(true);// 支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        // Defers to the default handler, so JavaScript alerts keep the WebView's standard
        // behaviour.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        // Without a "url" extra, nothing is loaded: no progress dialog appears, the title is not
        // set and no share icon is added.
        if (getIntent().getStringExtra("url") != null) {
            processDialogUtils.showProgressDialog(this, "请求中");

            // Returning true after loadUrl keeps every link the page follows inside this WebView
            // instead of handing it to another app.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    //跳转作用，通过改控件截获网页上的所有链接
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // The progress dialog shown before loadUrl goes away as soon as the first page
                    // starts loading, not when loading completes.
                    processDialogUtils.dissmissProgressDialog();

                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    processDialogUtils.dissmissProgressDialog();

                }
            });

            url = getIntent().getStringExtra("url");
            title = getIntent().getStringExtra("title");
            // When the title extra is absent or StringUtils.isEmpty reports it empty, the toolbar
            // falls back to a generic coupon-activity title.
            if (StringUtils.isEmpty(title)) {
                title = "优惠券活动";
            }

            getToolbarTitle().setText(title);
            webView.loadUrl(url);

            getToolbarRight_Iv().setImageResource(R.drawable.ic_share);
            getToolbarRight_Iv().setVisibility(View.VISIBLE);
            // Each tap builds a fresh ShareBean from the ids read earlier in initData and passes
            // it, with the web view, URL and title, to a new SocialShareDialog that is not kept in
            // a field.
            getToolbarRight_Iv().setOnClickListener(view -> {

                shareBean = new ShareBean();
                shareBean.setShareId(shareId);
                shareBean.setShareModel(shareModel);
                shareBean.setShareType(shareType);
                new SocialShareDialog(this, webView, url, "", title , "", 0, shareBean);

            });
        }


    }

    /**
     * Called from the binder's debounced click listener on the confirm button.
     */
    public void onClick() {
        checkYouHuiJuan();

    }

    /**
     * Posts the saved user id and the Intent's "id" extra as promotionId, encoded by
     * MyOkHttputls.getEncodeMap, with a token header read from shared preferences ("" when none is
     * saved). The request is tagged with this activity.
     */
    private void checkYouHuiJuan() {
        processDialogUtils.showProgressDialog(this, "请求中");
        Map map = new HashMap<>();
        map.put("userid", UseUtils.getUseID(this));
        map.put("promotionId", getIntent().getStringExtra("id"));
        OkHttpUtils.post().addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, "")).
                params(MyOkHttputls.getEncodeMap(map))
                .url(CouponsByCommon).tag(this).build().execute(new MyStringCallback(this) {
            @Override
            public void doErrorThings() {
                processDialogUtils.dissmissProgressDialog();
            }

            @Override
            public void onMyResponse(String response) {
                // The body is unwrapped by MyOkHttputls.getInfo before Gson maps it onto
                // YouHhuiJuanListBean.
                YouHhuiJuanListBean bean = new Gson().fromJson(MyOkHttputls.getInfo(response).toString(),
                        YouHhuiJuanListBean.class);
                // Success requires both the success code and at least one coupon. For example, a
                // success code with an empty data list goes to the else branch, which re-enables
                // the button and shows the server's msg.
                if (bean.getResultCode().equals(StatusCode.SUCCESS_CODE) && bean.getData() != null && bean.getData().size() > 0) {
                    if (bean.getData() != null) {//返回的是一笔数据的list集合,

                        // addAll appends to what the adapter already holds, so rows from an
                        // earlier reply in this activity stay in the list.
                        adapter.addAll(bean.getData());
                        // Both minimums derive from the display width: on a 1080-pixel-wide
                        // display, the dialog view is at least 864 pixels wide and 648 pixels
                        // high.
                        view.setMinimumWidth((int) (getWindowManager().getDefaultDisplay().getWidth() * .8));
                        view.setMinimumHeight((int) (getWindowManager().getDefaultDisplay().getWidth() * .6));
                        // A view can have only one parent, so it is detached from the previous
                        // dialog before a new dialog adopts it; otherwise setContentView would
                        // throw on a second successful claim.
                        if (view.getParent() != null) {
                            ((ViewGroup) view.getParent()).removeView(view);
                        }
                        dialog = new Dialog(YouHuiJuanGetActivity.this, R.style.AlarmDialog);
                        dialog.setContentView(view, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
                        // Outside touches do not close the dialog, which leaves the delete button
                        // as the on-screen way to close it and mark the promotion joined.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        dialog.setContentView(view);
                        // Closing through this button greys out the confirm button, changes its
                        // text to "已参与" and disables it; a dialog dismissed any other way leaves
                        // the button as it was.
                        view.findViewById(R.id.btn_dilaog_delete).setOnClickListener(v -> {
                            if (dialog.isShowing()) {
                                dialog.dismiss();//点击按钮之后dilaog消失
                            }

                            confirmOrderUploadimageQueding.setBackgroundResource(R.drawable.btn_graycolor_normal);
                            confirmOrderUploadimageQueding.setText("已参与");
                            confirmOrderUploadimageQueding.setEnabled(false);
                            confirmOrderUploadimageQueding.setClickable(false);
                        });

                    }


                } else {
                    // On a failed or empty reply, the button is made usable again so the user can
                    // retry.
                    confirmOrderUploadimageQueding.setEnabled(true);
                    confirmOrderUploadimageQueding.setClickable(true);

                    ToastUtils.show(YouHuiJuanGetActivity.this, bean.getMsg());
                }
                // The progress dialog is cleared after both the success and the failure branch.
                processDialogUtils.dissmissProgressDialog();
            }


        });
    }
}
