/*
 * Text helpers: relative time labels, timestamp formatting, half-width and full-width character
 * conversion, and string resource lookup through the application context.
 */
package com.solritec.read.utils;

import android.content.Context;

import androidx.annotation.StringRes;

import com.solritec.read.GameVideoApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class StringUtils {
    private static final String TAG = "StringUtils";

    // 一天24小时
    private static final int HOURS_PER_DAY = 24;
    // 60分钟
    private static final int MINUTES_PER_HOUR = 60;
    // 2天
    private static final int YESTERDAY_THRESHOLD_DAYS = 2;

    /**
     * 将时间串转换为相对时间描述（如“3分钟前”、“昨天”或 yyyy-MM-dd 日期）
     *
     * @param timeString  时间串
     * @param dateMode    格式
     * @return
     */
    public static String formatRelativeTime(String timeString, final String dateMode) {

        // A new SimpleDateFormat per call, so no formatter is shared across threads.
        SimpleDateFormat formatTime = new SimpleDateFormat(dateMode);
        Calendar c = Calendar.getInstance();
        try {

            Date fromRelativeTime = formatTime.parse(timeString);
            // Now is read before setTime overwrites the calendar with the parsed time, which the
            // hour check then uses.
            long fromSeconds = c.getTimeInMillis();
            c.setTime(fromRelativeTime);
            // abs treats future times like past ones; each unit is truncated from the one before.
            long diffSeconds =  Math.abs((fromSeconds - fromRelativeTime.getTime()) / 1000);
            long diffMinutes = diffSeconds / 60;
            long diffHours = diffMinutes / 60;
            long diffDays = diffHours / HOURS_PER_DAY;

            // A parsed hour of 0, as when dateMode has no time part, yields day-level labels: 今天
            // under 24 hours apart, 昨天 under 48, otherwise yyyy-MM-dd.
            if (c.get(Calendar.HOUR_OF_DAY) == 0) {
                if (diffDays == 0) {
                    return "今天";
                } else if (diffDays < YESTERDAY_THRESHOLD_DAYS) {
                    return "昨天";
                } else {
                    SimpleDateFormat newSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    return newSimpleDateFormat.format(fromRelativeTime);
                }
            } else {
                // A time parsed as 14:30 with now at 15:15 the same day gives 2700 seconds and 45
                // minutes, so the result is 45分钟前.
                if (diffSeconds < MINUTES_PER_HOUR) {
                    return diffSeconds + "秒前";
                } else if (diffMinutes <MINUTES_PER_HOUR) {
                    return diffMinutes  + "分钟前";
                } else if (diffHours < HOURS_PER_DAY) {
                    return diffHours  + "小时前";
                } else if (diffDays < YESTERDAY_THRESHOLD_DAYS) {
                    return "昨天";
                } else {
                    SimpleDateFormat newSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    return newSimpleDateFormat.format(fromRelativeTime);
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A ParseException ends here with the empty string.
        return "";
    }

    /**
     * 按指定格式格式化时间戳
     */
    public static String formatDate(long timestamp, String contentMode) {
        // Uses the default locale and time zone.
        Date date = new Date(timestamp);
        SimpleDateFormat timeFormat = new SimpleDateFormat(contentMode);
        return timeFormat.format(date);
    }

    /**
     * 半角转换为全角
     */
    public static String toFullWidth(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // Space 32 becomes U+3000, and codes 33 to 126 shift by 65248 into U+FF01 to U+FF5E;
            // for example, 'A' 65 becomes 65313.
            if (c[i] == 32) {
                //半角空格
                c[i] = (char) 12288;
                continue;
            }

            if (c[i] > 32 && c[i] < 127)    //其他符号都转换为全角
                c[i] = (char) (c[i] + 65248);
        }
        return new String(c);
    }

    /**
     * 全角转半角
     *
     * @param input String.
     * @return 半角字符串.
     */
    public static String toHalfWidth(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    public static String getResString(@StringRes int resId) {
        return GameVideoApplication.getContext().getResources().getString(resId);
    }

    public static String getFormattedResString(@StringRes int resId, Object... formatArgs) {
        return GameVideoApplication.getContext().getResources().getString(resId, formatArgs);
    }

    public static String capitalize(String s) {
        // An empty string makes substring(0, 1) throw StringIndexOutOfBoundsException; only the
        // first char is uppercased.
        return s.substring(0, 1).toUpperCase() + s.substring(1);
    }

    public static String identity(String s, Context context) {
        // Returns s unchanged; context is not read.
        return s;
    }
}
