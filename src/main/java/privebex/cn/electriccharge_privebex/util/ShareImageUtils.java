/*
 * Sends one image to WeChat (chat or moments) or to QQ and QZone. The WeChat calls go through
 * sendToWeixin, which passes the bitmap in memory along with a small thumbnail. The QQ calls first
 * write the constructor's bitmap to a JPEG in the app cache through saveBitmap and pass that
 * file's path. Each call builds a fresh SDK client. When WeChat is not installed or the image
 * can't be saved, the user gets a centred toast and nothing is sent.
 */
package privebex.cn.electriccharge_privebex.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import privebex.cn.electriccharge_privebex.wxapi.UIListener;
import privebex.cn.electriccharge_privebex.wxapi.Util;

/**
 * 图片分享 (e.g. the yearly bill image) to WeChat chat / moments and QQ / QZone.
 */
public class ShareImageUtils {
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private final Activity mActivity;
    private final String mTitle;
    private final Bitmap mBitmap;

    public ShareImageUtils(Activity activity, String title, Bitmap bitmap) {
        mActivity = activity;
        mTitle = title;
        mBitmap = bitmap;
    }

    /** 微信好友 */
    public void weixinShare() {
        sendToWeixin(mBitmap, mTitle, SendMessageToWX.Req.WXSceneSession);
    }

    /** 微信朋友圈 */
    public void weixinShareZone(Bitmap bitmap, String description) {
        // Unlike weixinShare, the image and description come from the arguments, but the message
        // title is still the constructor's title.
        sendToWeixin(bitmap, description, SendMessageToWX.Req.WXSceneTimeline);
    }

    private void sendToWeixin(Bitmap bitmap, String description, int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, WX_APP_ID);
        api.registerApp(WX_APP_ID);
        // When the WeChat app is not installed, nothing is sent and a centred toast is shown
        // instead.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showPostEvaluatToast(mActivity, "您还未安装微信客户端");
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        msg.title = mTitle;
        msg.description = description;
        // The thumbnail is the image scaled to exactly 120×120 pixels, whatever its aspect ratio.
        msg.thumbData = Util.bmpToByteArray(Bitmap.createScaledBitmap(bitmap, 120, 120, true), true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives a different transaction id to sends made in
        // different milliseconds.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /** QQ好友: the image is shared from a local file. */
    public void QQShare() {
        String path = saveBitmap();
        // A null path means the JPEG could not be written and the toast has already been shown.
        if (path == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putInt("req_type", 5);
        params.putString("imageLocalUrl", path);
        params.putString("appName", "充电助手");
        Tencent.createInstance(QQ_APP_ID, mActivity).shareToQQ(mActivity, params, new UIListener(null, mActivity));
    }

    /** QQ空间 */
    public void QQZoneShare() {
        String path = saveBitmap();
        if (path == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putInt("req_type", 3);
        params.putString("summary", mTitle);
        ArrayList<String> images = new ArrayList<>();
        images.add(path);
        params.putStringArrayList("imageUrl", images);
        Tencent.createInstance(QQ_APP_ID, mActivity).shareToQzone(mActivity, params, new UIListener(null, mActivity));
    }

    /** The bitmap as a JPEG in the cache directory; null (with a toast) when it can't be written. */
    private String saveBitmap() {
        // The file name is fixed, so every share overwrites the previous image in the cache
        // directory.
        File file = new File(mActivity.getCacheDir(), "share_image.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            ToastUtils.showPostEvaluatToast(mActivity, "图片保存失败");
            return null;
        }
    }
}
