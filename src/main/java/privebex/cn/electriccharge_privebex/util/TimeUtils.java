package privebex.cn.electriccharge_privebex.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化. Times come from the server as epoch milliseconds (number or numeric text); a text
 * that is not a number is taken as already formatted and shown as it is.
 */
public class TimeUtils {

    /** 列表时间 "MM-dd HH:mm" */
    public static String getTimeFormat(Object time) {
        return format(time, "MM-dd HH:mm");
    }

    /** 完整时间 "yyyy-MM-dd HH:mm" */
    public static String getTimeFormatText(Object time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /** "yyyy-MM-dd HH:mm:ss" */
    public static String timedate(String time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    /** The time (ms) of the date text read with the pattern; 0 when it can't be read. */
    public static long strToDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static boolean isThisYear(Object time) {
        return isSame(time, Calendar.YEAR);
    }

    /** In this month of this year. */
    public static boolean isThisMonth(Object time) {
        return isSame(time, Calendar.YEAR) && isSame(time, Calendar.MONTH);
    }

    private static boolean isSame(Object time, int field) {
        Long ms = millis(time);
        if (ms == null) {
            return false;
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(ms);
        return then.get(field) == Calendar.getInstance().get(field);
    }

    private static String format(Object time, String pattern) {
        Long ms = millis(time);
        if (ms == null) {
            return time == null ? "" : time.toString();
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(ms));
    }

    private static Long millis(Object time) {
        if (time instanceof Number) {
            return ((Number) time).longValue();
        }
        try {
            return Long.parseLong(String.valueOf(time).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
