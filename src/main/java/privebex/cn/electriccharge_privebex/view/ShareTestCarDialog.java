/*
 * Full-screen popup offering WeChat chat, WeChat Moments, QQ and QQ Zone sharing, plus a close
 * button. The constructor inflates the layout, wires each button to onClick and shows the popup at
 * once. It then creates the QQ and WeChat API handles that the share methods use. onClick starts
 * the chosen share and closes the popup. WeChat shares build their message on a background thread,
 * possibly downloading a thumbnail. QQ shares pass URLs in a Bundle and report back through a
 * shared listener.
 */
package privebex.cn.electriccharge_privebex.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.ui.activty.PileChargeDetailActivity;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.wxapi.Util;

/**
 * 类描述：测试驾车分享
 */
public class ShareTestCarDialog implements View.OnClickListener {


    /**
     * Hosting activity, used for inflation, toasts, resources and as the context that both share
     * SDKs receive.
     */
    private Activity mContext;

    private String shareUrl;
    /**
     * Set only when the constructor receives a non-null imageUrl; while it is null, shares fall
     * back to the bundled icon or the fixed logo URL.
     */
    private String picUrl;
    private String title;
    private String content;
    private PopupWindow pop;
    private View mParentView;
    private RelativeLayout ll_popup;
    /**
     * Only the value 1, together with a non-empty picUrl, makes shares use picUrl; any other value
     * uses the default image.
     */
    private int shareType;
    private ImageView ivShare;
    private TextView tvInfo;


    // 分享qq空间
    private Tencent mTencent;
    private static final String APP_ID = "YOUR_QQ_APP_ID";
    //微信分享
    private IWXAPI api;
    // 分享qq空间到回调
    private IUiListener listener;

