/*
 * Builds a non-cancelable dialog from the dialog_permission layout, showing permissionContent and
 * a message at 80% of the screen width. Its one button closes the dialog and then runs the
 * listener stored through setNextOnclickListener. The button reads that field only on click, so
 * the listener may be set after construction. The setter returns the dialog, so it can be chained
 * with show().
 */
package privebex.cn.electriccharge_privebex.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import privebex.cn.electriccharge_privebex.R;

/**
 * Description : 权限申请Dialog
 */
public class PermissionDialog extends Dialog {

	private Context mContext;

	private String message;
	private String permissionContent;

	private View.OnClickListener mOncClickListener;

	public PermissionDialog(Context context, String permissionContent, String message) {
		super(context, R.style.Dialog_theme);
		this.mContext = context;
		this.message = message;
		this.permissionContent = permissionContent;
		init();
	}

	private void init() {
		View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_permission, null);
		TextView permissionContentView = view.findViewById(R.id.permissionContent);
		TextView messageView =view.findViewById(R.id.message);
		permissionContentView.setText(permissionContent);
		messageView.setText(message);
		ScreenUtil.initScale(view);
		View btn_next =  view.findViewById(R.id.btn_next);
		btn_next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissing first means the listener can open a system permission prompt or
				// another dialog without this one still on screen.
				dismiss();
				if (mOncClickListener != null) {
					mOncClickListener.onClick(v);
				}
			}
		});

		ScreenUtil.initScale(view);

		setContentView(view);
		WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
		// Example: a screen 1080 px wide gives a dialog 864 px wide.
		p.width = (int) (ScreenUtil.getScreenWidth(mContext) * 0.80);    //宽度设置为屏幕的0.8

		getWindow().setAttributes(p);     //设置生效
		// Back and outside taps do not close it, so the button is the only way out.
		setCancelable(false);
	}

	public PermissionDialog setNextOnclickListener(View.OnClickListener mOncClickListener) {
		this.mOncClickListener = mOncClickListener;
		return this;
	}
}
