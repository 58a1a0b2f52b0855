/*
 * Converts between dp, sp and pixels, and reports screen, window, status bar and navigation bar
 * sizes. Screen sizes and conversions read the display metrics of the application context, so the
 * activity passed to getScreenHeight and getScreenWidth does not affect the result. Window sizes
 * instead come from the activity's decor view. The navigation bar height combines a platform
 * dimension with a platform flag and a system property read by reflection.
 */
package com.solritec.read.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.solritec.read.GameVideoApplication;

import java.lang.reflect.Method;

public class ScreenUtils {
    public static int dpToPx(int dp) {
        // applyDimension multiplies by density and the cast truncates; at density 2.75, 10 dp is
        // 27.5 and returns 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics2());
    }

    public static int getScreenHeight(AppCompatActivity context) {
        return getDisplayMetrics2().heightPixels;
    }

    public static int getScreenWidth(AppCompatActivity context) {
        return getDisplayMetrics2().widthPixels;
    }

    public static int[] getScreenSize() {
        int[] size = new int[2];
        DisplayMetrics dm = getDisplayMetrics2();
        size[0] = dm.widthPixels;
        size[1] = dm.heightPixels;
        return size;
    }

    public static DisplayMetrics getDisplayMetrics2() {
        return GameVideoApplication.getContext().getResources().getDisplayMetrics();
    }

    /**
     * 获取导航栏的高度
     */
    public static int getNavigationBarHeight() {
        Resources resources = GameVideoApplication.getContext().getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = 0;
        // Returns 0 when the platform has no navigation_bar_height dimension or when
        // hasNavigationBar reports the bar as absent.
        if (id > 0) {
            if (hasNavigationBar()) {
                height = resources.getDimensionPixelSize(id);
            }
        }
        return height;
    }

    /**
     * 获取窗口DecorView的高度
     */
    public static int getWindowHeight(AppCompatActivity context) {
        // Reads the laid-out decor view, so before the first layout pass this is 0.
        return context.getWindow().getDecorView().getHeight();
    }

    public static int[] getWindowSize(AppCompatActivity context) {
        int[] size = new int[2];
        View decorView = context.getWindow().getDecorView();
        size[0] = decorView.getWidth();
        size[1] = decorView.getHeight();
        return size;
    }

    public static int getWindowWidth(AppCompatActivity context) {
        return context.getWindow().getDecorView().getWidth();
    }

    /**
     * 获取状态栏的高度
     */
    public static int getStatusBarHeight() {
        Resources resources = GameVideoApplication.getContext().getResources();
        int statusBarHeightId =
            resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(statusBarHeightId);
    }

    /**
     * 检查是否存在虚拟按键栏
     */
    private static boolean hasNavigationBar() {
        Resources rs = GameVideoApplication.getContext().getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNavigation = false;
        if (id > 0) {
            hasNavigation = rs.getBoolean(id);
        }
        try {
            // qemu.hw.mainkeys overrides the resource flag: "1" means no navigation bar, "0"
            // forces one, and anything else keeps the flag. Any reflection failure also keeps the
            // flag.
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigation = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigation = true;
            }
        } catch (Exception ignored) {

        }

        return hasNavigation;
    }

    public static int pxToDp(int pxValue) {
        float scale = getDisplayMetrics2().density;
        // Truncating division: 100 px at density 2.75 is 36.36, returned as 36.
        return (int) (pxValue / scale);
    }

    public static int pxToSp(int pxValue) {
        float fontScale = getDisplayMetrics2().scaledDensity;
        // Uses scaledDensity, which includes the user's font scale, so sp results vary with the
        // text size setting.
        return (int) (pxValue / fontScale);
    }

    public static int spToPx(int spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, getDisplayMetrics2());
    }
}
