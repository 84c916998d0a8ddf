/*
 * Settings screen whose rows open message settings, problem reporting, the user protocol, a phone
 * call or a version check. onCreate binds the views and sends every row to the single
 * onClick(View), which switches on the view id. The version check posts to the upgrade endpoint
 * and compares the returned apkCode with the installed version code. It hands over to
 * DownloadManager only when the server's code is higher. Static helpers read the installed version
 * name and version code from PackageManager.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BaseActivity;
import privebex.cn.electriccharge_privebex.util.HttpGetInfomation;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.updata.DownloadManager;
import privebex.cn.electriccharge_privebex.view.mDialogProcess;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_activity_version)
    TextView tvActivityVersion;
    @Bind(R.id.rl_activity_settings_mesagesetting)
    RelativeLayout rlActivitySettingsMesagesetting;
    /**
     * Created once in onCreate and reused by every version check, which calls only checkDownload
     * on it.
     */
    private DownloadManager downManger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        setTitle("系统设置");
        // If the version name cannot be read, the label shows the prefix alone.
        tvActivityVersion.setText("当前版本 " + getAppVersionName(this));
        RelativeLayout rlContact = (RelativeLayout) findViewById(R.id.rl_activity_settings_contact);
        RelativeLayout rlreport = (RelativeLayout) findViewById(R.id.rl_activity_settings_report);
        RelativeLayout rlProtocol = (RelativeLayout) findViewById(R.id.rl_activity_settings_protocol);
        RelativeLayout rlVersion = (RelativeLayout) findViewById(R.id.rl_activity_settings_version);
        // This replaces the debouncing listener that ButterKnife.bind put on the same row, so taps
        // on that row reach onClick(View).
        rlActivitySettingsMesagesetting.setOnClickListener(this);
        rlreport.setOnClickListener(this);
        rlContact.setOnClickListener(this);
        rlVersion.setOnClickListener(this);
        rlProtocol.setOnClickListener(this);
        downManger = new DownloadManager(this, true);

    }

    /**
     * Handles clicks from all five rows; the intent variable declared in the first case is reused
     * by the later cases, each of which assigns it before use.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_activity_settings_mesagesetting:
                Intent intent = new Intent(getApplicationContext(), MessageSetActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_activity_settings_report:
                 intent = new Intent(getApplicationContext(), QuestionReportActivity.class);
                intent.setFlags(4);
                startActivity(intent);
                break;
            case R.id.rl_activity_settings_protocol:
                intent = new Intent(getApplicationContext(), UserProtocolActivity.class);
                startActivity(intent);
                break;


//电话拨打
            case R.id.rl_activity_settings_contact:
                // ACTION_CALL dials directly and needs the CALL_PHONE permission, so the check
                // below must pass before startActivity. Without the permission the method returns
                // after a toast, and no permission request is made.
                intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-000-0000"));
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getApplication(), "请在设置里拨打电话权限", Toast.LENGTH_LONG).show();
                    return;
                }
                startActivity(intent);
                break;
//版本更新
                case R.id.rl_activity_settings_version:
                    checkVersion();
                break;
        }
    }
    private void checkVersion() {
        final mDialogProcess process = new mDialogProcess();
        // Every branch of onSuccess and onError dismisses this dialog.
        process.showProgressDialog(this, "正在检查更新..");
        JSONObject json = new JSONObject();
        json.put("operatingsystem", "0");
        HttpGetInfomation.sendVolleyJson(this, json.toString(), "https://app.charging.example:9001/phone/cloud/charge/appUpgrade.p", new HttpGetInfomation.VolleyJsonCallback() {
            @Override
            public void onSuccess(JSONObject js) throws Exception {

                // Only resultCode "0" is checked for an update; any other code shows a failure
                // toast. Empty data counts as being up to date.
                if (!StringUtils.isEmpty(js.getString("resultCode")) && js.getString("resultCode").equals(StatusCode.SUCCESS_CODE)) {

                    // data arrives as a JSON string and is parsed a second time into obj.
                    if (!StringUtils.isEmpty(js.getString("data"))) {
                        JSONObject obj = JSONObject.parseObject(js.getString("data"));
                        Log.i("dowd", js.toJSONString());
                        String apkVersion = obj.getString("apkVersion");
                        String apkCode = obj.getString("apkCode");
                        String apkSize = obj.getString("apkSize");
                        String apkName = obj.getString("apkName");
                        String downloadUrl = obj.getString("downloadUrl");
                        String apkLog = obj.getString("apkLog");
                        String forcedupdating = obj.getString("forcedupdating");
                        String reminderupdating = obj.getString("reminderupdating");
                        // Worked case: an installed version code of 11 with apkCode "12" goes to
                        // checkDownload, while apkCode "11" or "10" shows the up-to-date toast.
                        // apkCode must be an integer string for parseInt.
                        if (StringUtils.isEmpty(apkCode)) {
                            process.dissmissProgressDialog();
                            ToastUtils.showShort(SettingsActivity.this, "已是最新版本");
                        } else if (Integer.parseInt(apkCode) > DownloadManager.getAPPVersionCodeFromAPP(getApplicationContext())) {
                            process.dissmissProgressDialog();
                            downManger.checkDownload();
                        } else {
                            process.dissmissProgressDialog();
                            ToastUtils.showShort(SettingsActivity.this, "已是最新版本");
                        }

                    } else {
                        ToastUtils.showShort(SettingsActivity.this, "已是最新版本");
                        process.dissmissProgressDialog();
                    }
                } else {
                    process.dissmissProgressDialog();
                    ToastUtils.showShort(SettingsActivity.this, "检查更新失败");
                }
            }

            // A network failure and a non-success resultCode end the same way, with the dialog
            // gone and a failure toast.
            @Override
            public void onError() {
                process.dissmissProgressDialog();
                ToastUtils.showShort(SettingsActivity.this, "检查更新失败");
            }
        });
    }


    /**
     * 获取APP版本号
     *
     * @return
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            // A null or empty versionName and any exception from the lookup both give an empty
            // string, and no error is reported.
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {

        }
        return versionName;
    }

    /**
     * 获取版本号
     *
     * @param context
     * @return 返回版本号
     */
    public static int getVersionCode(Context context) {
        // Reads versionCode from the PackageInfo that getPackageInfo returns, which is null when
        // the lookup threw.
        return getPackageInfo(context).versionCode;
    }

    /**
     * 获取包的信息
     *
     * @param context
     * @return 返回包的信息
     */
    private static PackageInfo getPackageInfo(Context context) {
        // Returns null if the package lookup throws, after printing the stack trace;
        // GET_CONFIGURATIONS also asks for configuration data in the result.
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

    @OnClick(R.id.rl_activity_settings_mesagesetting)
    public void onClick() {
    }



}