    /**
     * @param context
     * @param parenView
     * @param shareUrl
     * @param imageUrl
     * @param title
     * @param content
     * @param shareType 为 1 且有 imageUrl 时用该图片作为分享图
     */
    public ShareTestCarDialog(Activity context, View parenView, String shareUrl, String imageUrl, String title,
                              String content, int shareType) {
        // The popup is shown before mTencent and api are created at the end of this constructor,
        // and every share method depends on both.
        this.mContext = context;
        this.shareType = shareType;
        this.content = content;
        pop = new PopupWindow(context);
        this.shareUrl = shareUrl;
        this.title = title;

        mParentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_test_car, null);
        mParentView.findViewById(
                R.id.dialog_test_car_weixin).setOnClickListener(
                this);
        mParentView.findViewById(
                R.id.dialog_test_car_weixin_pengyou).setOnClickListener(
                this); //微信朋友圈
        mParentView.findViewById(R.id.dialog_test_car_qq)
                .setOnClickListener(this);
        mParentView.findViewById(R.id.dialog_test_car_qq_kongjian)
                .setOnClickListener(this);
        tvInfo = (TextView) mParentView.findViewById(R.id.tv_dialog_test_car_info);
        ivShare = (ImageView) mParentView.findViewById(R.id.iv_share_image);
        // With a null imageUrl nothing is loaded and picUrl stays null; the resource-id
        // constructor relies on this and sets the image itself.
        if (imageUrl != null) {
            ImageLoaderUtils.getInstance().displayImage(imageUrl, ivShare);
            this.picUrl = imageUrl;
        }
        mParentView.findViewById(R.id.btn_close)
                .setOnClickListener(this);
        // The popup fills the window and takes focus, so key events such as back go to it rather
        // than to the activity beneath.
        pop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        pop.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);

        pop.setContentView(mParentView);
        ll_popup = (RelativeLayout) mParentView
                .findViewById(R.id.ll_popup);
        // Only the inner ll_popup container animates in; closePopWindow clears this animation
        // after dismissing.
        ll_popup.startAnimation(AnimationUtils.loadAnimation(context,
                R.anim.activity_fade_in));
        // Shown with Gravity.TOP and a 10,10 offset in parenView's window, so parenView must
        // already be attached to a window.
        pop.showAtLocation(parenView, Gravity.TOP, 10, 10);

        //qq分享
        mTencent = Tencent.createInstance(APP_ID, mContext);
        //微信分享
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WEIXIN_APP_ID");
        // 将该app注册到微信
        api.registerApp("YOUR_WEIXIN_APP_ID");

        // Shared by QQShare and QQZoneShare. Only onComplete acts: it closes the popup and, if
        // PileChargeDetailActivity.instance is set, calls its addUserpoints; cancel and error do
        // nothing.
        listener = new IUiListener() {

            @Override
            public void onCancel() {

            }

            @Override
            public void onComplete(Object response) {
                closePopWindow();
                if (PileChargeDetailActivity.instance != null) {
                    PileChargeDetailActivity.instance.addUserpoints();
                }
            }

            @Override
            public void onError(UiError uiError) {

            }
        };
    }


    public ShareTestCarDialog(Activity context, View parenView, String shareUrl, int imageResId, String title,
                              String content, int shareType) {
        // Delegates with a null imageUrl, so picUrl stays null and all shares use the default
        // image whatever shareType is. It then shows the given drawable and replaces the info
        // text.
        this(context, parenView, shareUrl, null, title, content, shareType);
        ivShare.setImageDrawable(ContextCompat.getDrawable(mContext, imageResId));
        tvInfo.setText("分享充电订单");
    }

    /**
     * 关闭此dialog
     */
    public void closePopWindow() {
        // Dismisses only while showing, so a second call (onClick first, then the QQ listener)
        // does not dismiss again; the animation is cleared either way.
        if (pop != null && pop.isShowing())
            pop.dismiss();
        ll_popup.clearAnimation();
    }

    /**
     * 分享微信
     */
    private void weixinShare() {
        // When WeChat is missing, only a toast is shown and nothing is sent.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(mContext, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        // The message is built off the main thread because GetLocalOrNetBitmap may open a network
        // connection.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = shareUrl;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = content;

                // Thumbnail choice: shareType 1 with a picUrl downloads that image, falling back
                // to share_icon when the result is null; otherwise share_icon is used directly.
                if (shareType == 1 && !StringUtils.isEmpty(picUrl)) {
                    Bitmap src = GetLocalOrNetBitmap(picUrl);
                    if (src == null) {
                        src = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.share_icon);
                    }
                    // Scaled to exactly 120 by 120 whatever the source shape; for example, a
                    // 400x200 image is squashed to a square.
                    Bitmap thumb = Bitmap.createScaledBitmap(src, 120, 120, true);
                    msg.thumbData = Util.bmpToByteArray(thumb, true);
                } else {
                    // In this branch the icon is converted at its own size, without the 120x120
                    // scaling.
                    Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.share_icon);
                    msg.thumbData = Util.bmpToByteArray(thumb, true);
                }

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                // WXSceneSession sends to a single chat; weixinShareZone differs only in using
                // WXSceneTimeline.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            }
        }).start();

    }

    /**
     * 分享到微信朋友圈
     */
    private void weixinShareZone() {
        // Mirrors weixinShare step for step; only the scene set at the end differs.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(mContext, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = shareUrl;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = content;
                if (shareType == 1 && !StringUtils.isEmpty(picUrl)) {
                    Bitmap src = GetLocalOrNetBitmap(picUrl);
                    if (src == null) {
                        src = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.share_icon);
                    }
                    Bitmap thumb = Bitmap.createScaledBitmap(src, 120, 120, true);
                    msg.thumbData = Util.bmpToByteArray(thumb, true);
                } else {
                    Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.share_icon);
                    msg.thumbData = Util.bmpToByteArray(thumb, true);
                }

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                // The timeline scene posts the page to Moments instead of a chat.
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                api.sendReq(req);
            }
        }).start();

    }


    private String buildTransaction(final String type) {
        // The millisecond suffix makes each transaction id distinct per call; for example, type
        // "webpage" at count 12345 gives "webpage12345", and a null type gives just "12345".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * qq空間分享
     *
     * @param shareTitle
     */
    private void QQZoneShare(String shareTitle) {
        Bundle params = new Bundle();

        params.putInt("cflag", 1);
        params.putString("title", shareTitle);
        params.putString("summary", content);
        params.putString("targetUrl", shareUrl);
        // QQ Zone takes a list of image URLs; exactly one entry is added, either picUrl or the
        // fixed logo URL.
        ArrayList<String> imageUrls = new ArrayList<String>();
        if (shareType == 1 && !StringUtils.isEmpty(picUrl)) {
            imageUrls.add(picUrl);
        } else {
            imageUrls.add("https://share-host.example:9001/attach/fileupload/logo.png");
        }

        params.putStringArrayList("imageUrl", imageUrls);
        // Puts cflag again with the same value, leaving the Bundle's contents as they were.
        params.putInt("cflag", 1);

        // The outcome arrives in the shared listener, which closes the popup on completion.
        mTencent.shareToQzone(mContext, params, listener);
    }

    /**
     * qq分享
     *
     * @param shareTitle
     */
    private void QQShare(String shareTitle) {
        Bundle params = new Bundle();
        // QQ takes a single imageUrl string rather than a list, chosen the same way as in
        // QQZoneShare.
        params.putInt("req_type", 1);
        params.putString("title", shareTitle);
        params.putString("summary", content);
        params.putString("targetUrl", shareUrl);
        if (shareType == 1 && !StringUtils.isEmpty(picUrl)) {
            params.putString("imageUrl", picUrl);
        } else {
            params.putString("imageUrl", "https://share-host.example:9001/attach/fileupload/logo.png");
        }
        params.putString("appName", "云电桩");
        mTencent.shareToQQ(mContext, params, listener);
    }


    @Override
    public void onClick(View v) {
        // Each share button starts its share and then closes the popup at once. WeChat shares go
        // on in their own thread after the popup is gone. QQ results later reach the listener,
        // whose closePopWindow then finds the popup already dismissed.
        switch (v.getId()) {
            case R.id.dialog_test_car_weixin:
                weixinShare();
                closePopWindow();
                break;

            case R.id.dialog_test_car_weixin_pengyou:
                weixinShareZone();
                closePopWindow();
                break;
            case R.id.dialog_test_car_qq:
                QQShare(title);
                closePopWindow();
                break;
            case R.id.dialog_test_car_qq_kongjian:
                QQZoneShare(title);
                closePopWindow();
                break;
            case R.id.btn_close:
                closePopWindow();
                break;
            default:
                break;
        }
    }

    // 在网络或是本地获取bitmap
    public static Bitmap GetLocalOrNetBitmap(String url) {
        // The url is always opened through java.net.URL, so it needs a scheme URL supports.
        // Returns null when opening or reading throws IOException, including a malformed URL, or
        // when BitmapFactory cannot decode the bytes.
        Bitmap bitmap = null;
        InputStream in = null;
        BufferedOutputStream out = null;
        try {
            in = new BufferedInputStream(new URL(url).openStream(), 1024);
            // The whole image is buffered in memory so that decoding sees the complete byte array.
            final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
            out = new BufferedOutputStream(dataStream, 1024);
            copy(in, out);
            // Without this flush the last partly filled 1024-byte buffer would stay inside the
            // BufferedOutputStream, and the decoded bytes would be cut short.
            out.flush();
            byte[] data = dataStream.toByteArray();
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Only the input stream is closed here; the output side wraps an in-memory buffer.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    private static void copy(InputStream in, OutputStream out)
            throws IOException {
        // Copies in chunks of at most 1024 bytes until read returns -1 at end of stream; for
        // example, a 2500-byte image can arrive as reads of 1024, 1024 and 452 bytes.
        byte[] b = new byte[1024];
        int read;
        while ((read = in.read(b)) != -1) {
            out.write(b, 0, read);
        }
    }
}
