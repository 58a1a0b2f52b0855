/*
 * Checks TimeUtil's zone-dependent date formatting, parsing and month bounds, its duration and
 * clock strings, and its relative "ago" labels. It also checks that isSameDay compares calendar
 * dates and that date validation rejects out-of-range parts. Each test runs with UTC+8 as the
 * default zone, which the after method restores. The times are seconds, relative to a now taken
 * once per test instance.
 */
package com.aldano.library.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class TimeUtilTest {

    private final TimeZone saved = TimeZone.getDefault();
    /**
     * In seconds, and fixed per instance; JUnit builds a new instance for each test, so offsets
     * like now - 86400 stay consistent within a test.
     */
    private final long now = System.currentTimeMillis() / 1000;

    @Before
    public void shanghai() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void dayLabel() {
        // The day label takes a seconds stamp as a string.
        assertEquals("今天", TimeUtil.getDayLabel("" + now));
        assertEquals("昨天", TimeUtil.getDayLabel("" + (now - 86400)));
        assertEquals("更早", TimeUtil.getDayLabel("" + (now - 2 * 86400)));
    }

    @Test
    public void datesFollowTheDefaultZone() throws Exception {
        // 1700000000 s is 22:13 UTC, which is 06:13 the next day at UTC+8.
        assertEquals("2023-11-15 06:13", TimeUtil.formatDateTime(1700000000));
        // The weekday label begins with a space.
        assertEquals(" 周三", TimeUtil.getWeekdayLabel(1700000000));
        // The result is local midnight: 1699977600 is 16:00 UTC, i.e. 00:00 at UTC+8.
        assertEquals(1699977600, TimeUtil.parseDateToSeconds("2023-11-15"));
        // A zero stamp gives a single space rather than a date.
        assertEquals(" ", TimeUtil.formatDateDashes(0));
        assertEquals("2024-02-01", TimeUtil.getFirstDayOfMonth("2024-02-10", "yyyy-MM-dd"));
        // The year is not a leap year, so February ends on the 28th.
        assertEquals("2023-02-28", TimeUtil.getLastDayOfMonth("2023-02-10", "yyyy-MM-dd"));
        // A pattern that cannot read the built "yyyy-MM-01" used to give 20240101.
        assertEquals("20240229", TimeUtil.getLastDayOfMonth("20240210", "yyyyMMdd"));
    }

    @Test
    public void isSameDayComparesTheDate() throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // One minute after midnight and one minute before the next midnight still fall on the same
        // calendar day.
        assertTrue(TimeUtil.isSameDay(f.parse("2025-12-31 00:01").getTime(), f.parse("2025-12-31 23:59").getTime()));
        // Same week of year (1) and weekday (Wednesday) but a year apart in days: was true.
        assertFalse(TimeUtil.isSameDay(f.parse("2025-01-01 12:00").getTime(), f.parse("2025-12-31 12:00").getTime()));
    }

    @Test
    public void durationsAndClocks() {
        // 3725 = 3600 + 120 + 5, so 01:02:05; under an hour, as with 125 s, the hour part is
        // dropped.
        assertEquals("01:02:05", TimeUtil.formatDuration(3725));
        assertEquals("02:05", TimeUtil.formatDuration(125));
        // The hour is unpadded while minutes and seconds keep two digits.
        assertEquals("1:00:05", TimeUtil.formatSecondsClockPadded(3605));
        // Seconds were unpadded: 1:5, 10:0, 00:5.
        assertEquals("1:05", TimeUtil.formatClock(65));
        assertEquals("10:00", TimeUtil.formatClock(600));
        assertEquals("00:05", TimeUtil.formatClock(5));
    }

    @Test
    public void timerIgnoresHalfHourZones() {
        // This zone is UTC+5:30; a 90-second timer must read 01:30 whatever the zone offset.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        // Was 31:30, the zone's extra half hour.
        assertEquals("01:30", TimeUtil.formatMinuteSecondTimer(90));
    }

    @Test
    public void timeAgoLadder() {
        // The boundary sits at 60 seconds: 59 is 刚刚 and 60 is one minute.
        assertEquals("刚刚", TimeUtil.formatTimeAgoFromNow(now - 59));
        assertEquals("1分钟前", TimeUtil.formatTimeAgoFromNow(now - 60));
        // 95 days count as 3 months and 800 days as 2 years.
        assertEquals("3月前", TimeUtil.formatTimeAgoFromNow(now - 95 * 86400));
        assertEquals("2年前", TimeUtil.formatTimeAgoFromNow(now - 800 * 86400));
        // This variant takes milliseconds and a null context; 7200 s back gives 2 hours.
        assertEquals("2小时前", TimeUtil.formatTimeAgoStar(null, (now - 7200) * 1000));
        // A seconds stamp a little in the future was read as milliseconds: 57年前.
        assertEquals("刚刚", TimeUtil.formatTimeAgoStar(null, now + 100));
    }

    @Test
    public void invalidDates() {
        // Months are 1-based, so 12 is accepted and 13 rejected.
        assertTrue(TimeUtil.isValidDate(2020, 12, 31));
        assertFalse(TimeUtil.isValidDate(2020, 13, 1));
        // Negative months and days were accepted.
        assertFalse(TimeUtil.isValidDate(2020, -3, 5));
        assertFalse(TimeUtil.isValidDate(2020, 3, -5));
    }
}
