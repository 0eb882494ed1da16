/*
 * Converts between epoch milliseconds and the fixed date and date-time texts in the default time
 * zone, and formats durations. A new SimpleDateFormat is made on every call, so no formatter is
 * shared between threads. The methods that parse text swallow bad input: formatDate hands the text
 * back, parseTime gives 0.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间格式化
 */
public class DateUtils {

    public static final String DATE = "yyyy-MM-dd";
    public static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    public static String formatDate(long millis) {
        return new SimpleDateFormat(DATE, Locale.CHINA).format(new Date(millis));
    }

    /**
     * A server time such as "2024-05-01 12:30:00" gives "2024-05-01"; text that does not parse is
     * returned as it is.
     */
    public static String formatDate(String time) {
        try {
            // Null, or text in another pattern, throws, and the catch returns the input unchanged.
            return formatDate(new SimpleDateFormat(DATE_TIME, Locale.CHINA).parse(time).getTime());
        } catch (Exception e) {
            return time;
        }
    }

    public static String formatTime(long millis) {
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" to epoch milliseconds; 0 when the text does not parse.
     */
    public static long parseTime(String time) {
        try {
            return new SimpleDateFormat(DATE_TIME, Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String today() {
        return formatDate(System.currentTimeMillis());
    }

    public static String getCurrentTime() {
        return formatTime(System.currentTimeMillis());
    }

    /**
     * Milliseconds as "mm:ss", or "HH:mm:ss" from one hour on: 75000 gives "01:15".
     */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            // For 3725000 ms: 3725 s gives 1 hour, 3725 % 3600 / 60 = 2 minutes and 5 seconds, so
            // "01:02:05".
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        }
        // Partial seconds are dropped: 1999 ms gives "00:01".
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
