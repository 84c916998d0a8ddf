package privebex.cn.electriccharge_privebex.util;

import android.content.Context;
import android.graphics.Paint;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /** 11 位手机号 (starts with 1). */
    public static boolean is11Number(String str) {
        return str != null && str.matches("1[0-9]{10}");
    }

    /** 半角长度: a character outside ASCII (e.g. 汉字) counts 2. */
    public static int getStrLength(String str) {
        if (str == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < str.length(); i++) {
            length += str.charAt(i) > 0x7f ? 2 : 1;
        }
        return length;
    }

    /** The longest prefix whose 半角长度 (see getStrLength) is at most length. */
    public static String substring(String str, int length) {
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            count += str.charAt(i) > 0x7f ? 2 : 1;
            if (count > length) {
                return str.substring(0, i);
            }
        }
        return str;
    }

    /** 半角转全角, so mixed Chinese/ASCII text wraps evenly in a TextView. */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == ' ') {
                c[i] = '\u3000';
            } else if (c[i] > 32 && c[i] < 127) {
                c[i] = (char) (c[i] + 65248);
            }
        }
        return new String(c);
    }

    /** Width of text drawn at textSize, in the same unit as textSize (dp when given in dp). */
    public static float getTextWidth(Context context, String text, int textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        return paint.measureText(text);
    }
}
