/*
 * Formats and parses times with SimpleDateFormat in the device's time zone and default locale,
 * except one method that forces English. Millisecond and second timestamps are turned into fixed
 * patterns. Date strings go back into timestamps or get shifted by days. Parse failures are caught
 * and give 0, an empty string or the input itself, but malformed number strings are not caught.
 */
package com.pelberen.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化与转换。long 型时间均为毫秒，另有说明的除外；时区为本机时区。
 */
public class DateUtil {

    private static final String YMD = "yyyy-MM-dd";
    private static final String YMD_HMS = "yyyy-MM-dd HH:mm:ss";

    /**
     * Builds a new formatter on every call because SimpleDateFormat is not thread-safe, which lets
     * callers on any thread share these methods.
     */
    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 按 pattern 格式化毫秒时间
     *
     * @param offsetHours 加到时间上的小时数，0 为不偏移
     */
    public static String convertTime(long millis, String pattern, int offsetHours) {
        // The long constant keeps the multiplication in long arithmetic. For example, an offset of
        // 8 adds 28,800,000 ms.
        return format(millis + offsetHours * 3600000L, pattern);
    }

    /**
     * 毫秒 → yyyy-MM-dd HH:mm:ss
     */
    public static String format2yyMMddHHmmss(long millis) {
        return format(millis, YMD_HMS);
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String format2yyMMddHHmmss() {
        return format2yyMMddHHmmss(System.currentTimeMillis());
    }

    /**
     * 秒级时间戳字符串 → HH:mm:ss
     */
    public static String getTimeByTimestamp(String seconds) {
        // Long.parseLong throws NumberFormatException on a non-numeric or null string, and this
        // method doesn't catch it.
        return format(Long.parseLong(seconds) * 1000, "HH:mm:ss");
    }

    /**
     * 秒级时间戳字符串 → yyyy-MM-dd HH:mm:ss
     */
    public static String getTimeByTimestamp2(String seconds) {
        return format(Long.parseLong(seconds) * 1000, YMD_HMS);
    }

    /**
     * yyyy-MM-dd HH:mm:ss → 秒级时间戳，解析失败为 0
     */
    public static long dateToStamp2(String date) {
        try {
            // Integer division drops the milliseconds. A time ending in .999 s gives the same
            // second as one ending in .000 s.
            return new SimpleDateFormat(YMD_HMS, Locale.getDefault()).parse(date).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * yyyy-MM-dd（月、日可为一位）当天零点 → 毫秒时间戳字符串，解析失败为空串
     */
    public static String dateToStamp(String date) {
        try {
            // The default lenient parsing is what lets one-digit months and days through.
            return String.valueOf(new SimpleDateFormat(YMD, Locale.getDefault()).parse(date).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * yyyy-MM-dd 加 days 天，返回 yyyy-MM-dd；解析失败时原样返回
     */
    public static String addDay(String date, int days) {
        SimpleDateFormat sdf = new SimpleDateFormat(YMD, Locale.getDefault());
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sdf.parse(date));
            // Calendar carries any overflow into the month and year. Adding 1 to the last day of a
            // month gives the first of the next, and a negative days value counts backwards.
            calendar.add(Calendar.DAY_OF_MONTH, days);
            return sdf.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
    }

    /**
     * 毫秒 → HH:mm
     */
    public static String format2HHmm(float millis) {
        // The cast drops the fraction of a millisecond before formatting.
        return format((long) millis, "HH:mm");
    }

    /**
     * 今天 yyyy-MM-dd
     */
    public static String getCurrentDate() {
        return format(System.currentTimeMillis(), YMD);
    }

    /**
     * 毫秒 → MM-dd
     */
    public static String convert2MMdd(long millis) {
        return format(millis, "MM-dd");
    }

    /**
     * 毫秒 → MM-dd HH:mm:ss
     */
    public static String convert2MMddHHmmss(long millis) {
        return format(millis, "MM-dd HH:mm:ss");
    }

    /**
     * 日期 yyyy-MM-dd，英文区域（数字不随本机语言变化）
     */
    public static String getTimeYYYYMMDDEN(Date date) {
        return new SimpleDateFormat(YMD, Locale.ENGLISH).format(date);
    }
}
