/*
 * Offers four share targets: WeChat friend, WeChat timeline, QQ and Qzone. Each sends the stored
 * page URL, title, summary and an image to the chosen target. The first constructor reports the
 * share to the server, builds and shows the popup with a fade-in, and creates both SDK clients.
 * The second only stores the fields and creates the clients, so callers can invoke a share method
 * directly without any popup. onClick sends each button to its share method and then closes the
 * popup. The WeChat paths build their message on a new thread because the thumbnail may be
 * downloaded, while the QQ paths hand the image URL to the SDK.
 */
package privebex.cn.electriccharge_privebex.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.ShareReplyBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPort;
import privebex.cn.electriccharge_privebex.db.information.BaseEntity;
import privebex.cn.electriccharge_privebex.db.information.ShareBean;
import privebex.cn.electriccharge_privebex.http.BaseObserver;
import privebex.cn.electriccharge_privebex.http.RetrofitFactory;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;
import privebex.cn.electriccharge_privebex.wxapi.UIListener;
import privebex.cn.electriccharge_privebex.wxapi.Util;

/**
 * 社交App分享
 */

public class SocialShareDialog implements View.OnClickListener {

    private RelativeLayout ll_popup;
    private PopupWindow pop;
    private Activity mContext;

    private IWXAPI api;
    private static final String APP_ID = "YOUR_QQ_APP_ID";
    private Tencent mTencent;
    private String shareUrl;
    private String title;
    private String content;
    /**
     * Stays null when the constructor receives an empty picUrl. Every share method checks it and
     * falls back to the bundled share_icon (WeChat) or the server logo URL (QQ).
     */
    private String picUrl;
    /**
     * May be null. When present, it is serialised to JSON as the WeChat transaction string and is
     * passed to UIListener for the QQ callbacks.
     */
    private ShareBean mShareBean;
    private int shareType;

    public SocialShareDialog(Activity mContext, View parent, String url, String picUrl,
                             String title, String content, int shareType, ShareBean mShareBean) {

        // Sends the share report with the user id and the share id, or an empty string when there
        // is no share bean. The request runs on the io scheduler and is delivered on the main
        // thread. The success callback is empty, so the response does not affect the dialog.
        RetrofitFactory.INSTANCE.getAPI()
                .share(UseUtils.getUseID(mContext), mShareBean != null ? mShareBean.getShareId() : "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ShareReplyBean>(mContext, false) {
                    @Override
                    protected void onSuccees(BaseEntity<ShareReplyBean> model) {
                    }
                });

