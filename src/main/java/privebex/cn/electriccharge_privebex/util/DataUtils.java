package privebex.cn.electriccharge_privebex.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 按月份偏移的年月 (0 = this month, -1 = last month ...)
 */
public class DataUtils {

    /** "yyyy-MM", as the order and bill requests send it. */
    public static String getDurationYearMonth(int monthOffset) {
        return format(monthOffset, "yyyy-MM");
    }

    /** "yyyy年MM月", for labels. */
    public static String getDurationYearMonth2(int monthOffset) {
        return format(monthOffset, "yyyy年MM月");
    }

    private static String format(int monthOffset, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, monthOffset);
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }
}
