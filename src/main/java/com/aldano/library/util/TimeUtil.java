/*
 * Converts millisecond and second timestamps, Date, Calendar and java.sql time types into display
 * strings and back: clock-style durations, fixed-pattern dates, and relative labels such as
 * "minutes ago", some of them built from Android string resources read through a Context. Every
 * member is static; most methods build a fresh SimpleDateFormat or Calendar per call in the
 * device's default time zone, while formatMinuteSecondTimer formats in UTC. A few helpers feed the
 * others: getDatesBetween calls formatDateWithDayLabel, which calls formatDateOnly and
 * getWeekdayLabel; getLastDayOfMonth goes through getFirstDayOfMonth, parseDate and formatDate;
 * getZodiacSign goes through parseDate. Units differ from method to method (milliseconds or
 * seconds), so check each method's parameter before calling it. The shared state is the public
 * static calendar field and the per-thread yyyy-MM-dd formatter that isToday reads.
 */
package com.aldano.library.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.aldano.library.R;
import com.aldano.library.log.AppLogger;

import java.sql.Time;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Declared abstract, so it cannot be instantiated directly; all of its fields and methods are
 * static and are called on the class itself.
 */
public abstract class TimeUtil {

    /**
     * 86,400,000; the product is computed in int arithmetic and fits without overflow.
     * getDatesBetween, getTimeRangeLabel and formatElapsedSince all measure whole days with it.
     */
    private static final long MILLIS_PER_DAY = 1000 * 60 * 60 * 24;
    /**
     * SimpleDateFormat keeps mutable state and is not safe to share between threads, so each
     * thread lazily gets its own instance on its first get() call; isToday is the only reader.
     */
    private static final ThreadLocal<SimpleDateFormat> dayFormatCache = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

    /**
     * 毫秒数格式化为 分:秒（秒补零），0 时返回 0:00
     *
     * @param millis 单位是毫秒
     */
    public static String formatPlayTime(int millis) {
        // Zero short-circuits to "0:00". Minutes are neither padded nor wrapped at 60, so
        // 3,725,000 ms gives 62 minutes and 5 seconds, "62:05".
        if (millis != 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(millis / 60000);
            sb.append(":");
            // The remainder is the milliseconds inside the current minute, truncated to whole
            // seconds, so 61,999 ms gives 1 second.
            int seconds = millis % 60000 / 1000;
            // Pads a single-digit second to two digits, so 65,000 ms becomes "1:05" rather than
            // "1:5".
            if (seconds < 10) {
                sb.append("0" + seconds);
            } else {
                sb.append(seconds);
            }
            return sb.toString();
        }
        return "0:00";
    }

    /**
     * 指定格式化日期及时间数据
     *
     * @param date    毫秒数
     * @param pattern 格式
     */
    public static String formatWithPattern(long date, String pattern) {
        Date d = new Date();
        d.setTime(date);
        // A new formatter per call in the default time zone; a pattern that SimpleDateFormat
        // rejects throws IllegalArgumentException here.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(d);
    }

