package com.bridenex.kangaroo.han.utils.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** Dates as the screens show them ("yyyy.MM.dd", "yyyy.MM") and their times. */
public class TimeUtils {

    /** The time of a date written in the pattern, in milliseconds; 0 when the text is no such date. */
    public static long dateToStamp(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Yesterday, yyyy.MM.dd. */
    public static String getYesterdayTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return new SimpleDateFormat("yyyy.MM.dd").format(calendar.getTime());
    }

    /** Now, in the pattern. */
    public static String getNowTime(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** A time given in seconds, in the pattern. */
    public static String stampToDate(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    /** The day 30 days before a yyyy.MM.dd date, in the pattern (empty: yyyy.MM.dd). */
    public static String get30DayAgo(String date, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateToStamp(date, "yyyy.MM.dd"));
        calendar.add(Calendar.DAY_OF_MONTH, -30);
        return new SimpleDateFormat(TextUtils.isEmpty(pattern) ? "yyyy.MM.dd" : pattern).format(calendar.getTime());
    }
}
