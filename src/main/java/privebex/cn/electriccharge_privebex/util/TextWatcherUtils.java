package privebex.cn.electriccharge_privebex.util;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.interf.IEditTextInputListener;

/**
 * 输入监听
 */
public class TextWatcherUtils {
    private static IEditTextInputListener textInputListener;

    /** The button is active (blue, clickable) while the field holds text, grey otherwise. */
    public static void watcheLoginText(Context context, TextView editText, final View button) {
        editText.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                setActive(button, s.length() > 0);
            }
        });
    }

    /**
     * As watcheLoginText; a code field (isCode) is complete with any text, a phone field with
     * 11 digits (spaces ignored).
     */
    public static void watcheText(Context context, TextView editText, final View button, final boolean isCode) {
        editText.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().replace(" ", "");
                setActive(button, isCode ? text.length() > 0 : StringUtils.is11Number(text));
            }
        });
    }

    /** The cover over the submit button shows while the field is empty. */
    public static void watcheText2(Context context, EditText editText, final ImageView cover) {
        checkTextInput(context, editText, cover);
    }

    /** The cover over the submit button shows while the field is empty. */
    public static void checkTextInput(Context context, EditText editText, final ImageView cover) {
        editText.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                cover.setVisibility(s.toString().trim().length() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /** Limits the field to maxLength characters and shows "count/maxLength" in countView. */
    public static void customerCarMessage(Context context, EditText editText, final TextView countView, final int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        countView.setText(editText.length() + "/" + maxLength);
        editText.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                countView.setText(s.length() + "/" + maxLength);
            }
        });
    }

    /** Each edit of the field goes to the listener set with setTextInputListener. */
    public static void getEditInput(EditText editText) {
        editText.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (textInputListener != null) {
                    textInputListener.textChange(s.toString());
                }
            }
        });
    }

    public static void setTextInputListener(IEditTextInputListener listener) {
        textInputListener = listener;
    }

    private static void setActive(View button, boolean active) {
        button.setClickable(active);
        button.setFocusable(active);
        button.setBackgroundResource(active ? R.drawable.bg_corg_blue : R.drawable.bg_corg_gray);
    }

    private abstract static class SimpleWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
