/*
 * Makes an EditText that regroups a phone number into 3-4-4 form, with spaces at indexes 3 and 8,
 * on every text change. The static getPhoneText strips the whitespace back out before the number
 * is used. The work happens in onTextChanged; the other TextWatcher methods do nothing.
 */
package privebex.cn.electriccharge_privebex.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 格式化手机号
 */

public class PhoneEditText extends LastInputEditText implements TextWatcher {

    public PhoneEditText(Context context) {
        super(context);
    }


    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        if(s == null || s.length()==0)
            return;
        StringBuilder builder=new StringBuilder();
        for (int i=0;i<s.length();i++) {
            // Spaces anywhere other than indexes 3 and 8 are dropped, and every other character is
            // kept unfiltered.
            if(i!=3&&i!=8&&s.charAt(i)==' '){
                continue;
            }else{
                builder.append(s.charAt(i));
                // Trace for "13812345678": after "1381" the length is 4, so a space goes in before
                // the last digit, giving "138 1". At length 9 the same happens, and the final text
                // is "138 1234 5678".
                if((builder.length()==4||builder.length()==9)&&builder.charAt(builder.length()-1)!=' ') {
                    builder.insert(builder.length() - 1, ' ');
                }
            }
        }
        // setText fires onTextChanged again. The equality check ends that second pass, because the
        // text is then already formatted.
        if(!TextUtils.isEmpty(builder.toString().trim()) && !builder.toString().equals(s.toString())) {
            setText(builder.toString());
            // The cursor always jumps to the end, even when the user edited in the middle.
            setSelection(builder.length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    //去除手机号中的空格
    public static String getPhoneText(String pNumber)   {
        return replaceBlank(pNumber);
    }

    private static String replaceBlank(String str) {
        String dest = "";
        if (str!=null) {
            // Removes every whitespace run, so "138 1234 5678" becomes "13812345678"; null input
            // gives "".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }
}
