/*
 * Shows a full-size loading dialog with a message and cancels it later. The most recently shown
 * dialog is kept in a static field. Each show call overwrites that field, so
 * cancelDialogForLoading reaches only the last dialog. An earlier dialog can then be closed only
 * through the reference it returned.
 */
package privebex.cn.electriccharge_privebex.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import privebex.cn.electriccharge_privebex.R;

public class LoadingDialog {

    /**
     * Shared by all callers. It holds the activity-bound dialog until the next show replaces it.
     */
    private static Dialog mLoadingDialog;

    public static Dialog showDialogForLoading(Activity context, String message, boolean isUseFullScreen) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_load_dialog, null);
        TextView tvReminder = ((TextView) view.findViewById(R.id.tv_reminder));
        tvReminder.setText(message);
        mLoadingDialog = new Dialog(context, R.style.AlarmDialog);// 创建自定义样式dialog
        // isUseFullScreen decides only whether Back cancels the dialog. Taps outside never do.
        mLoadingDialog.setCancelable(isUseFullScreen);// 是否点击后退键关闭Dialog, true:可关闭, false:不可关闭
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        mLoadingDialog.show();
        return mLoadingDialog;
    }


    public static Dialog showDialogForLoading(Activity context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_load_dialog, null);
        TextView tvReminder = ((TextView) view.findViewById(R.id.tv_reminder));
        // Works like the other show method, but with a fixed loading text and Back always allowed
        // to cancel.
        tvReminder.setText("加载中...");
        mLoadingDialog = new Dialog(context, R.style.AlarmDialog);// 创建自定义样式dialog
        mLoadingDialog.setCancelable(true);// 是否点击后退键关闭Dialog, true:可关闭, false:不可关闭
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        mLoadingDialog.show();
        return mLoadingDialog;
    }

    public static void cancelDialogForLoading() {
        if (mLoadingDialog != null) {
            // Does nothing before any dialog has been shown. The field is not cleared, so repeated
            // calls cancel the same dialog again.
            mLoadingDialog.cancel();
        }
    }


}
