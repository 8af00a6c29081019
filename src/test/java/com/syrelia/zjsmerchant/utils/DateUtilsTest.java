/*
 * Checks timestamp and date formatting. A null timestamp gives empty text, and dates are rendered
 * in the default time zone, which each test pins to Asia/Shanghai so the expected strings hold on
 * any machine.
 */
package com.syrelia.zjsmerchant.utils;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void aMissingTimestampShowsAsEmptyText() {
        assertEquals("", DateUtils.formatTimestamp(DateUtils.FORMAT_DATE, null));
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        assertEquals("2020年01月01日 08时", DateUtils.formatTimestamp(DateUtils.FORMAT_CHINESE_DATE_HOUR, 0L + 1577836800000L));
    }

    @Test
    public void aPickedDateShowsToTheMinute_andIsStoredWithSeconds() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        // 1577836800000 ms is 2020-01-01 00:00 UTC, which is 08:00 in Shanghai. Adding 90061000 ms
        // (1 day, 1 h, 1 min, 1 s) gives 2020-01-02 09:01:01, which the one-argument format shows
        // without seconds.
        Date date = new Date(1577836800000L + 90061000L);
        assertEquals("2020-01-02 09:01", DateUtils.formatDate(date));
        assertEquals("2020-01-02 09:01:01", DateUtils.formatDate(date, DateUtils.FORMAT_DATE_HMS));
    }
}
