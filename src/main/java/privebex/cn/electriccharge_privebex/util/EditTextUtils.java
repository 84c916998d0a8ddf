package privebex.cn.electriccharge_privebex.util;

import android.widget.EditText;

/**
 * 输入框设置
 */
public class EditTextUtils {

    /** 禁止编辑: the field takes no focus and no input. */
    public static void setNoEdit(EditText editText) {
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setCursorVisible(false);
        editText.setKeyListener(null);
    }
}
