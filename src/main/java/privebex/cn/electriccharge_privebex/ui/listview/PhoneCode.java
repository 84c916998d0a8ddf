/*
 * Seven-slot code entry widget: a hidden EditText receives each keystroke, the text is moved into
 * the codes list, and the field is cleared again. Seven TextViews then show the list, and seven
 * underline views mark the next slot. The delete key removes the last entry. After every change,
 * showCode refreshes the text, recolours the underlines and reports to the optional
 * OnInputListener. The listener gets the joined code once all seven slots are filled, and a plain
 * notice otherwise. showSoftInput opens the keyboard on the hidden field after a short delay.
 */
package privebex.cn.electriccharge_privebex.ui.listview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import privebex.cn.electriccharge_privebex.R;

/**
 * Inflates view_phone_code into itself, so the slot views become children of this RelativeLayout.
 */
public class PhoneCode extends RelativeLayout {

    private TextView tv_code1;
    private TextView tv_code2;
    private TextView tv_code3;
    private TextView tv_code4;
    private TextView tv_code5;
    private TextView tv_code6;
    private TextView tv_code7;
    private EditText et_code;

    /**
     * Entered characters in order, one entry per slot; the text watcher and the delete handler
     * keep it between 0 and 7 entries.
     */
    private List<String> codes = new ArrayList<>();
    /**
     * Underline views for slots one to seven, recoloured by setColor.
     */
    private View v1;
    private View v2;
    private View v3;
    private View v4;
    private View v5;
    private View v6;
    private View v7;

    private Context context;

    private OnInputListener onInputListener;

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    /**
     * Fetched in loadView and used only by showSoftInput.
     */
    private InputMethodManager imm;

    public PhoneCode(Context context) {
        super(context);
        this.context = context;
        loadView();
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        loadView();
    }

    /**
     * Both constructors end here: the input service is fetched, the layout is inflated with this
     * as root and attached, and the listeners are wired, so every field is set before any input
     * arrives.
     */
    private void loadView() {
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        View view = LayoutInflater.from(context).inflate(R.layout.view_phone_code, this);
        initView(view);
        initEvent();
    }

    private void initView(View view) {
        tv_code1 = (TextView) view.findViewById(R.id.tv_code1);
        tv_code2 = (TextView) view.findViewById(R.id.tv_code2);
        tv_code3 = (TextView) view.findViewById(R.id.tv_code3);
        tv_code4 = (TextView) view.findViewById(R.id.tv_code4);
        tv_code5 = (TextView) view.findViewById(R.id.tv_code5);
        tv_code6 = (TextView) view.findViewById(R.id.tv_code6);
        tv_code7 = (TextView) view.findViewById(R.id.tv_code7);
        et_code = (EditText) view.findViewById(R.id.et_code);

        v1 = view.findViewById(R.id.v1);
        v2 = view.findViewById(R.id.v2);
        v3 = view.findViewById(R.id.v3);
        v4 = view.findViewById(R.id.v4);
        v5 = view.findViewById(R.id.v5);
        v6 = view.findViewById(R.id.v6);
        v7 = view.findViewById(R.id.v7);
    }

