/*
 * Tells the one static listener, after any edit of any watched EditText, whether all watched
 * fields now hold non-blank text. The listener is stored once for the whole class, so every
 * textChangeListener built here reports to the last one set. If it is null when the user types,
 * that edit is not reported, so set it before then.
 */
package privebex.cn.electriccharge_privebex.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import privebex.cn.electriccharge_privebex.interf.IEditTextChangeListener;

/**
 * 发票提交按钮 (右): tells the listener whether every watched field holds text,
 * after each edit of any of them.
 */
public class WorksSizeCheckRightUtil {
    /**
     * Shared by all instances; a null value silences every watcher built by this class.
     */
    static IEditTextChangeListener mChangeListener;

    public static void setChangeListener(IEditTextChangeListener changeListener) {
        mChangeListener = changeListener;
    }

    public static class textChangeListener {
        private final Button button;
        private EditText[] editTexts;

        public textChangeListener(Button button) {
            this.button = button;
        }

        /**
         * One watcher is attached to each field. Calling this again swaps the checked array, but
         * the watchers added earlier remain on their fields.
         */
        public textChangeListener addAllEditText(EditText... editTexts) {
            this.editTexts = editTexts;
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (mChangeListener != null) {
                        mChangeListener.textChange(allFilled());
                    }
                }
            };
            for (EditText editText : editTexts) {
                editText.addTextChangedListener(watcher);
            }
            return this;
        }

        private boolean allFilled() {
            for (EditText editText : editTexts) {
                // A field of only whitespace counts as empty after trim. With zero fields the loop
                // never runs and the result is true.
                if (editText.getText().toString().trim().isEmpty()) {
                    return false;
                }
            }
            return true;
        }
    }
}
