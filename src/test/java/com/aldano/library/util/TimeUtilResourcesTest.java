/*
 * Runs TimeUtil's string-resource based formatters under Robolectric with chosen default time
 * zones, so the expected texts are zone-independent. It also checks that listing dates between two
 * instants keeps one entry per calendar day across both DST changes. The last test builds a custom
 * zone that places the current instant at Sunday noon, to test the weekday wrap in
 * formatElapsedSince.
 */
package com.aldano.library.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilResourcesTest {

    /**
     * Captured when the instance is built and put back after each test, because the tests change
     * the JVM-wide default zone.
     */
    private final TimeZone saved = TimeZone.getDefault();
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void wordingComesFromStrings() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        // 90061 s = 86400 + 3600 + 61, so one day and one hour; the leftover minute and second are
        // not shown.
        assertEquals("1天1小时", TimeUtil.formatDurationText(context, 90061));
        // Instant 0 is 08:00 in a UTC+8 zone.
        assertEquals("1970年1月1日8时0分", TimeUtil.describeDate(context, new Date(0)));
        assertEquals("刚刚", TimeUtil.formatRelativeTime(context, System.currentTimeMillis() - 1000));
        // The boundary falls between the 19th and 20th of January, so these two lines pin both
        // sides of it.
        assertEquals("水瓶座", TimeUtil.getZodiacSign(context, "2000-01-20", "yyyy-MM-dd"));
        assertEquals("摩羯座", TimeUtil.getZodiacSign(context, "2000-01-19", "yyyy-MM-dd"));
    }

    @Test
    public void datesBetweenKeepEachDayAcrossDst() {
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        // 2024-03-09 .. 03-12 (spring forward) lost 03-12; 11-02 .. 11-05 (fall back) listed 11-03 twice.
        assertEquals(Arrays.asList("2024-03-09 周六", "2024-03-10 周日", "2024-03-11 周一", "2024-03-12 周二"),
                TimeUtil.getDatesBetween(1709960400, 1710216000));
        // Both bounds are local midnights, and both end days are listed; the first range contains
        // a 23-hour day and this one a 25-hour day.
        assertEquals(Arrays.asList("2024-11-02 周六", "2024-11-03 周日", "2024-11-04 周一", "2024-11-05 周二"),
                TimeUtil.getDatesBetween(1730520000, 1730782800));
    }

    @Test
    public void elapsedSinceSaturdayOnSundayIsYesterday() {
        // A zone whose offset puts now at Sunday noon; 25 and 49 hours back are Saturday and Friday.
        long now = System.currentTimeMillis();
        // Whole days since the epoch; epoch day 0 was a Thursday, so (day + 4) % 7 is the weekday
        // with Sunday as 0.
        long day = now / 86400000L;
        // day + 7 minus that weekday lands on the next Sunday (a week ahead when today is already
        // Sunday), plus 12 hours for noon UTC.
        long sundayNoon = (day + 7 - (day + 4) % 7) * 86400000L + 43200000L;
        // The offset is at most about seven days in milliseconds, which fits in an int; it makes
        // local time exactly Sunday noon.
        TimeZone.setDefault(new SimpleTimeZone((int) (sundayNoon - now), "SundayNoon"));
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Sunday (0) minus Saturday (6) is -6, which fell through to the month-day format.
        assertEquals("昨天11时", TimeUtil.formatElapsedSince(context, f.format(new Date(now - 25 * 3600000L))));
        // The formatter was created after the zone change, so 49 hours back reads as Friday 11:00,
        // two days before.
        assertEquals("前天11时", TimeUtil.formatElapsedSince(context, f.format(new Date(now - 49 * 3600000L))));
    }
}