        this.mContext = mContext;
        this.shareType = shareType;
        this.content = content;
        this.pop = new PopupWindow(mContext);
        shareUrl = url;
        this.title = title;
        this.mShareBean = mShareBean;
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_view, null);
        View dialog_test_car_weixin = view.findViewById(R.id.dialog_test_car_weixin);
        View dialog_test_car_weixin_pengyou = view.findViewById(R.id.dialog_test_car_weixin_pengyou);
        View ib_qqfriend = view.findViewById(R.id.dialog_test_car_qq);
        View ib_qqkongjian = view.findViewById(R.id.dialog_test_car_qq_kongjian);
        View btn_close = view.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(v -> {
            closePopWindow();
        });

        dialog_test_car_weixin.setOnClickListener(this);
        dialog_test_car_weixin_pengyou.setOnClickListener(this);
        ib_qqfriend.setOnClickListener(this);
        ib_qqkongjian.setOnClickListener(this);
        // picUrl is assigned only when non-empty, which keeps the null check in the share methods
        // as the single switch for the fallback image.
        if (!StringUtils.isEmpty(picUrl)) {
            this.picUrl = picUrl;
        }
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //点击窗口外部使窗口消失
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        //设置点击窗口外边窗口消失
        pop.setOutsideTouchable(true);
        //设置窗口内容
        pop.setContentView(view);
        ll_popup = (RelativeLayout) view.findViewById(R.id.ll_popup);
        // The fade-in runs on the content panel, which is the same view closePopWindow later
        // clears.
        Animation bottom_anim = AnimationUtils.loadAnimation(mContext, R.anim.activity_fade_in);
        ll_popup.startAnimation(bottom_anim);
        pop.showAtLocation(parent, Gravity.TOP, 10, 10);


        // The SDK clients are created after the popup is shown. Clicks are handled on the same
        // main thread after this constructor returns, so the share methods already find both
        // clients set.
        mTencent = Tencent.createInstance(APP_ID, mContext);
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
    }

    public SocialShareDialog(Activity mContext, String url, String picUrl, String title,
                             String content, int shareType, ShareBean mShareBean) {

        this.mContext = mContext;
        this.shareType = shareType;
        this.content = content;
        this.pop = new PopupWindow(mContext);
        shareUrl = url;
        this.title = title;
        this.mShareBean = mShareBean;
        if (!StringUtils.isEmpty(picUrl)) {
            this.picUrl = picUrl;
        }

        mTencent = Tencent.createInstance(APP_ID, this.mContext);
        api = WXAPIFactory.createWXAPI(this.mContext, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
    }

    public void closePopWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
        ll_popup.clearAnimation();
    }

    /**
     * 微信好友分享 title content url picUrl
     */
    public void weixinShare() {
        // Everything runs on a new thread, including the install check and the possible network
        // download. The toast is posted to the main looper because UI calls must happen on the
        // main thread.
        new Thread(() -> {
            //先判断有没有安装微信客户端
            if (!api.isWXAppInstalled()) {
                new Handler(Looper.getMainLooper()).post(() ->
                        ToastUtils.showPostEvaluatToast(mContext, "您还未安装微信客户端"));
                return;
            }
            WXWebpageObject webPage = new WXWebpageObject();
            webPage.webpageUrl = shareUrl;
            WXMediaMessage msg = new WXMediaMessage(webPage);
            msg.title = title;
            msg.description = content;
            Bitmap thumbBmp = null;
            // Thumbnail choice: with a picUrl, the image is downloaded and scaled to 120×120
            // before conversion to bytes. If the download or decode yields null, the message goes
            // out with no thumbnail. Without a picUrl, the bundled share_icon is used unscaled.
            if (!StringUtils.isEmpty(picUrl)) {
                thumbBmp = GetLocalOrNetBitmap(picUrl);
                if (thumbBmp != null) {
                    thumbBmp = Bitmap.createScaledBitmap(thumbBmp, 120, 120, true);
                    msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
                }
            } else {
                thumbBmp = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.share_icon);
                msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            if (null != mShareBean) {
                Gson gson = new Gson();
                String shareId = gson.toJson(mShareBean);
                // The SDK returns this transaction string in its response, so the serialised share
                // bean can be read back when the result arrives.
                req.transaction = this.buildTransaction(shareId);
            }
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;    //这里说明分享到微信好友
            api.sendReq(req);
        }).start();
    }

    /**
     * 微信朋友圈分享 title content url picUrl
     */
    public void weixinShareZone() {
        // 先判断有没有安装微信客户端
        if (!api.isWXAppInstalled()) {
            new Handler(Looper.getMainLooper()).post(() ->
                    ToastUtils.showPostEvaluatToast(mContext, "您还未安装微信客户端"));
            return;
        }
        // Unlike weixinShare, this method checks for the installed client on the calling thread
        // before starting the worker. The message building is otherwise the same, except that the
        // scene is the timeline.
        new Thread(() -> {
            WXWebpageObject webPage = new WXWebpageObject();
            webPage.webpageUrl = shareUrl;
            WXMediaMessage msg = new WXMediaMessage(webPage);
            msg.title = title;
            msg.description = content;
            if (!StringUtils.isEmpty(picUrl)) {
                Bitmap thumbBmp;
                thumbBmp = GetLocalOrNetBitmap(picUrl);
                if (thumbBmp != null) {
                    thumbBmp = Bitmap.createScaledBitmap(thumbBmp, 120, 120, true);
                    msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
                }
            } else {
                Bitmap thumbBmp = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.share_icon);
                msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            if (null != mShareBean) {
                Gson gson = new Gson();
                String shareId = gson.toJson(mShareBean);
                req.transaction = this.buildTransaction(shareId);
            }
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneTimeline; //这里说明分享到微信朋友圈
            api.sendReq(req);
        }).start();
    }

    /**
     * Returns the given string unchanged and uses the current time in milliseconds only when it is
     * null. Both callers pass the JSON of a non-null bean.
     */
    private String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type;
    }


    /**
     * QQ空间分享 title content url picUrl
     */
    public void QQZoneShare() {

        // Qzone expects its images as an ArrayList of strings under "imageUrl". The list always
        // holds exactly one entry, either picUrl or the server logo.
        final Bundle params = new Bundle();
        params.putInt("cflag", 1);
        //标题
        params.putString("title", title);
        //摘要
        params.putString("summary", content);
        //内容地址
        params.putString("targetUrl", shareUrl);
        ArrayList<String> imageUrl = new ArrayList<>();
        //网络图片地址如：http://www.baidu.com/img/logo.png
        if (!StringUtils.isEmpty(picUrl)) {
            imageUrl.add(picUrl);
        } else {
            imageUrl.add(NetworkPort.INSTANCE.getIp() + "/attach/fileupload/logo.png");
        }

        params.putStringArrayList("imageUrl", imageUrl);
        //分享的图片, 以ArrayList<String>的类型传入
        params.putInt("cflag", 1);
        // Success, error and cancel results are delivered to UIListener together with the share
        // bean.
        mTencent.shareToQzone(mContext, params, new UIListener(mShareBean, mContext));//QQ空间分享


    }

    /**
     * QQ分享 title content url picUrl
     */
    public void QQShare() {
        final Bundle params = new Bundle();
        params.putString("title", title);
        //摘要
        params.putString("summary", content);
        //内容地址
        params.putString("targetUrl", shareUrl);
        //网络图片地址如：http://www.baidu.com/img/logo.png
        if (!StringUtils.isEmpty(picUrl)) {
            params.putString("imageUrl", picUrl);
        } else {
            // Same server-logo fallback as the Qzone path, but passed as a single string rather
            // than a list.
            params.putString("imageUrl", NetworkPort.INSTANCE.getIp() + "/attach/fileupload/logo.png");
        }
        params.putString("appName", "充电助手");
        // 标识该消息的来源应用
        params.putInt("req_type", 1);
        mTencent.shareToQQ(mContext, params, new UIListener(mShareBean, mContext));
    }

    @Override
    public void onClick(View v) {
        // Views are matched by id. An id outside the four share buttons does nothing and leaves
        // the popup open. Each branch starts the share before closing the popup, so a WeChat
        // worker thread keeps running after the dismiss and reads only this object's fields.
        int i = v.getId();
        if (i == R.id.dialog_test_car_qq) {
            QQShare();
            closePopWindow();
        } else if (i == R.id.dialog_test_car_qq_kongjian) {
            QQZoneShare();
            closePopWindow();
        } else if (i == R.id.dialog_test_car_weixin) {
            weixinShare();
            closePopWindow();
        } else if (i == R.id.dialog_test_car_weixin_pengyou) {
            weixinShareZone();
            closePopWindow();
        }
    }


    /**
     * Downloads the whole resource at the URL into memory and decodes it. It returns null on an
     * IOException, and also when BitmapFactory cannot decode the bytes. It performs blocking
     * network I/O, so the shown callers run it only on worker threads, because Android rejects
     * network access on the main thread.
     */
    public static Bitmap GetLocalOrNetBitmap(String url) {
        Bitmap bitmap = null;
        InputStream in = null;
        BufferedOutputStream out = null;
        try {
            in = new BufferedInputStream(new URL(url).openStream(), 1024);
            final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
            out = new BufferedOutputStream(dataStream, 1024);
            copy(in, out);
            // The flush pushes the last buffered chunk (up to 1024 bytes) into dataStream. Without
            // it, toByteArray would miss the tail and the decode could fail.
            out.flush();
            final byte[] data = dataStream.toByteArray();
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Copies in 1024-byte reads until read returns -1, writing only the count actually read. For
     * example, a 2500-byte image is written as 1024, 1024 and then 452 bytes.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] b = new byte[1024];
        int read;
        while ((read = in.read(b)) != -1) {
            out.write(b, 0, read);
        }
    }


}
