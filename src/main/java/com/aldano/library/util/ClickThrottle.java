package com.aldano.library.util;

import com.aldano.library.log.AppLogger;

/**
 * 点击节流工具类
 * <p>
 * 用于防止快速连续点击
 * </p>
 *
 * <p>使用示例：</p>
 * <pre>
 * // 检查是否在500ms内重复点击
 * if (!ClickThrottle.isClickWithin500ms()) {
 *       // 执行点击操作
 *       doSomething();
 * }
 *
 * // 检查是否在300ms内重复点击
 * if (!ClickThrottle.isClickWithin300ms()) {
 *       // 执行点击操作
 *       doSomething();
 * }
 *
 * // 检查是否快速重复点击（3秒内）
 * if (ClickThrottle.isRepeatClick()) {
 *       // 快速重复点击处理
 * }
 * </pre>
 *
 * @see android.view.View.OnClickListener
 */
public class ClickThrottle {

    private static long lastClickTime;

    private static long reservedTime;


    /**
     * 检查是否在300毫秒内重复点击
     *
     * @return true-在300ms内重复点击，false-非快速重复点击
     */
    public static boolean isClickWithin300ms() {

        long current = System.currentTimeMillis();
        long timeD = current - lastClickTime;
        if (0 < timeD && timeD < 300) {
            return true;
        }
        lastClickTime = current;
        return false;
    }

    /**
     * 检查是否在500毫秒内重复点击
     *
     * @return true-在500ms内重复点击，false-非快速重复点击
     */
    public static boolean isClickWithin500ms() {

        long current = System.currentTimeMillis();

        long timeD = current - lastClickTime;

        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = current;
        return false;
    }

    /**
     * 检查是否快速重复点击
     * <p>
     * 判断是否在3秒内重复点击
     * </p>
     *
     * @return true-快速重复点击，false-非快速重复点击
     */
    public static boolean isRepeatClick() {

        long current = System.currentTimeMillis();

        long timeD = current - lastClickTime;
        AppLogger.print("打印时差" + current + "--" + timeD);
        if (0 < timeD && timeD < 3000) {
            return true;
        }

        lastClickTime = current;

        return false;

    }

}
