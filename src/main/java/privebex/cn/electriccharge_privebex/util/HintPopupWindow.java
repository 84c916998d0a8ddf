/*
 * A focusable popup sized to its content; showPopupWindow toggles it, closing it when open and
 * otherwise showing it below the anchor.
 */
package privebex.cn.electriccharge_privebex.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import privebex.cn.electriccharge_privebex.R;

/**
 * Legend of the map marker icons, shown below a view; a touch outside closes it.
 */
public class HintPopupWindow extends PopupWindow {

    public HintPopupWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_marker_hint, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Older platform versions need a background drawable before an outside touch dismisses a
        // PopupWindow; colour 0 keeps it transparent.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    public void showPopupWindow(View anchor) {
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(anchor);
        }
    }
}
