package privebex.cn.electriccharge_privebex.view;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog with the given style whose content is the given layout, set at construction so its
 * views can be looked up before show().
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
        setCanceledOnTouchOutside(true);
    }
}
