// Part of the backend stand-in: its clock, real time plus an offset the tests can advance (charging
// sessions, code expiry and campaign windows follow it). Times are in China Standard Time.
package standin.backend;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Clock {
    public static final TimeZone ZONE = TimeZone.getTimeZone("Asia/Shanghai");
    private long offset;

    public synchronized long now() {
        return System.currentTimeMillis() + offset;
    }

    public synchronized void advance(long millis) {
        offset += millis;
    }

    synchronized void reset() {
        offset = 0;
    }

    /** The time formatted, e.g. format(t, "yyyy-MM-dd HH:mm"). */
    public String format(long millis, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
        f.setTimeZone(ZONE);
        return f.format(new Date(millis));
    }

    /** Minutes since midnight at that time. */
    public int minuteOfDay(long millis) {
        Calendar c = Calendar.getInstance(ZONE, Locale.CHINA);
        c.setTimeInMillis(millis);
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    }
}