    /**
     * 将时间格式化输出易于人阅读的文字<br>
     * 1. 同一分钟内发生的事件： “刚刚”<br/>
     * 2. 在某一个小时内发生的事件：“***分钟前” <br/>
     * 3. 在同一个自然日内发生的事件：“**小时前”<br/>
     * 4. 在同一间自然年内发生的事件：月日时分<br>
     * 5. 在不同自然年中发生的事件：年月日<br>
     *
     * @param context        当前文本关联UI上下文对象
     * @param calendarMillis 单位是毫秒的数据
     */
    public static String formatRelativeTime(Context context, long calendarMillis) {
        StringBuilder stringBuilder = new StringBuilder();
        Date dateNow = new Date();
        Date date = new Date(calendarMillis);

        // Positive for past times. A time later today gives a negative difference, which is under
        // one minute and therefore returns the "just now" text.
        long timeDiff = dateNow.getTime() - calendarMillis;
        // Date.getYear is year minus 1900 in the local zone; only the equality matters here, so
        // the offset cancels out.
        if (dateNow.getYear() == date.getYear()) {   //同一个自然年度之内
            // Day-of-year is compared only after the years match, so together they identify the
            // same local calendar day.
            if (getDayOfYear(dateNow) == getDayOfYear(date)) {   // 同一个自然日之内的判断
                if (timeDiff < 1 * 60 * 1000) { // 同一分钟之内的情况
                    stringBuilder.append(context.getString(R.string.timeutil_text_just));
                    return stringBuilder.toString();
                } else if (timeDiff < 1 * 60 * 60 * 1000) { // 同一小时之内的情况
                    // Whole minutes, truncated: a difference of 150,000 ms gives "2" followed by
                    // the minutes-ago text.
                    stringBuilder.append(timeDiff / 1000 / 60).append(context.getString(R.string.timeutil_text_minutes_ago1));
                    return stringBuilder.toString();
                } else {
                    // Hours are truncated, so 3 hours 59 minutes shows as 3; this branch is
                    // reached only for earlier times on the same local day.
                    stringBuilder.append((int) (timeDiff / 1000 / 60 / 60)).append(context.getString(R.string.timeutil_text_hour_ago));
                    return stringBuilder.toString();
                }
            } else {   // 不同自然日之间的情况
                // Any earlier day in the same year is shown as an absolute date and time, using
                // the pattern held in the string resource.
                SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.timeutil_text_month_day_hour_mm1));
                return sdf.format(date);
            }
        } else { // 不同的自然年之际的差异情况
            // Times in a different year, past or future, fall here and show only the year, month
            // and day from the resource pattern.
            SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.pickimagedialog_text_year_moon_day1));
            return sdf.format(date);
        }
    }

    /**
     * 分秒格式化为 1'40"
     *
     * @param seconds 单位秒的时间
     */
    public static String formatMinuteSecondQuotes(int seconds) {
        // Neither part is padded: 100 gives 1'40" and 65 gives 1'5".
        int mSeconds = seconds % 60;
        int mMinutes = seconds / 60;

        return mMinutes + "'" + mSeconds + "\"";
    }

    /**
     * 对于字符时钟的相关格式化输出
     *
     * @param second 输入单位是秒的数据
     */
    public static String formatClock(int second) {
        int seconds = second % 60;
        int minutes = second / 60;
        // Only a zero minute count is written as "00"; otherwise minutes are unpadded and not
        // wrapped at 60, so 45 gives "00:45", 65 gives "1:05" and 3725 gives "62:05".
        if (minutes == 0) {
            return "00:" + (seconds < 10 ? "0" + seconds : seconds);
        } else {
            return minutes + ":" + (seconds < 10 ? "0" + seconds : seconds);
        }
    }

    /**
     * 将秒数格式化为 时:分'秒'' 的格式字符串，不足一小时时省略小时
     *
     * @param seconds 输入的单位是秒数
     */
    public static String formatHourMinuteSecond(int seconds) {
        // h is whole hours, d is the minutes within the hour and s the seconds within the minute;
        // 3725 gives h=1, d=2, s=5, so the result is "1:02'05''".
        int h = seconds / 3600;
        int d = seconds % 3600 / 60;
        int s = seconds % 60;
        StringBuilder sb = new StringBuilder();
        if (h != 0) {
            sb.append(h).append(":");
        }
        // A zero minute part is written as "00'" only when there are hours; with no hours the
        // minute part is dropped, so 45 gives "45''" while 3605 gives "1:00'05''".
        if (d == 0) {
            if (h != 0) {
                sb.append("00'");
            }
        } else {
            sb.append(d < 10 ? "0" + d : d).append("'");
        }
        // A zero second part is always written, so 60 gives "01'00''".
        if (s == 0) {
            sb.append("00''");
        } else {
            sb.append(s < 10 ? "0" + s : s).append("''");
        }
        return sb.toString();
    }

    /**
     * 年月日样式
     *
     * @param date 单位是毫秒
     */
    public static String formatChineseDate(long date) {
        Date d = new Date(date);
        // A Chinese year-month-day pattern with zero-padded month and day, in the default zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        String dateString = sdf.format(d);
        return dateString;
    }


    /**
     * 分秒格式化
     *
     * @param time 单位是毫秒
     */
    public static String formatMinuteSecond(long time) {
        // Minutes are taken modulo 60 and only minutes and seconds are printed, so 3,725,000 ms
        // gives "02:05"; Locale.US keeps the digits ASCII whatever the device locale.
        int second = (int) (time / 1000) % 60; //秒
        int minute = (int) (time / 1000) / 60 % 60; //分钟
        int hours = (int) (time / 1000) / 3600; //小时
        return String.format(Locale.US, "%02d:%02d", minute, second).toString();
    }

    /**
     * 时分秒格式化为 xx: xx: xx
     *
     * @param time 单位是毫秒
     */
    public static String formatHourMinuteSecondSpaced(long time) {
        // Hours are not wrapped at 24, so 3,725,000 ms gives "01: 02: 05" and 90,000,000 ms gives
        // "25: 00: 00".
        int second = (int) (time / 1000) % 60; //秒
        int minute = (int) (time / 1000) / 60 % 60; //分钟
        int hours = (int) (time / 1000) / 3600; //小时
        return String.format(Locale.US, "%02d: %02d: %02d", hours, minute, second).toString();
    }


    /**
     * 获取时间的分钟部分
     *
     * @param context 当前文本关联UI上下文对象
     * @param seconds 输入的的单位是秒
     */
    public static String getMinutePart(Context context, int seconds) {
        // Minutes within the current hour, unpadded: 3725 gives "2".
        int second = seconds / 60 % 60;
        return String.valueOf(second);
    }

    /**
     * 时分秒格式化为 xx:xx:xx
     *
     * @param time 单位是毫秒
     */
    public static String formatHourMinuteSecondColon(long time) {
        // Same arithmetic as formatHourMinuteSecondSpaced without the spaces: 3,725,000 ms gives
        // "01:02:05".
        int second = (int) (time / 1000) % 60; //秒
        int minute = (int) (time / 1000) / 60 % 60; //分钟
        int hours = (int) (time / 1000) / 3600; //小时
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minute, second).toString();
    }

    /**
     * 分秒格式化为 ’” 格式
     *
     * @param context 当前文本关联UI上下文对象
     * @param seconds 输入的的单位是秒
     */
    public static String formatMinuteSecondCurly(Context context, int seconds) {
        // Minutes are not wrapped at 60, and %02d pads to at least two digits, so 65 gives
        // "01’05”" and 3725 gives "62’05”".
        int mSeconds = seconds % 60;
        int mMinutes = seconds / 60;
        return String.format(Locale.US, "%02d’%02d”", mMinutes, mSeconds).toString();
    }

    /**
     * 年月日(yyyy-MM-dd)
     *
     * @param date 单位是毫秒
     */
    public static String formatDateDashes(Context context, long date) {
        // Takes milliseconds, unlike formatDateDashes(long), which takes seconds; formats in the
        // default zone.
        Date dates = new Date();
        dates.setTime(date);
        String birthPatterns = new SimpleDateFormat("yyyy-MM-dd").format(dates);
        return birthPatterns;
    }

    /**
     * 输入一个yyyy-MM-dd格式的时间字符串，然后对此进行解析
     *
     * @param dateString 时间字符串只能是yyyy-MM-dd格式
     * @return 从UTC（1970年1月1日）计时的指定时间的秒数，为空或解析失败时返回0
     */
    public static long parseDateToSeconds(String dateString) {
        // Null and whitespace-only input return 0 without parsing.
        if (dateString == null || dateString.trim().equals("")) {
            return 0l;
        }
        // DateFormat.parse reads from the start of the string and may leave trailing text unused,
        // and the default lenient mode rolls out-of-range fields over instead of rejecting them.
        SimpleDateFormat bartDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long month = 0l;
        try {
            // The parsed Date is local midnight of that day; on ParseException the stack trace is
            // printed and month keeps 0, so the method returns 0, the same value as for empty
            // input.
            month = bartDateFormat.parse(dateString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Integer division drops the milliseconds, which are zero for a parsed date anyway.
        return month / 1000;
    }

    /**
     * 格式化日期方式-月日时分（MM-dd HH:mm）
     *
     * @param date 单位是毫秒
     */
    public static String formatMonthDayTime(Context context, long date) {
        Date dates = new Date();
        dates.setTime(date);
        // Month and day are zero-padded, with the hour in 24-hour form, in the default zone.
        String birthPatterns = new SimpleDateFormat("MM-dd HH:mm").format(dates);
        return birthPatterns;
    }

    /**
     * 获取星期序号，周一为1，周日为7
     */
    public static int getWeekIndex(Date birth) {

        // Uses the default zone and locale calendar; DAY_OF_WEEK itself does not depend on the
        // locale's first day of week.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(birth);
        // Sunday keeps this initial 7 through its empty case, and Monday reaches the default
        // branch and gets 1, so the result runs 1 (Monday) to 7 (Sunday).
        int currentWeekDay = 7;
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                break;
            case Calendar.TUESDAY:
                currentWeekDay = 2;
                break;
            case Calendar.WEDNESDAY:
                currentWeekDay = 3;
                break;
            case Calendar.THURSDAY:
                currentWeekDay = 4;
                break;
            case Calendar.FRIDAY:
                currentWeekDay = 5;
                break;
            case Calendar.SATURDAY:
                currentWeekDay = 6;
                break;
            default:
                currentWeekDay = 1;
                break;
        }
        return currentWeekDay;
    }

    /**
     * 获得当月中天数，比如:当前大小月天数、闰月天数
     */
    public static long getDaysInMonth(Date date) throws ParseException {
        // Rebuilds a GregorianCalendar from the date's local fields; getMonth is 1-based while the
        // constructor expects 0-based months, hence the minus one.
        int year = getYear(date);
        int month = getMonth(date) - 1;
        int day = getDayOfMonth(date);
        int hour = getHourOfDay(date);
        int min = getMinute(date);
        int second = getSecond(date);

        Calendar dateNow = new GregorianCalendar(year, month, day, hour, min,
                second);
        // getActualMaximum gives the real length of that month, 28 to 31, so leap-year Februaries
        // give 29.
        return dateNow.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取年份
     */
    public static int getYear(Date date) {
        Calendar dateNow = Calendar.getInstance();
        dateNow.setTime(date);
        return dateNow.get(Calendar.YEAR);
    }

    /**
     * 获取月份（1 ~ 12）
     */
    public static int getMonth(Date date) {
        Calendar dateNow = Calendar.getInstance();
        dateNow.setTime(date);
        // Calendar.MONTH is 0-based, so January becomes 1 and December 12.
        return (dateNow.get(Calendar.MONTH) + 1);
    }

    /**
     * 获取天
     */
    public static int getDayOfMonth(Date date) {
        Calendar dateNow = Calendar.getInstance();
        dateNow.setTime(date);
        return dateNow.get(Calendar.DAY_OF_MONTH);
    }


    /**
     * 获取时
     */
    public static int getHourOfDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 获取分
     */
    public static int getMinute(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.MINUTE);
    }

    /**
     * Created once when the class loads and initialised to that moment; it is public, mutable and
     * shared by every caller and thread.
     */
    public static Calendar calendar = Calendar.getInstance();

    /**
     * 获取秒
     */
    public static int getSecond(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.SECOND);
    }

    /**
     * 获取毫秒数
     */
    public static long getTimeInMillis(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Round-trips through a Calendar and yields the same instant as date.getTime().
        return cal.getTimeInMillis();
    }

    /**
     * 获取指定日期之间的日期列表
     *
     * @param startDate 开始时间，单位是秒
     * @param endDate   结束时间，单位是秒
     */
    public static ArrayList<String> getDatesBetween(long startDate, long endDate) {
        ArrayList<String> beforeList = new ArrayList<String>();

        // Inputs are seconds and are scaled to milliseconds here.
        Date date1 = new Date(startDate * 1000);
        Date date2 = new Date(endDate * 1000);

        Calendar calStartDate = Calendar.getInstance();
        calStartDate.setTime(date1);
        // Both ends are truncated to local midnight so the day count ignores the time of day.
        calStartDate.set(Calendar.HOUR_OF_DAY, 0);
        calStartDate.set(Calendar.MINUTE, 0);
        calStartDate.set(Calendar.SECOND, 0);
        calStartDate.set(Calendar.MILLISECOND, 0);

        Calendar calEndDate = Calendar.getInstance();
        calEndDate.setTime(date2);
        calEndDate.set(Calendar.HOUR_OF_DAY, 0);
        calEndDate.set(Calendar.MINUTE, 0);
        calEndDate.set(Calendar.SECOND, 0);
        calEndDate.set(Calendar.MILLISECOND, 0);

        // Rounding rather than truncating absorbs 23- or 25-hour days at daylight-saving changes:
        // a 23-hour span gives 23/24 ≈ 0.96, which rounds to 1.
        int days = (int) Math.round((calEndDate.getTimeInMillis() - calStartDate.getTimeInMillis()) / (double) MILLIS_PER_DAY);
        // The loop is inclusive, so both ends are listed: start and end three days apart give four
        // entries.
        if (days > 0) {
            for (int i = 0; i <= days; i++) {
                long addStartDate = calStartDate.getTimeInMillis();
                // Each date is logged and then added, with its weekday label and, for the current
                // day, the " 今天" suffix.
                Log.i("打印日期", formatDateWithDayLabel(addStartDate, "yyyy-MM-dd"));
                beforeList.add(formatDateWithDayLabel(addStartDate, "yyyy-MM-dd"));
                // Advances by one calendar day, which stays on local midnight across
                // daylight-saving changes.
                calStartDate.add(Calendar.DAY_OF_MONTH, 1);
            }
        } else {
            // The same day, or an end before the start, yields a single entry for the original
            // start instant.
            Log.i("打印日期", formatDateWithDayLabel(startDate * 1000, "yyyy-MM-dd"));
            beforeList.add(formatDateWithDayLabel(startDate * 1000, "yyyy-MM-dd"));
        }

        return beforeList;
    }

    /**
     * 按格式输出日期并附加星期，若是今天再附加“今天”
     *
     * @param time    单位是毫秒
     * @param pattern 格式
     */
    public static String formatDateWithDayLabel(long time, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date date = new Date(time);
        // The helpers below take seconds, so the milliseconds are scaled down here.
        long seconds = time / 1000;
        // Today is detected by comparing local yyyy-MM-dd strings, independent of the caller's
        // pattern.
        if (TextUtils.equals(formatDateOnly(seconds), formatDateOnly(System.currentTimeMillis() / 1000))) {
            // The result is the formatted date, then a weekday label that begins with a space,
            // then " 今天" only for the current local day.
            return sdf.format(date) + getWeekdayLabel(seconds) + " 今天";
        }
        return sdf.format(date) + getWeekdayLabel(seconds);
    }

    /**
     * 将秒数格式化为 时:分:秒，各部分补零，不足一小时时省略小时
     *
     * @param seconds 单位是秒
     */
    public static String formatDuration(Integer seconds) {
        // Null input throws NullPointerException on unboxing. secs equals seconds % 60, since 3600
        // is a multiple of 60.
        int hours = seconds.intValue() / 3600;
        int minutes = seconds.intValue() % 3600 / 60;
        int secs = seconds.intValue() % 3600 % 60;
        // A part is padded when its decimal form has one character, so 5 becomes "05" while 12
        // stays 12.
        Object hourText = String.valueOf(hours).length() == 1 ? "0" + hours : Integer.valueOf(hours);
        Object minuteText;
        if (String.valueOf(minutes).length() == 1) {
            minuteText = "0" + minutes;
        } else {
            minuteText = minutes;
        }
        Object secondText;
        if (String.valueOf(secs).length() == 1) {
            secondText = "0" + secs;
        } else {
            secondText = secs;
        }
        // Hours are dropped when zero: 125 gives "02:05", while 3725 gives "01:02:05".
        if (hours == 0) {
            return minuteText + ":" + secondText;
        }
        return hourText + ":" + minuteText + ":" + secondText;
    }

    /**
     * 将秒数格式化为 时:分:秒
     *
     * @param seconds 单位是秒
     */
    public static String formatLongDuration(long seconds) {
        // The narrowing cast wraps values outside the int range before formatting.
        return formatDuration((int) seconds);
    }

    /**
     * 获取指定日期所在月份的第一天，格式为 yyyy-MM-01
     */
    public static String getFirstDayOfMonth(String time, String pattern) throws ParseException {
        // Parses with the caller's pattern, keeps only the year and month, and appends "-01", so
        // the result is always in yyyy-MM-dd form whatever the input pattern.
        return formatDate(parseDate(time, pattern), "yyyy-MM") + "-01";
    }

    /**
     * 获取指定日期所在月份的最后一天
     */
    public static String getLastDayOfMonth(String time, String pattern) throws ParseException {
        // The first-day string always has the form yyyy-MM-01, whatever the pattern.
        Date date = parseDate(getFirstDayOfMonth(time, pattern), "yyyy-MM-dd");
        // Moving forward one month from the first day and then back one day lands on the last day
        // of the original month, so a 30-day month ends on the 30th, and February in a leap year
        // on the 29th.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.MONTH, 1);
        cal.add(Calendar.DAY_OF_YEAR, -1);
        // The result uses the caller's pattern, while getFirstDayOfMonth always returns the dashed
        // form.
        return formatDate(cal.getTime(), pattern);
    }

    /**
     * 当前时间按指定格式输出
     *
     * @param pattern 格式
     */
    public static String formatCurrentDate(String pattern) {
        Date date = new Date();
        // Formats the current instant in the default zone; formatCurrentTime below produces the
        // same output for the same pattern.
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 获取当前时间
     * @param pattern 格式
     */
    public static String formatCurrentTime(String pattern) {
        long currentTimeMillis = System.currentTimeMillis();
        Date date = new Date(currentTimeMillis);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }


    /**
     * 时间显示样式:年月日时分
     * @param time 单位是毫秒
     * @return 返回格式化的时间
     */
    public static String formatChineseDateTime( long time) {
        Date dates = new Date(time);
        // Year, month and day in Chinese, then a 24-hour time, in the default zone.
        String birthPattern = new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(dates);
        return birthPattern;
    }

    /**
     * 月份时间格式化成x月
     *
     * @param context
     * @param time 单位是毫秒
     * @return 返回格式化的时间
     */
    public static String formatMonthLabel(Context context, long time) {
        Date dates = new Date();
        dates.setTime(time);
        //返回月份
        String birthPattern = new SimpleDateFormat("MM").format(dates);
        // Drops the leading zero of the two-digit month, so "03" gives "3月" and "11" gives "11月".
        if (birthPattern.startsWith("0")) {
            return birthPattern.substring(1) + "月";
        } else {
            return birthPattern + "月";
        }
    }

    /**
     * 判断秒级时间戳是今天、昨天还是更早
     *
     * @param seconds 单位是秒的时间戳字符串
     */
    public static String getDayLabel(String seconds) {
        Date nowTime = new Date();
        new SimpleDateFormat("yyyyMMdd").format(nowTime);
        // Logs the raw input together with both local dates being compared, through AppLogger.
        AppLogger.log("打印时间概念" + seconds+"---"+formatDateOnly(Long.parseLong(seconds))+"---"+formatDateOnly(System.currentTimeMillis() / 1000));
        // Long.parseLong throws NumberFormatException for non-numeric input; today is matched by
        // comparing local yyyy-MM-dd strings.
        if (TextUtils.equals(formatDateOnly(Long.parseLong(seconds)), formatDateOnly(System.currentTimeMillis() / 1000))) {
            return "今天";
        } else if (TextUtils.equals(formatDateOnly(Long.parseLong(seconds)), formatDateOnly(System.currentTimeMillis() / 1000 - (24 * 60 * 60)))) {
            return "昨天";
        } else {
            return "更早";
        }
    }

    /**
     * 多长时间前，不满一年显示“xx前”，否则显示年月日
     * @param context 当前UI上下文对象
     * @param timeStamp 目标时间戳，单位是秒
     */
    public static String formatTimeAgo(Context context, long timeStamp) {
        String lastTime = "";
        //当前系统时间
        final long systemTimeStamp = new Date().getTime() / 1000;
        //当前系统时间-目标时间
        long resultSec = systemTimeStamp - timeStamp;
        // 不满一分钟------按一分钟显示
        if (resultSec < 60) {
            lastTime = "1分钟前";
            return lastTime;
        }
        // The cast applies before the division; resultMin is whole minutes, e.g. 90,000 s gives
        // 1500 minutes, 25 hours and 1 day, so the output is "1天前".
        int resultMin = (int) resultSec / 60;
        // 不满一小时------显示成多少分钟前
        if (resultMin < 60) {
            lastTime = resultMin + "分钟前";
            return lastTime;
        }

        // 不满一日------显示几小时前
        if ((resultMin / 60) < 24) {
            lastTime = (resultMin / 60) + "小时前";
            return lastTime;
        }

        // 不满一个月 显示几天前
        if (((resultMin / 60) / 24) < 30) {
            lastTime = ((resultMin / 60) / 24) + "天前";
            return lastTime;
        }
        // 不满一年------显示几个月前
        if (((resultMin / 60) / 24) / 30 < 12) {
            lastTime = ((resultMin / 60) / 24) / 30 + "月前";
        }
        // 一年以上显示日期
        else {
            lastTime = formatDateDots(context, timeStamp * 1000);
        }
        return lastTime;
    }

    /**
     * 多长时间前，不满一年显示“xx前”，否则显示年月日
     * @param context 当前UI上下文对象
     * @param timeStamp 目标时间戳，单位是秒
     */
    public static String formatTimeAgoFallback(Context context, long timeStamp) {
        String lastTime = "";
        //当前系统时间
        final long systemTimeStamp = new Date().getTime() / 1000;
        //当前系统时间-目标时间
        long resultSec = systemTimeStamp - timeStamp;

        // 不满一分钟------按一分钟显示
        if (resultSec < 60) {
            lastTime = "1分钟前";
            return lastTime;
        }
        int resultMin = (int) resultSec / 60;
        // 不满一小时------显示成多少分钟前
        if (resultMin < 60) {
            lastTime = resultMin + "分钟前";
            return lastTime;
        }

        // 不满一日------显示几小时前
        if ((resultMin / 60) < 24) {
            lastTime = (resultMin / 60) + "小时前";
            return lastTime;
        }

        // 不满一个月 显示几天前
        if (((resultMin / 60) / 24) < 30) {
            lastTime = ((resultMin / 60) / 24) + "天前";
            return lastTime;
        }
        // 不满一年------显示几个月前
        if (((resultMin / 60) / 24) / 30 < 12) {
            lastTime = ((resultMin / 60) / 24) / 30 + "月前";
        }
        // 一年以上显示日期
        else {
            lastTime = formatDateDots(context, timeStamp * 1000);
        }
        return lastTime;
    }

    /**
     * 获取日期在一年中的第几天
     */
    public static int getDayOfYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The range is 1 to 366, in the default zone; formatRelativeTime and
        // formatRelativeTimeShort compare it only after checking the year.
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 时间的简短显示形式：不满一分钟按一分钟前，同一天内显示今天时分
     *
     * @param context 当前文本关联UI上下文对象
     * @param time    当前是单位毫秒的时间
     */
    public static String formatRelativeTimeShort(Context context, long time) {
        StringBuilder stringBuilder = new StringBuilder();
        Date dateNow = new Date();
        Date date = new Date(time);

        long timeDiff = dateNow.getTime() - time;
        if (dateNow.getYear() == date.getYear()) {   //同一个自然年度之内
            if (getDayOfYear(dateNow) == getDayOfYear(date)) {   // 同一个自然日之内的判断
                if (timeDiff < 1 * 60 * 1000) { // 同一分钟之内的情况
                    // Unlike formatRelativeTime, a difference under one minute, or a later time
                    // today, shows as "1" plus the minutes-ago text instead of "just now".
                    stringBuilder.append(1).append(context.getString(R.string.timeutil_text_minutes_ago1));
                    return stringBuilder.toString();
                } else if (timeDiff < 1 * 60 * 60 * 1000) { // 同一小时之内的情况
                    stringBuilder.append(timeDiff / 1000 / 60).append(context.getString(R.string.timeutil_text_minutes_ago1));
                    return stringBuilder.toString();
                } else {
                    // For one hour or more on the same local day this shows a clock time from the
                    // resource pattern instead of a count of hours.
                    SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.timeutil_text_today_hh_mm));
                    return sdf.format(date);
                }
            } else {   // 不同自然日之间的情况
                SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.timeutil_text_month_day_hour_mm1));
                return sdf.format(date);
            }
        } else { // 不同的自然年之际的差异情况
            SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.pickimagedialog_text_year_moon_day1));
            return sdf.format(date);
        }
    }


    /**
     * 格式化日期方式 yyyy-MM-dd
     *
     * @param time 单位是秒
     */
    public static String formatDateOnly(long time) {
        // The input is in seconds; formatDateWithDayLabel, getDayLabel and getWeekdayLabel compare
        // days by this local yyyy-MM-dd string.
        long currentTime = time * 1000;
        Date date = new Date(currentTime);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // 时间戳转换日期
        String strTime = formatter.format(date);
        return strTime;
    }

    /**
     * 获取秒级时间戳对应的星期文字，如“ 周一”
     *
     * @param seconds 单位是秒
     */
    public static String getWeekdayLabel(long seconds) {
        // The local date is rebuilt through its yyyy-MM-dd string.
        String day = formatDateOnly(seconds);
        Calendar cal = Calendar.getInstance();
        // Only year, month (shifted to 0-based) and day are set; the time of day left over from
        // getInstance has no effect on DAY_OF_WEEK.
        cal.set(Calendar.YEAR, Integer.parseInt(day.split("-")[0]));
        cal.set(Calendar.MONTH, Integer.parseInt(day.split("-")[1]) - 1);
        cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day.split("-")[2]));
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                // Each label begins with a space so that callers can append it directly after a
                // formatted date.
                return " 周日";
            case Calendar.MONDAY:
                return " 周一";
            case Calendar.TUESDAY:
                return " 周二";
            case Calendar.WEDNESDAY:
                return " 周三";
            case Calendar.THURSDAY:
                return " 周四";
            case Calendar.FRIDAY:
                return " 周五";
            case Calendar.SATURDAY:
                return " 周六";
            default:
                return "";
        }
    }

    /**
     * 以年、月、日、时、分文字描述日期
     */
    public static String describeDate(Context context, Date date) {
        // The deprecated Date getters work in local time: getYear is offset from 1900 and getMonth
        // is 0-based, hence the corrections. Numbers are unpadded, so a minute of 5 appears as
        // "5".
        return (date.getYear() + 1900) + context.getString(R.string.timeutil_text_year) + (date.getMonth() + 1)
                + context.getString(R.string.timeutil_text_month) + date.getDate()
                + context.getString(R.string.timeutil_text_day) + date.getHours()
                + context.getString(R.string.timeutil_text_hours) + date.getMinutes()
                + context.getString(R.string.timeutil_text_minute);
    }

    /**
     * 格式化日期
     *
     * @param time 单位是毫秒
     * @return yyyy.MM.dd
     */
    public static String formatDateDots(Context context, long time) {
        Date dates = new Date();
        dates.setTime(time);
        // Takes milliseconds; formatTimeAgo and formatTimeAgoFallback use it for differences of
        // 360 days or more.
        return new SimpleDateFormat("yyyy.MM.dd").format(dates);
    }

    /**
     * 是否为同一年中的同一天
     *
     * @param time1 单位是毫秒
     * @param time2 单位是毫秒
     */
    public static boolean isSameDay(long time1, long time2) {
        // Both calendars use the default zone and locale, so "same day" means the same local
        // calendar date.
        Calendar cal1 = new GregorianCalendar();
        Calendar cal2 = new GregorianCalendar();
        cal1.setTime(new Date(time1));
        cal2.setTime(new Date(time2));
        // Same year and day of year means the same local calendar date.
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 是否处于本周且不是周日
     *
     * @param time 单位是毫秒
     */
    private static boolean isInCurrentWeek(long time) {
        // WEEK_OF_YEAR follows the default locale's first day of week; Sunday is excluded
        // explicitly, whatever that setting is.
        Calendar now = new GregorianCalendar();
        Calendar cal = new GregorianCalendar();
        cal.setTime(new Date(time));
        return now.get(Calendar.YEAR) == cal.get(Calendar.YEAR) && now.get(Calendar.WEEK_OF_YEAR) == cal.get(Calendar.WEEK_OF_YEAR)
                && cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY;
    }

    /**
     * 秒数格式化为 分:秒，超过一小时为 时:分:秒（不补零）
     *
     * @param seconds 单位是秒
     */
    public static String formatSecondsClock(long seconds) {
        // Zero and negative input return "00:00". Below an hour, minutes and seconds are
        // zero-padded: 65 gives "01:05" and 605 gives "10:05".
        if (seconds <= 0) {
            return "00:00";
        }
        if (seconds < 60) {
            if (seconds < 10) {
                return "00:0" + seconds;
            }
            return "00:" + seconds;
        }
        if (seconds < 3600) {
            long sec = seconds % 60;
            long min = seconds / 60;
            if (sec < 10) {
                if (min < 10) {
                    return "0" + min + ":0" + sec;
                }
                return min + ":0" + sec;
            }
            if (min < 10) {
                return "0" + min + ":" + sec;
            }
            return min + ":" + sec;
        }
        // From one hour on, no part is padded, so 3725 gives "1:2:5"; formatSecondsClockPadded
        // pads these parts.
        long hours = seconds / 3600;
        long rest = seconds % 3600;
        return hours + ":" + rest / 60 + ":" + rest % 60;
    }

    /**
     * 今天的日期(yyyy-MM-dd)是否与给定字符串相同
     */
    public static boolean isToday(String day) {
        Date now = new Date();
        // Null returns false; otherwise the string must exactly equal today's zero-padded local
        // yyyy-MM-dd.
        return day != null && dayFormatCache.get().format(now).equals(day);
    }

    /**
     * 秒数格式化为 分:秒，超过一小时为 时:分:秒，分秒补零
     *
     * @param seconds 单位是秒
     */
    public static String formatSecondsClockPadded(long seconds) {
        // Identical to formatSecondsClock below one hour.
        if (seconds <= 0) {
            return "00:00";
        }
        if (seconds < 60) {
            if (seconds < 10) {
                return "00:0" + seconds;
            }
            return "00:" + seconds;
        }
        if (seconds < 3600) {
            long min = seconds / 60;
            long sec = seconds % 60;
            if (min < 10) {
                if (sec < 10) {
                    return "0" + min + ":0" + sec;
                }
                return "0" + min + ":" + sec;
            }
            if (sec < 10) {
                return min + ":0" + sec;
            }
            return min + ":" + sec;
        }
        // From one hour on, minutes and seconds are padded but hours are not: 3725 gives "1:02:05"
        // and 36,000 gives "10:00:00".
        long rest = seconds % 3600;
        long min = rest / 60;
        long sec = rest % 60;
        if (min < 10) {
            if (sec < 10) {
                return seconds / 3600 + ":0" + min + ":0" + sec;
            }
            return seconds / 3600 + ":0" + min + ":" + sec;
        }
        if (sec < 10) {
            return seconds / 3600 + ":" + min + ":0" + sec;
        }
        return seconds / 3600 + ":" + min + ":" + sec;
    }

    /**
     * Date转成Calendar
     */
    public static Calendar toCalendar(Date date) {
        // Returns a fresh Calendar for the default zone and locale, set to the date's instant.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    /**
     * 判断时间属于今天、一周内还是更早
     *
     * @param time 单位是毫秒
     */
    public static String getTimeRangeLabel(Context context, long time) {
        Date now = new Date();
        Date date = new Date(time);
        long diff = now.getTime() - time;
        // Date.getDay is the local weekday, 0 to 6; within 24 hours the same weekday means the
        // same calendar day, so 23 hours ago across midnight is not "today".
        if (diff < MILLIS_PER_DAY && now.getDay() == date.getDay()) {
            return context.getString(R.string.time_today);
        }
        // Under seven days, including earlier days of the same week and future times on another
        // weekday, the week label is returned.
        if (diff < 7 * MILLIS_PER_DAY) {
            return context.getString(R.string.time_week);
        }
        return context.getString(R.string.time_long_ago);
    }

    /**
     * 按默认格式解析为java.sql.Date，空字符串返回null
     */
    public static java.sql.Date parseSqlDate(String time) throws ParseException {
        // The no-argument SimpleDateFormat uses the locale's default short date-time pattern; null
        // or empty input returns null, and text that does not parse throws ParseException.
        DateFormat format = new SimpleDateFormat();
        return time != null && time.length() > 0 ? new java.sql.Date(format.parse(time).getTime()) : null;
    }

    /**
     * 格式化日期方式 yyyy/MM/dd HH:mm
     *
     * @param birth 单位是秒
     */
    public static String formatSlashDateTime(long birth) {
        // Takes seconds and formats with slashes and a 24-hour time in the default zone.
        Date dates = new Date(birth * 1000);
        String birthPattern = new SimpleDateFormat("yyyy/MM/dd HH:mm").format(dates);
        return birthPattern;
    }

    /**
     * 格式化日期方式-年月日(yyyy-MM-dd)，0 时返回空格
     *
     * @param date 单位是秒
     */
    public static String formatDateDashes(long date) {
        // Zero returns a single space rather than the epoch date; this overload takes seconds,
        // unlike the Context overload, which takes milliseconds.
        if (date == 0) {
            return " ";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dates = new Date();
        dates.setTime(date * 1000);
        String birthPatterns = sdf.format(dates);
        return birthPatterns;
    }

    /**
     * @param birthday 单位是秒
     * @return MM-dd的格式
     */
    public static String formatMonthDay(long birthday) {
        // Takes seconds; month and day are zero-padded.
        Date dates = new Date(birthday * 1000);
        String birthPattern = new SimpleDateFormat("MM-dd").format(dates);
        return birthPattern;
    }

    /**
     * 时间显示样式:MM月dd日
     *
     * @param time 单位是秒
     */
    public static String formatChineseMonthDay(long time) {
        // Takes seconds; month and day are zero-padded before the Chinese units.
        Date dates = new Date(time * 1000);
        String birthPattern = new SimpleDateFormat("MM月dd日").format(dates);
        return birthPattern;
    }

    /**
     * 格式化日期方式 yyyy-MM-dd HH:mm，0 时返回空格
     *
     * @param date 单位是秒
     */
    public static String formatDateTimeMinutes(long date) {
        // Zero returns a single space, as in formatDateDashes(long).
        if (date == 0) {
            return " ";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d = new Date();
        d.setTime(date * 1000);
        String dateString = sdf.format(d);
        return dateString;
    }

    /**
     * 年月日时分 单位是秒
     *
     * @return 输出 yyyy-MM-dd HH:mm
     */
    public static String formatDateTime(long time) {
        // Has no zero check, so 0 formats the epoch in the local zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String dateString = sdf.format(new Date(time * 1000));
        return dateString;
    }

    /**
     * 时间显示样式:时分
     *
     * @param time 单位是秒
     */
    public static String formatTimeOfDay(long time) {
        Date dates = new Date(time * 1000);
        // 24-hour clock time only, in the default zone.
        String birthPattern = new SimpleDateFormat("HH:mm").format(dates);
        return birthPattern;
    }
    /**
     * 时间显示样式:MM/dd HH:mm
     *
     * @param time 单位是秒
     */
    public static String formatMonthDayHourMinute(long time) {
        Date dates = new Date(time * 1000);
        // Takes seconds; month, day, hour and minute are all zero-padded.
        String birthPattern = new SimpleDateFormat("MM/dd HH:mm").format(dates);
        return birthPattern;
    }
    /**
     * 时间显示样式:年月日
     *
     * @param time 毫秒数
     * @return 返回格式化的时间
     */
    public static String formatYearMonthDay(Context context, long time) {
        Date dates = new Date();
        // 代表年,月,日的时间
        dates.setTime(time);
        // Takes milliseconds, with the pattern read from the string resource.
        String birth = new SimpleDateFormat(context.getString(R.string.pickimagedialog_text_year_moon_day)).format(dates);
        return birth;
    }
    /**
     * 时间格式化：x小时x分
     *
     * @param time 单位是秒
     */
    public static String formatHoursMinutes(long time) {
        // Leftover seconds are truncated first, and the minutes are unpadded: 3725 seconds gives
        // 62 minutes, then "1小时2分".
        time = time / 60;
        String strHoures = String.valueOf(time / 60) + "小时" + String.valueOf(time % 60) + "分";
        return strHoures;
    }

    /**
     * 格式化为 mm:ss
     *
     * @param timer 输入的单位是秒
     * @return 返回格式化的时间 01:30
     */
    public static String formatMinuteSecondTimer(long timer) {
        // The seconds are formatted as a Date in UTC, so the value wraps every hour: 90 gives 01:30,
        // but 3725 gives 02:05.
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        // UTC keeps the formatted fields free of the device's zone offset, so the output depends
        // only on the count.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String birth = sdf.format(new Date(timer * 1000));
        return birth;
    }

    /**
     * 多长时间前，超过一年显示几年前；大于当前毫秒数百分之一的时间戳按毫秒处理
     *
     * @param context 当前UI上下文对象
     * @param timeStamp 目标时间戳，单位是秒或毫秒
     */
    public static String formatTimeAgoStar(Context context, long timeStamp) {
        String lastTime = "";
        // A value above a hundredth of the current time in milliseconds is taken to be
        // milliseconds and divided by 1000, so both units are accepted, and a seconds stamp a
        // little in the future stays seconds.
        long seconds = timeStamp > System.currentTimeMillis() / 100 ? timeStamp / 1000 : timeStamp;
        //当前系统时间
        final long systemTimeStamp = new Date().getTime() / 1000;
        //当前系统时间-目标时间
        long resultSec = systemTimeStamp - seconds;
        // 不满一分钟------显示刚刚
        if (resultSec < 60) {
            // Unlike formatTimeAgo, under a minute shows "刚刚", and future times also land here.
            lastTime = "刚刚";
            return lastTime;
        }
        int resultMin = (int) resultSec / 60;
        // 不满一小时------显示成多少分钟前
        if (resultMin < 60) {
            lastTime = resultMin + "分钟前";
            return lastTime;
        }

        // 不满一日------显示几小时前
        if ((resultMin / 60) < 24) {
            lastTime = (resultMin / 60) + "小时前";
            return lastTime;
        }

        // 不满一个月 显示几天前
        if (((resultMin / 60) / 24) < 30) {
            lastTime = ((resultMin / 60) / 24) + "天前";
            return lastTime;
        }
        // 不满一年------显示几个月前
        if (((resultMin / 60) / 24) / 30 < 12) {
            // Months are counted as 30 days, so this covers 30 to 359 days.
            lastTime = ((resultMin / 60) / 24) / 30 + "月前";
        }
        // 多年前显示
        else {
            // Years are counted as twelve 30-day months: 360 days gives 12 months and "1年前", and
            // 400 days gives 13 months, which is also "1年前".
            lastTime = (((resultMin / 60) / 24) / 30) / 12 + "年前";
        }
        return lastTime;
    }

    /**
     * 秒级时间戳转为“xx前”
     * @param timeStamp 单位是秒
     */
    public static String formatTimeAgoFromNow(long timeStamp) {
        String lastTime = "";
        //当前系统时间(传输的是秒)
        final long systemTimeStamp = System.currentTimeMillis() / 1000;
        //当前系统时间-目标时间
        long result = systemTimeStamp - timeStamp;

        // 不满一分钟------显示刚刚
        if (result < 60) {
            lastTime = "刚刚";
            return lastTime;
        }
        int resultMin = (int) result / 60;

        // 不满一小时------显示成多少分钟前
        if (resultMin < 60) {
            lastTime = resultMin + "分钟前";
            return lastTime;
        }

        // 不满一日------显示几小时前
        if ((resultMin / 60) < 24) {
            lastTime = (resultMin / 60) + "小时前";
            return lastTime;
        }

        // 不满一个月 显示几天前
        if (((resultMin / 60) / 24) < 30) {
            lastTime = ((resultMin / 60) / 24) + "天前";
            return lastTime;
        }
        // 不满一年------显示几个月前
        if (((resultMin / 60) / 24) / 30 < 12) {
            lastTime = ((resultMin / 60) / 24) / 30 + "月前";
        }

        //          多年前显示
        else {
            lastTime = (((resultMin / 60) / 24) / 30) / 12 + "年前";
            return lastTime;
        }

        return lastTime;
    }

    /**
     * 秒数格式化为 秒、分钟、小时、天 的文字
     *
     * @param seconds 单位是秒
     */
    public static String formatDurationText(Context context, int seconds) {
        // Each branch picks the largest unit that fits and truncates, so 90 seconds gives "1" plus
        // the minute text.
        if (seconds < 60) {
            return seconds + context.getString(R.string.timeutil_text_second);
        }
        if (seconds < 3600) {
            return seconds / 60 + context.getString(R.string.timeutil_text_fengzhong);
        }
        if (seconds < 86400) {
            return seconds / 3600 + context.getString(R.string.timeutil_text_xiaoshi);
        }
        // From one day on, only whole days and the leftover whole hours are shown: 90,061 seconds
        // gives 1 day, 1 hour, with the 61 seconds dropped.
        int hours = seconds % 86400 / 3600;
        if (hours > 0) {
            return seconds / 86400 + context.getString(R.string.timeutil_text_tian) + hours
                    + context.getString(R.string.timeutil_text_xiaoshi);
        }
        // No leftover hours means days only: 86,520 seconds gives "1" plus the day text.
        return seconds / 86400 + context.getString(R.string.timeutil_text_tian);
    }

    /**
     * 根据格式化对象将指定时间解析为指定格式的字符串
     *
     * @param somedate 当前指定的时间对象
     * @param pattern  支持的时间格式化对象的API{@link SimpleDateFormat}
     * @return 若时间为null，则返回""
     * @throws ParseException
     */
    public static String formatDate(Date somedate, String pattern) throws ParseException {

        // Null returns an empty string instead of throwing; the pattern is applied in the default
        // zone.
        if (somedate != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            return simpleDateFormat.format(somedate);
        }

        return "";
    }

    /**
     * 当前方法将指定的时间{@link String}按pattern 对应的{@link SimpleDateFormat}解析
     *
     * @param patternTime 指定需要转换的时间{@link String}时间格式
     * @param pattern     验证patternTime 的时间格式String格式
     * @return 若成功返回Date，输入为空时返回null
     * @throws ParseException
     */
    public static Date parseDate(String patternTime, String pattern) throws ParseException {
        Date resultDate = null;
        DateFormat format = new SimpleDateFormat(pattern);
        // Null or empty text or pattern returns null rather than throwing; text that does not
        // parse throws ParseException from the lenient default parser, which rolls out-of-range
        // fields over.
        if (patternTime != null && patternTime.length() > 0 && pattern != null && pattern.length() > 0) {
            resultDate = format.parse(patternTime);
        }
        return resultDate;
    }

    /**
     * 解析 yyyy-MM-dd HH:mm:ss 格式的时间，显示距今多久
     *
     * @param context 当前UI上下文对象
     * @param time    yyyy-MM-dd HH:mm:ss 格式的时间
     * @return 解析失败时原样返回
     */
    public static String formatElapsedSince(Context context, String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            StringBuilder sb = new StringBuilder();
            Date now = new Date();
            // The string must match the yyyy-MM-dd HH:mm:ss pattern from its start, and it is read
            // in local time.
            Date date = sdf.parse(time);
            long diff = now.getTime() - date.getTime();
            // A future time shows the "just now" text.
            if (diff < 0) {
                return context.getString(R.string.timeutil_text_just);
            }
            // 三天之内
            if (diff < 3 * MILLIS_PER_DAY) {
                // Under a minute shows whole seconds, e.g. 42,000 ms gives "42" plus the
                // seconds-ago text.
                if (diff < 60 * 1000) {
                    return sb.append(diff / 1000).append(context.getString(R.string.timeutil_text_before_second))
                            .toString();
                }
                if (diff < 60 * 60 * 1000) {
                    return sb.append(diff / 1000 / 60)
                            .append(context.getString(R.string.timeutil_text_before_minute)).toString();
                }
                if (diff < MILLIS_PER_DAY && now.getDay() == date.getDay()) {
                    int hours = (int) (diff / 1000 / 60 / 60);
                    // Within the same local day this gives hours and leftover minutes, e.g.
                    // 5,400,000 ms gives 1 hour and 30 minutes; the remainder is below 3,600,000
                    // ms, so the int cast fits.
                    int minutes = (int) (diff % 3600000) / 1000 / 60;
                    return sb.append(hours).append(context.getString(R.string.timeutil_text_xiaoshi)).append(minutes)
                            .append(context.getString(R.string.timeutil_text_before_minute)).toString();
                }
                // The difference of weekday numbers, taken modulo 7 so that Sunday follows Saturday,
                // picks yesterday (1) or the day before (2). It is only reached when the diff is
                // already under three days.
                if ((now.getDay() - date.getDay() + 7) % 7 == 1) {
                    return sb.append(context.getString(R.string.timeutil_text_yesterday)).append(date.getHours())
                            .append(context.getString(R.string.timeutil_text_hours)).toString();
                }
                if ((now.getDay() - date.getDay() + 7) % 7 == 2) {
                    return sb.append(context.getString(R.string.timeutil_text_before_yesterday))
                            .append(date.getHours()).append(context.getString(R.string.timeutil_text_hours)).toString();
                }
                // Under three days the weekday distance can still be 3 (for example, just under
                // three days crossing three midnights), which falls through to this month-day-hour
                // pattern.
                return new SimpleDateFormat(context.getString(R.string.timeutil_text_month_day_hours)).format(date);
            }
            // Three days or more shows the year, month and day from the resource pattern.
            return new SimpleDateFormat(context.getString(R.string.pickimagedialog_text_year_moon_day)).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            // When the string does not parse, it is returned unchanged after the stack trace is
            // printed.
            return time;
        }
    }

    /**
     * java.util.Date转成{@link Timestamp}
     *
     * @param date java.util.Date类型的时间对象
     * @return 返回{@link Timestamp}类型时间
     */
    public static Timestamp toSqlTimestamp(Date date) {
        // Null maps to null; otherwise the same millisecond instant is wrapped.
        if (date != null) {
            return new Timestamp(date.getTime());
        } else {
            return null;
        }
    }

    /**
     * java.util.Date转成{@link Time}
     *
     * @param date java.util.Date类型的时间对象
     * @return 返回{@link Time}类型时间
     */
    public static Time toSqlTime(Date date) {
        // Null maps to null; the Time keeps the full millisecond value given, including the date
        // part.
        if (date != null) {
            return new Time(date.getTime());
        } else {
            return null;
        }
    }

    /**
     * java.sql.Date转成java.util.Date
     *
     * @param date java.sql.Date类型的时间对象
     * @return 返回java.util.Date类型时间
     */
    public static Date fromSqlDate(java.sql.Date date) {
        // Null maps to null; the new Date holds the same milliseconds.
        if (date != null) {
            return new Date(date.getTime());
        } else {
            return null;
        }
    }

    /**
     * java.util.Date转成java.sql.Date
     *
     * @param date java.util.Date类型的时间对象
     * @return 返回java.sql.Date类型时间
     */
    public static java.sql.Date toSqlDate(Date date) {
        // Null maps to null; the java.sql.Date keeps the full millisecond value given.
        if (date != null) {
            return new java.sql.Date(date.getTime());
        } else {
            return null;
        }
    }

    /**
     * 验证时间日期是否合法
     *
     * @param year  年
     * @param month 月
     * @param day   日
     * @return true合法，否则false
     */
    public static boolean isValidDate(int year, int month, int day) {
        boolean flag = true;

        // Only coarse ranges are checked: year at least 1000, month 1 to 12, day 1 to 31. The day
        // is not checked against the month's length.
        if (year >= 1000) {
            flag = true;
        } else {
            return false;
        }
        if (month <= 0) {
            return false;
        }
        if (month > 12) {
            return false;
        }
        if (day <= 0) {
            return false;
        }
        if (day > 31) {
            return false;
        }

        return flag;

    }

    /**
     * @return 根据生日返回星座
     */
    static public String getZodiacSign(Context context, String birth, String pattern) {
        Date date = null;
        try {
            // A ParseException is printed and leaves date null, so malformed input returns "", the
            // same as null or empty input.
            date = TimeUtil.parseDate(birth, pattern);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (date == null) {
            return "";
        }
        // 将 日期 转化为calendar类型
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // month是从0开始, 所以要 加1
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        String sign = "";
        // The twelve checks run in sequence with no else branches. Their ranges do not overlap and
        // together cover every month and day, so exactly one label is assigned for a parsed date
        // and the order of the checks does not change the result: month 3, day 21 matches only the
        // third check.
        if ((month == 1 && day >= 20) || (month == 2 && day <= 18)) {
            sign = context.getString(R.string.star_shuiping);
        }

        if ((month == 2 && day >= 19) || (month == 3 && day <= 20)) {
            sign = context.getString(R.string.star_shuangyu);
        }

        if ((month == 3 && day >= 21) || (month == 4 && day <= 19)) {
            sign = context.getString(R.string.star_baiyang);
        }

        if ((month == 4 && day >= 20) || (month == 5 && day <= 20)) {
            sign = context.getString(R.string.star_jinniu);
        }

        if ((month == 5 && day >= 21) || (month == 6 && day <= 21)) {
            sign = context.getString(R.string.star_shuangzi);
        }

        if ((month == 6 && day >= 22) || (month == 7 && day <= 22)) {
            sign = context.getString(R.string.star_juxie);
        }

        if ((month == 7 && day >= 23) || (month == 8 && day <= 22)) {
            sign = context.getString(R.string.star_shizi);
        }

        if ((month == 8 && day >= 23) || (month == 9 && day <= 22)) {
            sign = context.getString(R.string.star_chunv);
        }

        if ((month == 9 && day >= 23) || (month == 10 && day <= 22)) {
            sign = context.getString(R.string.star_tianping);
        }

        if ((month == 10 && day >= 23) || (month == 11 && day <= 21)) {
            sign = context.getString(R.string.star_tianxie);
        }

        if ((month == 11 && day >= 22) || (month == 12 && day <= 21)) {
            sign = context.getString(R.string.star_sheshou);
        }

        // This range spans the year end: month 12 from day 22 and month 1 up to day 19, meeting
        // the first check's range at month 1, day 20.
        if ((month == 12 && day >= 22) || (month == 1 && day <= 19)) {
            sign = context.getString(R.string.star_mojie);
        }

        return sign;
    }
}
