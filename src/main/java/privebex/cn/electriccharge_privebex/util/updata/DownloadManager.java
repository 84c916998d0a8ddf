/*
 * Runs the update flow as a chain of callbacks: checkDownload posts the version request, and the
 * response either reports the app up to date or opens the update dialog. The dialog's button
 * starts download, and a finished download goes to install. Both HTTP requests carry this instance
 * as their tag, so cancle() can stop whichever one is running and close the two dialogs kept in
 * fields.
 */
package privebex.cn.electriccharge_privebex.util.updata;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import com.alibaba.fastjson.JSONObject;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.util.ACache;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;

/**
 * 应用更新: asks the server (appUpgrade.p, operatingsystem "0" = Android) for the latest version,
 * caches its code under "versioncode", and when it is newer than the installed one offers the
 * download in a dialog (no "later" for a forced update). The apk is downloaded with a progress
 * dialog and handed to the installer.
 */
public class DownloadManager {
    private final Context mContext;
    /** Checking on its own: no toast when the app is up to date. */
    private final boolean isAuto;
    private ProgressDialog progressDialog;
    private AlertDialog updateDialog;

    public DownloadManager(Context context, boolean isAuto) {
        mContext = context;
        this.isAuto = isAuto;
    }

    /** The installed versionCode; 0 when it can't be read. */
    public static int getAPPVersionCodeFromAPP(Context context) {
        try {
            // Flags 0 asks for no extra package details. A missing package falls to the catch and
            // returns 0, which any positive server code exceeds.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public void checkDownload() {
        Map<String, String> map = new HashMap<>();
        map.put("operatingsystem", "0");
        // The token saved in SharedPreferences goes into a header, empty when none is stored. The
        // parameters pass through MyOkHttputls.getEncodeMap before sending.
        OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(mContext, StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlVersion())
                .tag(this)
                .build()
                .execute(new MyNewStringCallback(mContext) {
                    @Override
                    public void onMyResponse(String response) {
                        // A response with no data object and one with an empty apkCode both end in
                        // upToDate().
                        JSONObject data = JSONObject.parseObject(response).getJSONObject("data");
                        String apkCode = data == null ? null : data.getString("apkCode");
                        if (StringUtils.isEmpty(apkCode)) {
                            upToDate();
                            return;
                        }
                        // Stored in ACache before the comparison, so the latest server code is
                        // cached even when no update is offered.
                        ACache.get(mContext).put("versioncode", apkCode);
                        // Numeric comparison: server "12" against installed 11 opens the dialog,
                        // while "11" against 11 counts as up to date.
                        if (Integer.parseInt(apkCode) > getAPPVersionCodeFromAPP(mContext)) {
                            showUpdateDialog(data);
                        } else {
                            upToDate();
                        }
                    }

                    // The three failure hooks do nothing, so a manual check shows no up-to-date
                    // toast when the request fails or returns an error code.
                    @Override
                    public void doNoneThings() {
                    }

                    @Override
                    public void doErrorCodeThings(String msg) {
                    }

                    @Override
                    public void doErrorThings() {
                    }
                });
    }

    private void upToDate() {
        if (!isAuto) {
            ToastUtils.showShort(mContext, "已是最新版本");
        }
    }

    private void showUpdateDialog(JSONObject data) {
        final String downloadUrl = data.getString("downloadUrl");
        // Falls back to update.apk when the server sends no name.
        final String apkName = StringUtils.isEmpty(data.getString("apkName")) ? "update.apk" : data.getString("apkName");
        // Only the exact string "1" forces the update; null or any other value does not.
        boolean forced = "1".equals(data.getString("forcedupdating"));
        // Title and message become empty text when the server omits the version or log. A forced
        // update cannot be dismissed with back and gets no negative button, leaving only 立即更新.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle("发现新版本 " + (data.getString("apkVersion") == null ? "" : data.getString("apkVersion")))
                .setMessage(data.getString("apkLog") == null ? "" : data.getString("apkLog"))
                .setCancelable(!forced)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(downloadUrl, apkName);
                    }
                });
        if (!forced) {
            builder.setNegativeButton("以后再说", null);
        }
        // Kept so cancle() can dismiss it.
        updateDialog = builder.show();
    }

    private void download(String url, String apkName) {
        if (StringUtils.isEmpty(url)) {
            ToastUtils.showShort(mContext, "下载地址无效");
            return;
        }
        // The app-specific downloads folder can be null when external storage is unavailable, so
        // the internal cache directory is used instead.
        File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = mContext.getCacheDir();
        }
        // Not cancelable, so it closes only on error, on success, or through cancle().
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在下载");
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.show();
        OkHttpUtils.get().url(url).tag(this).build().execute(new FileCallBack(dir.getAbsolutePath(), apkName) {
            @Override
            public void inProgress(float progress, long total, int id) {
                // progress arrives as a 0..1 fraction and is scaled to the max of 100, so 0.42
                // shows 42.
                progressDialog.setProgress((int) (progress * 100));
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                progressDialog.dismiss();
                ToastUtils.showShort(mContext, "下载失败");
            }

            @Override
            public void onResponse(File file, int id) {
                progressDialog.dismiss();
                install(file);
            }
        });
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        // NEW_TASK lets this start from a context that is not an Activity. The read grant lets the
        // installer open the file URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(intent);
    }

    /** Stops a running check or download and closes its dialogs. */
    public void cancle() {
        // Cancels every request tagged with this instance, which covers both the version check and
        // the download.
        OkHttpUtils.getInstance().cancelTag(this);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
    }
}
