package com.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and parsing in the app's patterns.
 */
public class DateUtils {
    public static final String shortDatePattern = "yyyy-MM-dd";
    private static final String longDatePattern = "yyyy-MM-dd HH:mm:ss";

    /** The server clock in seconds, from the Date header of the last answer. */
    public static long serverTimeSeconds;

    public static String date2Str(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String date2Str(Calendar calendar, String pattern) {
        return date2Str(calendar.getTime(), pattern);
    }

    /** Null when the text doesn't match the pattern. */
    public static Calendar str2Calendar(String text, String pattern) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(text));
            return calendar;
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static int getYear(Date date) {
        return field(date, Calendar.YEAR);
    }

    /** 0-based, as Calendar.set takes it. */
    public static int getMonth(Date date) {
        return field(date, Calendar.MONTH);
    }

    public static int getDay(Date date) {
        return field(date, Calendar.DAY_OF_MONTH);
    }

    private static int field(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }

    /** Chat time label: the time today, "昨天" yesterday, the date this year, else the full date. */
    public static String getTimeStringAutoShort2(Date date, boolean showTime) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String time = showTime ? " HH:mm" : "";
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            return date2Str(date, "yyyy-MM-dd" + time);
        }
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return date2Str(date, "HH:mm");
        }
        if (days == 1) {
            return "昨天" + date2Str(date, time);
        }
        return date2Str(date, "MM-dd" + time);
    }

    /** "mm:ss", or "HH:mm:ss" from one hour on. */
    public static String tranHMS(int seconds) {
        int h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    public static Date parse(String text) throws ParseException {
        return new SimpleDateFormat(longDatePattern, Locale.CHINA).parse(text);
    }

    public static long getMillis(Date date) {
        return date.getTime();
    }
}
