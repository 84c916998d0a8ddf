/*
 * Bottom-anchored share dialog that shows a grid of three targets (WeChat, QQ, QQ Zone). Tapping
 * one sends the URL and text given to the constructor to that app through the Tencent and WeChat
 * SDKs. onCreate builds the layout in code via init, sets the column count from the current screen
 * shape and starts a one-second polling runnable. That runnable re-checks the shape while the
 * dialog is up, and dismissing the dialog stops it. Clicks dispatch by grid position, and the QQ
 * paths cast the stored context to Activity, so the dialog must be created with an Activity.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.util.ArrayList;
import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.control.WorkAvailable;
import privebex.cn.electriccharge_privebex.wxapi.Util;

class AndroidShare extends Dialog implements AdapterView.OnItemClickListener {
    private static final String APP_ID = "YOUR_QQ_APP_ID";

    private Tencent mTencent;

    private GridView mGridView;
    private LinearLayout mLayout;

    private float mDensity;
    private TextView tv;
    private ImageView iv;
    /**
     * Default description text; the constructor always overwrites it with its msgText argument.
     */
    private String msgText = "分享中...";
    private String shareUrl;
    /**
     * The share code reads this stored context: the QQ calls cast it to Activity, and the WeChat
     * API and the thumbnail bitmap are created from it.
     */
    private Context context;

    AndroidShare(Context context, String msgText, String url) {
        super(context, R.style.shareDialogTheme);
        this.msgText = msgText;
        this.context = context;
        shareUrl = url;
    }

    private Handler mHandler = new Handler();
    /**
     * Every second, compares the current screen shape with mScreenOrientation. Only when it has
     * changed does it switch the grid to 4 columns in landscape or 6 in portrait and redraw it. It
     * reposts itself on each run, so it continues until the dismiss listener in onCreate removes
     * it.
     */
    private Runnable work = new Runnable() {
        @Override
        public void run() {
            int orient = getScreenOrientation();
            if (orient != mScreenOrientation) {
                if (orient == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    mGridView.setNumColumns(4);
                } else {
                    mGridView.setNumColumns(6);
                }
                // Recording the new shape keeps the columns from being reset on every tick.
                mScreenOrientation = orient;
                ((MyAdapter) mGridView.getAdapter()).notifyDataSetChanged();
            }
            mHandler.postDelayed(this, 1000);
        }
    };

    private int mScreenOrientation;

    /**
     * Builds the share list and the view tree in code: a horizontal LinearLayout with 10dp side
     * margins holds a GridView of 90dp columns with 10dp spacing. Pixel sizes are dp times
     * density; for example, at density 3.0 the margins are 30 px and the columns are 270 px.
     */
    private void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        mDensity = dm.density;
        mListData = new ArrayList<>();
        // The position in this list is the switch case in onItemClick: 0 is WeChat, 1 is QQ and 2
        // is QQ Zone. Reordering these entries changes which share runs.
        mListData.add(new ShareItem("微信", R.drawable.weixin, "com.tencent.mm.ui.tools.ShareImgUI", "com.tencent.mm"));
        mListData.add(new ShareItem("qq", R.drawable.qq, "com.tencent.mobileqq.activity.JumpActivity", "com.tencent.mobileqq"));
        mListData.add(new ShareItem("qq空间", R.drawable.qqkongjain, "com.qzone.ui.operation.QZonePublishMoodActivity", "com.qzone"));
        mLayout = new LinearLayout(context);
        mLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int) (10 * mDensity);
        params.rightMargin = (int) (10 * mDensity);
        mLayout.setLayoutParams(params);
        mLayout.setBackgroundColor(Color.parseColor("#D9DEDF"));
        mGridView = new GridView(context);
        mGridView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mGridView.setGravity(Gravity.CENTER);
        mGridView.setHorizontalSpacing((int) (10 * mDensity));
        mGridView.setVerticalSpacing((int) (10 * mDensity));
        // With STRETCH_SPACING, spare row width goes into the gaps between the 90dp columns rather
        // than into the columns.
        mGridView.setStretchMode(GridView.STRETCH_SPACING);
        mGridView.setColumnWidth((int) (90 * mDensity));
        mGridView.setHorizontalScrollBarEnabled(false);
        mGridView.setVerticalScrollBarEnabled(false);
        mLayout.addView(mGridView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mTencent is created here, before any item can be tapped, because QQShare and QQZoneShare
        // use it.
        mTencent = Tencent.createInstance(APP_ID, getContext());
        Context context = getContext();
        init(context);
        // mLayout only exists after init, so init has to run before this line.
        setContentView(mLayout);
        getWindow().setGravity(Gravity.BOTTOM);
        if (getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            mGridView.setNumColumns(4);
        } else {
            mGridView.setNumColumns(6);
            mScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        mGridView.setAdapter(new MyAdapter());

        mGridView.setOnItemClickListener(this);
        // mScreenOrientation was just set above, so the first tick changes the columns only if the
        // shape changes within that second.
        mHandler.postDelayed(work, 1000);
        setOnDismissListener(dialog -> mHandler.removeCallbacks(work));
    }

    @Override
    public void show() {
        super.show();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private int getScreenOrientation() {
        Point pt = new Point();
        getWindow().getWindowManager().getDefaultDisplay().getSize(pt);
        int width = pt.x;
        int height = pt.y;
        return width <= height ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    private List<ShareItem> mListData;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ShareItem share = mListData.get(position);
        switch (position) {
            case 0:
                weixinShare();
                break;
            case 1:
                // Only the QQ entry checks here that its app is installed, and names the entry in
                // the install prompt. WeChat is checked inside weixinShare, and QQ Zone goes
                // straight to the SDK.
                if (!share.packageName.isEmpty() && !WorkAvailable.isAvilible(getContext(), share.packageName)) {
                    Toast.makeText(getContext(), "请安装应用" + share.title, Toast.LENGTH_SHORT).show();
                    break;
                }
                QQShare(msgText);
                break;
            case 2:
                QQZoneShare(msgText);
                break;
        }
    }


    private void weixinShare() {
        // A new API object is created and registered on every tap. If WeChat is missing, a toast
        // is shown and nothing is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            Toast.makeText(getContext(), "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        // 初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        Log.i("share", webpage.webpageUrl);
        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "桩群位置";
        msg.description = msgText;
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_icon);
        msg.thumbData = Util.bmpToByteArray(thumb, true);
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession; // 表示发送给好友会话
        // 调用api接口发送数据到微信
        api.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // Makes a per-request id by appending the current millisecond count to the type, such as
        // "webpage" followed by the clock value. A null type yields only the millisecond count.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Holds the listener of the most recent QQ or QQ Zone share; each share replaces it.
     */
    private IUiListener listener;

    private void QQZoneShare(String msg) {
        Bundle params = new Bundle();
        // All three callbacks are empty, so the result of the share is not reported to the user or
        // to the caller.
        listener = new IUiListener() {

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onComplete(Object o) {

            }

            @Override
            public void onCancel() {

            }
        };
        params.putInt("cflag", 1);
        params.putString("title", "云电桩");
        params.putString("summary", msg);
        params.putString("targetUrl",
                shareUrl);

        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add("https://app.charge-service.example:9001/attach/fileupload/wjlogo.png");
        params.putStringArrayList("imageUrl", imageUrls);
        params.putInt("cflag", 1);
        mTencent.shareToQzone((Activity) context,
                params, listener);
    }

    private void QQShare(String msg) {
        Bundle params = new Bundle();
        listener = new IUiListener() {

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onComplete(Object o) {

            }

            @Override
            public void onCancel() {

            }
        };
        // Builds the QQ request from req_type 1, a title, the summary, the shared URL, a fixed
        // server image and an app name.
        params.putInt("req_type", 1);
        params.putString("title", "分享电桩");
        params.putString("summary", msg);
        params.putString("targetUrl",
                shareUrl);
        params.putString("imageUrl",
                "https://app.charge-service.example:9001/attach/fileupload/wjlogo.png");
        params.putString("appName", "云电桩");
        mTencent.shareToQQ((Activity) context, params,
                listener);
    }


    /**
     * Row data for one share target. onItemClick reads title and packageName, and getView reads
     * title and logo.
     */
    private class ShareItem {
        String title;
        int logo;
        String activityName;
        String packageName;

        ShareItem(String title, int logo, String activityName, String packageName) {
            this.title = title;
            this.logo = logo;
            this.activityName = activityName;
            this.packageName = packageName;
        }
    }

    /**
     * Adapter over mListData. getItem and getItemId return null and 0, and getView reads mListData
     * directly by position.
     */
    private final class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mListData.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Builds one cell: a vertical LinearLayout with the icon at child 0 and the label at child
         * 1. getView finds them by those indexes, so the addView order must stay the same. Each
         * call also overwrites the iv and tv fields with the newest cell's views.
         */
        private View getItemView() {
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            int padding = (int) (10 * mDensity);
            item.setPadding(padding, padding, padding, padding);
            item.setGravity(Gravity.CENTER);
            iv = new ImageView(getContext());
            item.addView(iv);
            iv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            tv = new TextView(getContext());
            item.addView(tv);
            LinearLayout.LayoutParams layParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layParams.topMargin = (int) (5 * mDensity);
            tv.setLayoutParams(layParams);
            tv.setTextColor(Color.parseColor("#212121"));
            tv.setTextSize(16);
            return item;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Reuses a recycled cell when one is given, since every cell has the same structure,
            // and then only rebinds the icon and the title.
            View view = (convertView == null) ? getItemView() : convertView;
            final ShareItem item = mListData.get(position);
            ((ImageView) ((ViewGroup) view).getChildAt(0)).setImageResource(item.logo);
            ((TextView) ((ViewGroup) view).getChildAt(1)).setText(item.title);
            return view;
        }

    }
}
