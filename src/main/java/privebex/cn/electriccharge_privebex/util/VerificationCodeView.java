/*
 * A LinearLayout holding one EditText created in code, limited to digits and six characters. Its
 * text watcher is the only source of callbacks. The listener is read on each change, so it can be
 * set at any time.
 */
package privebex.cn.electriccharge_privebex.util;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 短信验证码输入框（6 位数字）。每次输入变化回调：有无内容（onHasData/onNoData），
 * 输满 6 位回调 onComplete，否则 onNoComplete
 */
public class VerificationCodeView extends LinearLayout {
    public interface OnCodeFinishListener {
        void onComplete(String content);

        void onNoComplete();

        void onNoData();

        void onHasData();
    }

    private static final int CODE_LENGTH = 6;
    private final EditText editText;
    private OnCodeFinishListener onCodeFinishListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter blocks a seventh character, so the text never exceeds CODE_LENGTH and
        // onComplete fires only at exactly six digits.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setGravity(Gravity.CENTER);
        // Letter spacing is measured in ems; 1 adds a full character width between digits.
        editText.setLetterSpacing(1f);
        editText.setHint("请输入验证码");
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
                // Until a listener is set, edits change the text but report nothing.
                if (onCodeFinishListener == null) {
                    return;
                }
                // Both checks run on every change, so each edit gives exactly two callbacks. For
                // example, typing the sixth digit gives onHasData then onComplete, and clearing
                // the field gives onNoData then onNoComplete.
                if (s.length() == 0) {
                    onCodeFinishListener.onNoData();
                } else {
                    onCodeFinishListener.onHasData();
                }
                if (s.length() == CODE_LENGTH) {
                    onCodeFinishListener.onComplete(s.toString());
                } else {
                    onCodeFinishListener.onNoComplete();
                }
            }
        });
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.onCodeFinishListener = listener;
    }
}
