/*
 * Formats the current date and time in the default time zone, parses yyyy-MM-dd text, and counts
 * calendar days between two Dates. getGapCount first cuts both dates back to local midnight
 * through dayStart, so the hour of day does not change the count.
 */
package com.galnera.mobile.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    private static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * 当前日期，如 2017-07-15
     */
    public static String getDateForCurrent() {
        // A fresh SimpleDateFormat per call, because that class keeps mutable state and is not
        // meant to be shared across threads.
        return new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).format(new Date());
    }

    /**
     * 当前时间，如 08:30:15
     */
    public static String getCurrTime() {
        return new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * 把 yyyy-MM-dd 转为日期；格式不对时返回 null
     */
    public static Date ConverStringToDate(String date) {
        try {
            // Parsing reads from the start of the string and need not consume all of it, so text
            // after the date is not checked.
            return new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 两个日期相隔的天数（按日历日计，end 晚于 start 为正）
     */
    public static int getGapCount(Date startDate, Date endDate) {
        // Integer division by a 24-hour day. 23:00 on one day against 01:00 the next gives 1, not
        // 0, and an end before the start gives a negative count.
        return (int) ((dayStart(endDate) - dayStart(startDate)) / (24L * 60 * 60 * 1000));
    }

    /**
     * Returns the millisecond time of 00:00:00.000 on the date's day, in the default time zone and
     * calendar.
     */
    private static long dayStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
