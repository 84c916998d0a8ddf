/*
 * Shows the installed app version and lets the user check for an upgrade. On creation it builds a
 * DownloadManager, looks up the views and sets the status text from a version code cached in
 * ACache. Tapping the check row posts a JSON request, and when the returned apkCode is higher than
 * the installed version code it calls the DownloadManager's checkDownload. A progress dialog
 * covers the request and is dismissed on each completed reply path and on error, and onDestroy
 * cancels the manager.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BaseActivity;
import privebex.cn.electriccharge_privebex.util.ACache;
import privebex.cn.electriccharge_privebex.util.HttpGetInfomation;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.updata.DownloadManager;
import privebex.cn.electriccharge_privebex.view.mDialogProcess;

/*
* 版本信息activity*/
public class VersionInfoActivity extends BaseActivity
        implements View.OnClickListener {
    @Bind(R.id.iv_appicon)
    ImageView ivAppicon;
    /**
     * These views are looked up by hand in findView rather than bound, so they stay null until
     * inite has run.
     */
    private RelativeLayout rlCheck;
    private TextView tvVersion;
    private DownloadManager downManger;
    private TextView tvinfo;
    private ACache aCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_info);
        ButterKnife.bind(this);
        inite();
        setTitle("版本信息");

    }

    /**
     * The DownloadManager is created first. findView must come before onEvents, because onEvents
     * registers the listener on rlCheck, which findView assigns.
     */
    private void inite() {
        downManger = new DownloadManager(this, true);
        findView();
        onEvents();
    }

    private void onEvents() {
        rlCheck.setOnClickListener(this);
    }

    private void findView() {
        rlCheck = (RelativeLayout) findViewById(R.id.rl_activity_versioninfo_check);
        tvVersion = (TextView) findViewById(R.id.tv_activity_versioninfo_versioninfo);
        tvinfo = (TextView) findViewById(R.id.tv_activity_checkinfo_vesion);
        aCache = ACache.get(this);
        tvVersion.setText("云电桩" + " " + getAppVersionName(this));
        // The cached value is compared with the installed version code. For example, a cached "12"
        // against an installed 10 shows the update hint in opaque red, while a missing entry or a
        // value of 10 or less shows the up-to-date text.
        if (null != aCache.getAsString("versioncode") && Integer.parseInt(aCache.getAsString("versioncode")) > DownloadManager.getAPPVersionCodeFromAPP(this)) {
            tvinfo.setTextColor(0xffff0000);
            tvinfo.setText("有新版本，可更新");
        } else {
            tvinfo.setText("最新版本");
        }
    }

    @Override
    public void onClick(View v) {
        // Only the check row is registered with this listener, so any other id falls through
        // unhandled.
        switch (v.getId()) {
            case R.id.rl_activity_versioninfo_check:
                checkVersion();
                break;
        }
    }

    /*
    * 检查版本更新*/
    private void checkVersion() {
        final mDialogProcess process = new mDialogProcess();
        process.showProgressDialog(this, "正在检查更新..");

        JSONObject json = new JSONObject();
        // The request body is a JSON object carrying only the operatingsystem field.
        json.put("operatingsystem", "0");
        HttpGetInfomation.sendVolleyJson(this, json.toString(),
                "https://app.charge-service.example:9001/phone/cloud/charge/appUpgrade.p",
                new HttpGetInfomation.VolleyJsonCallback() {

                    @Override
                    public void onSuccess(JSONObject js) throws Exception {
                        // Three checks must all pass before apkCode is read: a non-empty
                        // resultCode, a resultCode equal to SUCCESS_CODE, and a non-empty data
                        // field. Only the empty-data case tells the user the app is current; the
                        // other failures just close the dialog.
                        if (!StringUtils.isEmpty(js.getString("resultCode"))) {
                            if (js.getString("resultCode").equals(StatusCode.SUCCESS_CODE)) {
                                if (!StringUtils.isEmpty(js.getString("data"))) {
                                    JSONObject obj = JSONObject.parseObject(js.getString("data"));
                                    final String apkVersion = obj.getString("apkVersion");
                                    final String apkCode = obj.getString("apkCode");
                                    final String apkSize = obj.getString("apkSize");
                                    final String apkName = obj.getString("apkName");
                                    final String downloadUrl = obj.getString("downloadUrl");
                                    final String apkLog = obj.getString("apkLog");
                                    final String forcedupdating = obj.getString("forcedupdating");
                                    final String reminderupdating = obj.getString("reminderupdating");
                                    // apkCode alone decides the outcome and is compared as an
                                    // integer with the installed code. A returned "15" against an
                                    // installed 14 starts checkDownload, while "14" only closes
                                    // the dialog.
                                    if (Integer.parseInt(apkCode) > DownloadManager.getAPPVersionCodeFromAPP(getApplicationContext())) {
                                        process.dissmissProgressDialog();
                                        tvinfo.setTextColor(ContextCompat.getColor(VersionInfoActivity.this, R.color.gray_normal_text));
                                        downManger.checkDownload();
                                    } else {
                                        process.dissmissProgressDialog();

                                    }

                                } else {

                                    ToastUtils.showShort(VersionInfoActivity.this, "已是最新版本");
                                    process.dissmissProgressDialog();
                                }

                            } else {
                                process.dissmissProgressDialog();
                            }
                        } else {
                            process.dissmissProgressDialog();
                        }
                    }

                    @Override
                    public void onError() {
                        process.dissmissProgressDialog();
                        ToastUtils.showShort(VersionInfoActivity.this, "检查更新失败");
                    }
                });
    }

    /*
    * 获取版本信息*/
    public static String getAppVersionName(Context context) {
        // Falls back to an empty string when the package lookup throws or the reported versionName
        // is null or empty, so callers always get a non-null string.
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
        }
        return versionName;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager created in inite is cancelled after super.onDestroy has run.
        downManger.cancle();
    }
}
