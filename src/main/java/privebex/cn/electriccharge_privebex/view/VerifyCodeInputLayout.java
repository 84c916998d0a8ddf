/*
 * Wraps one EditText limited to seven characters, which its filter upper-cases, and reports each
 * change of the text to a single listener. setDefaultCarNum fills the field from a stored number
 * without its first character.
 */
package privebex.cn.electriccharge_privebex.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 车牌号（省份简称之后的 7 位）输入框。每次输入变化都把当前内容交给 onComplete，再回调 onCheckButtonEnbled，
 * 由页面判断车牌是否完整
 */
public class VerifyCodeInputLayout extends LinearLayout {
    public interface OnCompleteListener {
        void onComplete(String content);

        void onCheckButtonEnbled();
    }

    private static final int CODE_LENGTH = 7;
    private final EditText editText;
    private OnCompleteListener onCompleteListener;

    public VerifyCodeInputLayout(Context context) {
        this(context, null);
    }

    public VerifyCodeInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        // TextView applies these filters to text set in code too, so a stored value longer than
        // seven characters after the first is cut to seven.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH), new InputFilter.AllCaps()});
        editText.setLetterSpacing(0.5f);
        editText.setHint("请输入车牌号");
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also fires for setText, so setDefaultCarNum called after the listener is set
                // triggers both callbacks. With no listener, changes are dropped.
                if (onCompleteListener != null) {
                    onCompleteListener.onComplete(s.toString());
                    onCompleteListener.onCheckButtonEnbled();
                }
            }
        });
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.onCompleteListener = listener;
    }

    /** 显示已保存的车牌号（第一个字是省份，由页面另外显示，这里只填其后的部分） */
    public void setDefaultCarNum(String carNum) {
        // "XAB1234" becomes "AB1234". A null or one-character value clears the field.
        editText.setText(carNum != null && carNum.length() > 1 ? carNum.substring(1) : "");
    }
}
