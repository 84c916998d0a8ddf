/*
 * An EditText that keeps its caret pinned to the end of the text.
 */
package privebex.cn.electriccharge_privebex.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class LastInputEditText extends EditText{
    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastInputEditText(Context context) {
        super(context);
    }
    /*
            监听光标位置, 将光标移到文本的末端 防止光标移到文本前面
             */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Only a collapsed caret is moved. A range selection is left alone, so text can still be
        // selected for copying.
        if (selStart == selEnd) {
            setSelection(getText().length());
        }
    }
}
