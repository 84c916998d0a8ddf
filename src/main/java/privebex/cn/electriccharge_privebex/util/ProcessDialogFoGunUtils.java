/*
 * Holds one spinner ProgressDialog per instance that the user cannot cancel by back or outside
 * taps. showProgressDialog creates it on first use and dissmissProgressDialog clears the field, so
 * the next show builds a new dialog for whatever Context it is given.
 */
package privebex.cn.electriccharge_privebex.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

/**
 控制显示/关闭进度条
 */
public class ProcessDialogFoGunUtils {
    public ProgressDialog progDialog = null;

    public void showProgressDialog(Context context, String msg) {
        if (null == context) {
            return;
        }
        // An existing dialog is reused, so the context passed on a later call is ignored until
        // dissmissProgressDialog runs.
        if (progDialog == null) {
            progDialog = new ProgressDialog(context);
        }
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        // This runs on every show, so setCancelable only takes effect if called after
        // showProgressDialog.
        progDialog.setCancelable(false);
        //设置点击屏幕是否让对话框消失
        progDialog.setCanceledOnTouchOutside(false);
        progDialog.setMessage(msg);
        progDialog.show();
    }

    public void dissmissProgressDialog() {
        if (progDialog != null) {
            if (progDialog.isShowing()) {
                try {
                    progDialog.dismiss();
                } catch (Exception e) {
                    Log.e("ProcessDialogUtils","progressDialog销毁失败");
                }
            }
        }
        // Cleared even if dismiss threw, so the next show always starts fresh.
        progDialog = null;
    }

    public void setCancelable(boolean flag) {
        if (progDialog != null) {
            progDialog.setCancelable(flag);
        }
    }
}
