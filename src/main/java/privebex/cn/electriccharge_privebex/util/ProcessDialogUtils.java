/*
 * Holds one spinner ProgressDialog per instance, created on first show and dropped on dismiss.
 * Unlike the other variants, show leaves cancel behaviour at the platform defaults. setCancelable
 * and setCanceledOnTouchOutside do nothing while no dialog exists, and their effect ends with the
 * dialog they changed. To apply them, call them after showProgressDialog.
 */
package privebex.cn.electriccharge_privebex.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

/**
控制显示/关闭进度条
 */
public class ProcessDialogUtils {
	public ProgressDialog progDialog = null;

	public void showProgressDialog(Context context, String msg) {
		if (null == context) {
			return;
		}
		// Reuses an existing dialog, ignoring the new context until dissmissProgressDialog clears
		// the field.
		if (progDialog == null) {
			progDialog = new ProgressDialog(context);
		}
		progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progDialog.setIndeterminate(false); 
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
		progDialog = null;
	}

	public void setCancelable(boolean flag){
		if(progDialog!=null){
			progDialog.setCancelable(flag);
		}
	}

	public void setCanceledOnTouchOutside(boolean flag){
		if(progDialog!=null){
			progDialog.setCanceledOnTouchOutside(flag);
		}
	}
	/**
	 * 设置进度条内容的提示语
	 * @param title
	 */
	public void setTitle(String title){
		if(progDialog!=null){
			// Despite the method name, this replaces the message text shown beside the spinner,
			// not the dialog title.
			progDialog.setMessage(title);
		}
	}
}