    /**
     * 输入事件监听
     */
    private void initEvent() {
        // Each change is taken as one entry: whatever text is present, usually one typed
        // character, becomes the next slot, and the field is emptied.
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field below fires afterTextChanged again with empty text; this
                // check makes that second call do nothing.
                if (editable != null && editable.length() > 0) {
                    et_code.setText("");
                    // Once seven entries exist, further input is still cleared from the field but
                    // dropped.
                    if (codes.size() < 7) {
                        // A paste of several characters is stored as one entry, so it fills one
                        // slot, not several.
                        codes.add(editable.toString());
                        showCode();
                    }
                }
            }
        });

        // The field itself is kept empty, so the text watcher cannot see a deletion; the delete
        // key is caught here instead.
        et_code.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_DEL) {
                    // Only the key-down half removes an entry, so one press removes one slot; with
                    // an empty list the key is not consumed and false is returned.
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && codes.size() > 0) {
                        codes.remove(codes.size() - 1);
                        showCode();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * 显示codes
     */
    private void showCode() {
        // Slots past the end of the list get an empty string, so removed entries disappear from
        // their TextViews; e.g. with three entries, slots four to seven are blanked.
        String first = "";
        String second = "";
        String third = "";
        String fourth = "";
        String five = "";
        String six = "";
        String seven = "";
        if (codes.size() >= 1) {
            first = codes.get(0);
        }
        if (codes.size() >= 2) {
            second = codes.get(1);
        }
        if (codes.size() >= 3) {
            third = codes.get(2);
        }
        if (codes.size() >= 4) {
            fourth = codes.get(3);
        }
        if (codes.size() >= 5) {
            five = codes.get(4);
        }
        if (codes.size() >= 6) {
            six = codes.get(5);
        }
        if (codes.size() >= 7) {
            seven = codes.get(6);
        }

        tv_code1.setText(first);
        tv_code2.setText(second);
        tv_code3.setText(third);
        tv_code4.setText(fourth);
        tv_code5.setText(five);
        tv_code6.setText(six);
        tv_code7.setText(seven);

        // Colours and the callback follow every add and every delete, so the listener also hears
        // about deletions.
        setColor();
        callBack();
    }

    /**
     * Marks the slot that takes the next entry: all underlines go gray, then the one at index
     * codes.size() turns to the primary colour; e.g. with two entries, v3 is highlighted. With six
     * or seven entries v7 stays highlighted, because there is no eighth underline.
     */
    private void setColor() {
        int gray = Color.parseColor("#999999");
        int orange = ContextCompat.getColor(context, R.color.colorPrimary);
        v1.setBackgroundColor(gray);
        v2.setBackgroundColor(gray);
        v3.setBackgroundColor(gray);
        v4.setBackgroundColor(gray);
        v5.setBackgroundColor(gray);
        v6.setBackgroundColor(gray);
        v7.setBackgroundColor(gray);
        if (codes.size() == 0) {
            v1.setBackgroundColor(orange);
        }
        if (codes.size() == 1) {
            v2.setBackgroundColor(orange);
        }

        if (codes.size() == 2) {
            v3.setBackgroundColor(orange);
        }
        if (codes.size() == 3) {
            v4.setBackgroundColor(orange);
        }

        if (codes.size() == 4) {
            v5.setBackgroundColor(orange);
        }
        if (codes.size() == 5) {
            v6.setBackgroundColor(orange);
        }
        if (codes.size() >= 6) {
            v7.setBackgroundColor(orange);
        }
    }

    /**
     * With no listener set, nothing is reported. Exactly seven entries sends the joined code to
     * onSucess; any other count, including a delete from a full code, calls onInput.
     */
    private void callBack() {
        if (onInputListener == null) return;
        if (codes.size() == 7) {
            onInputListener.onSucess(getPhoneCode());
        } else {
            onInputListener.onInput();
        }
    }

    /**
     * 唤起输入法
     */
    public void showSoftInput() {
        // The request is posted on the EditText with a 200 ms delay, so it runs later on the UI
        // thread; it is skipped if the input service or the field is missing.
        if (imm != null && et_code != null) {
            et_code.postDelayed(new Runnable() {
                @Override
                public void run() {
                    imm.showSoftInput(et_code, 0);
                }
            }, 200);
        }
    }

    /**
     * Joins the entries in slot order; returns an empty string when nothing is entered and a
     * shorter string while incomplete.
     */
    public String getPhoneCode() {
        StringBuilder sb = new StringBuilder();
        for (String code : codes) {
            sb.append(code);
        }
        return sb.toString();
    }


    /**
     * Receiver for PhoneCode progress: onSucess gets the full seven-entry code, and onInput is
     * called after every other change.
     */
    public interface OnInputListener {
        public void onSucess(String code);

        public void onInput();
    }


}
