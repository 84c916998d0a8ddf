/*
 * Shows or hides the soft keyboard for an EditText, using the InputMethodManager obtained from the
 * given context.
 */
package privebex.cn.electriccharge_privebex.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtil {
    public static void openKeybord(final EditText editText, final Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        // 切换键盘显示与否状态

        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);

    }

    public static void closeKeybord(final EditText editText, final Context context) {
        // Hiding is tied to the field's window token, with no extra flags.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        //  隐藏软键盘
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

    }

}
