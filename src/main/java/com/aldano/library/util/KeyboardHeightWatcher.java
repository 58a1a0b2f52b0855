/*
 * Detects the soft keyboard showing or hiding by watching global layout of the activity's content
 * view. attach registers a layout listener on the first child of android.R.id.content. Each layout
 * pass compares the visible window height with the previous one; on a change, it subtracts that
 * height, and the navigation bar height when one is present, from the root view height. It reports
 * the keyboard as shown with that height when it exceeds a quarter of the root, and as hidden
 * otherwise. The static navigation-bar helpers read system resources and a system property.
 */
package com.aldano.library.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.aldano.library.log.AppLogger;

import java.lang.reflect.Method;

public class KeyboardHeightWatcher {

    private Activity activity;

    private OnKeyboardChangeListener listener;
    private View contentView;
    private int lastVisibleHeight;
    private FrameLayout.LayoutParams contentLayoutParams;

    /**
     * The activity's layout must already be set so that getChildAt(0) returns a view; otherwise
     * contentView is null and the constructor throws.
     */
    private KeyboardHeightWatcher(Activity activity, OnKeyboardChangeListener listener) {
        this.listener = listener;
        this.activity = activity;
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                KeyboardHeightWatcher.this.onLayoutChanged();
            }
        });
        //记录内容视图的布局参数
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    /**
     * The new instance is held only through the listener on the view tree, and no method removes
     * that listener.
     */
    public static void attach(Activity activity, OnKeyboardChangeListener listener) {
        new KeyboardHeightWatcher(activity, listener);
    }

    /**
     * 判断是否有navigationbar
     */
    public static boolean hasNavigationBar(Context context) {
        int config = context.getResources().getConfiguration().orientation;
        // Landscape always reports no navigation bar, so the keyboard height there is root height
        // minus visible height.
        if (config == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏时直接返回false
            return false;
        } else {
            //1.从资源文件中取
            Resources resources = context.getResources();
            // The id is 0 when the framework resource is absent, leaving hasnav at false.
            int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
            boolean hasnav = false;
            if (id > 0) {
                hasnav = resources.getBoolean(id);
            }
            //2.反射
            try {
                Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
                Method m = systemPropertiesClass.getMethod("get", String.class);
                // The property overrides the resource: "1" means no bar and "0" forces one. Any
                // other value, or a reflection failure (which is logged), keeps the resource
                // result.
                String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
                if ("1".equals(navBarOverride)) {
                    hasnav = false;
                } else if ("0".equals(navBarOverride)) {
                    hasnav = true;
                }
            } catch (Exception e) {
                AppLogger.logException(e);
            }
            return hasnav;
        }
    }

    /**
     * 判断是否不存在硬件按键
     */
    public static boolean hasNoHardwareKeys(Context context) {
        //判断是否含有菜单键
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        //判断是否含有返回键
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // Only devices with neither a permanent menu key nor a back key count as having no
        // hardware keys.
        return !hasMenuKey && !hasBackKey;
    }

    //检测并返回可视内容区域的高度
    private int getVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // Height of the window area left uncovered by the keyboard and the system bars.
        return r.bottom - r.top;
    }

    /**
     * 获取navigationbar高度, 没有时返回0
     */
    public static int getNavigationBarHeight(Context context) {
        int navigationbarHeight = 0;
        Resources resources = context.getResources();
        // Height is non-zero only when the resource exists, a bar is reported and no hardware keys
        // are found.
        int resourcesId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourcesId > 0) {
            if (hasNavigationBar(context)) {
                if (hasNoHardwareKeys(context)) {
                    navigationbarHeight = resources.getDimensionPixelSize(resourcesId);
                }
            }
        }
        return navigationbarHeight;
    }

    private void onLayoutChanged() {
        int nCurVisibleHeight = getVisibleHeight();
        // Only a change in visible height triggers work; lastVisibleHeight starts at 0, so the
        // first layout pass always reports.
        if (nCurVisibleHeight != lastVisibleHeight) {
            //获取根布局
            View rootView = contentView.getRootView();
            int rootViewHeight = rootView.getHeight();
            int heightSize;
            // 如果有navigationbar
            boolean hasNavigationBar = hasNavigationBar(activity);
            if (hasNavigationBar) {
                AppLogger.log("has navigationbar");
                // Example: root 2000, visible 1100 and bar 100 give 800, which exceeds 2000 / 4 =
                // 500, so onKeyboardShown(800) is called.
                heightSize = rootViewHeight - nCurVisibleHeight - getNavigationBarHeight(activity);
            } else {
                heightSize = rootViewHeight - nCurVisibleHeight;
            }
            //此时说明键盘展示出来了
            if (heightSize > rootViewHeight / 4) {
                if (listener != null) {
                    listener.onKeyboardShown(heightSize);
                }
            } else {
                //此时说明键盘收起
                if (listener != null) {
                    listener.onKeyboardHidden();
                }
            }
            //刷新布局
            contentView.requestLayout();
            // Stored after the listeners run, so later passes with the same height do nothing.
            lastVisibleHeight = nCurVisibleHeight;
        }
    }

    public interface OnKeyboardChangeListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden();
    }

}
