/*
 * Date format pattern constants plus helpers that format timestamps and Date objects with them.
 * Each helper builds a new SimpleDateFormat in the default locale and time zone, so no formatter
 * instance is shared between calls or threads.
 */
package com.syrelia.zjsmerchant.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式化工具
 */

public class DateUtils {
    public static final String FORMAT_DATE = "yyyy-MM-dd";
    public static final String FORMAT_DATE_HM = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_DATE_HMS = "yyyy-MM-dd HH:mm:ss";

    public static final String FORMAT_CHINESE_DATE = "yyyy年MM月dd日";
    public static final String FORMAT_CHINESE_DATE_HM = "yyyy年MM月dd日 HH:mm";
    public static final String FORMAT_CHINESE_DATE_HMS = "yyyy年MM月dd日 HH:mm:ss";
    public static final String FORMAT_CHINESE_DATE_HOUR = "yyyy年MM月dd日 HH时";
    public static final String FORMAT_MONTH_DAY = "MM月dd日";
    public static final String FORMAT_MONTH_DAY_HM = "MM月dd日 HH:mm";
    public static final String FORMAT_CHINESE_YEAR_MONTH = "yyyy年MM月";

    /**
     * 按格式输出时间戳，为null时返回空串
     * @param format
     * @param millisecond
     */
    public static String formatTimestamp(String format, Long millisecond) {
        // A null timestamp returns "" rather than throwing. Any other value is read as
        // milliseconds since the epoch.
        if (millisecond != null) {
            return new SimpleDateFormat(format).format(new Date(millisecond));
        } else {
            return "";
        }
    }

    /**
     * @return 当前时间，格式为yyyyMMddHHmmss
     */
    public static String getCurrentTimeString() {
        // The result is a 14-character string from year to second with no separators.
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
    }

    /**
     * yyyy年MM月dd日 HH时
     * @param date
     */
    public static String formatChineseDateHour(Date date) {
        // Uses the FORMAT_CHINESE_DATE_HOUR pattern, which shows the date plus the hour only.
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_CHINESE_DATE_HOUR);
        return format.format(date);
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String formatDate(Date date) {
        // Uses FORMAT_DATE_HM by delegating to the two-argument overload.
        return formatDate(date, FORMAT_DATE_HM);
    }

    /**
     * format must be a valid SimpleDateFormat pattern, such as one of the constants above.
     */
    public static String formatDate(Date date, String format){
        SimpleDateFormat mySimpleDateFormat = new SimpleDateFormat(format);
        return mySimpleDateFormat.format(date);
    }



}
