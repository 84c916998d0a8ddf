/*
 * An InputFilter for money amounts. It builds the text the edit would produce and accepts the edit
 * (null) only if that text fits the amount pattern and does not exceed MAX_VALUE. Otherwise it
 * drops the typed characters ("").
 */
package privebex.cn.electriccharge_privebex.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入: digits with at most one point and two decimals, no leading zeros, up to 100000.
 */
public class CashierInputFilter implements InputFilter {
    private static final double MAX_VALUE = 100000;
    private static final int DECIMALS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The text as it would read after the edit. For example, dest "12.3" with "4" typed at the
        // end gives "12.34".
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // Deleting everything is always allowed.
        if (result.isEmpty()) {
            return null;
        }
        // Rejects "05", "1.234" and "1..2", and accepts "0", "0.", "12" and "12.34".
        if (!result.matches("(0|[1-9][0-9]*)(\\.[0-9]{0," + DECIMALS + "})?")) {
            return "";
        }
        // A trailing point is read as ".0", so "100000." counts as 100000 and passes, while
        // "100000.01" is dropped.
        return Double.parseDouble(result.endsWith(".") ? result + "0" : result) > MAX_VALUE ? "" : null;
    }
}
