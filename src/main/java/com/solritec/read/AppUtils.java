/*
 * Static helpers for screen and status bar metrics, the package name, a debuggable check, copying
 * ad lists and styling the status bar, plus a singleton whose init runs only once. init stores the
 * Application in the shared static field, turns logging on or off from logEnabled and registers a
 * connectivity receiver. getApplication returns that field or, before init,
 * GameVideoApplication.instance. Most helpers reach the Application through getApplication, so
 * they depend on one of those two being set.
 */
package com.solritec.read;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.solritec.read.bean.NewAdSubstituteAll;
import com.solritec.read.receiver.LSReceiver;
import com.solritec.read.server.net.SslHelper;
import com.aldano.library.log.AppLogger;

import java.util.ArrayList;

public class AppUtils {
    /**
     * Returns a shallow copy, a new list holding the same element references. Adding or removing
     * items does not touch the caller's list, but changes made to the elements are shared. A null
     * list is returned as null.
     */
    public static ArrayList<NewAdSubstituteAll> copyAdList(ArrayList<NewAdSubstituteAll> list) {
        AppLogger.log("获取RT广告");
        if (list != null) {
            ArrayList<NewAdSubstituteAll> list11 = new ArrayList<>();
            list11.addAll(list);
            return list11;
        }
        return list;
    }

    public static boolean initialized;
    public static boolean networkReady;
    public static boolean isForeground;
    public static boolean debuggable;
    public static boolean logEnabled;
    public static String channelName = "";
    public static String deviceId = "";
    public static int mode = 1;
    public static Application application;
    public static AppUtils instance;

    public static int getStatusBarHeight(Context paramContext) {
        int dimensionPixelSize = 0;
        // Looks up the platform dimension resource by name. getIdentifier returns 0 when it is
        // absent, which leaves the result at 0 pixels.
        int identifier = paramContext.getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        if (identifier > 0) {
            dimensionPixelSize = paramContext.getResources()
                    .getDimensionPixelSize(identifier);
        }
        return dimensionPixelSize;
    }

    public static synchronized String getPackageName2() {
        // Falls back to the literal package name when no Application is available yet or it
        // reports an empty name.
        if (getApplication() != null && !(TextUtils.isEmpty(getApplication().getPackageName()))) {
            return getApplication().getPackageName();
        }
        return "com.solritec.read";
    }

    public static int cachedState = -1;


    /**
     * 屏幕高
     *
     * @return int 屏幕高
     */
    public static int getScreenHeight() {
        // Returns 0 instead of a size while neither AppUtils.init nor
        // GameVideoApplication.onCreate has stored an Application.
        if (getApplication() == null) {
            return 0;
        }

        return getApplication().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕宽
     *
     * @return int
     */
    public static int getScreenWidth() {
        if (getApplication() == null) {
            return 0;
        }

        return getApplication().getResources().getDisplayMetrics().widthPixels;
    }


    public static String getString2(int resId) {
        return getApplication().getString(resId);
    }

    public static synchronized AppUtils getInstance() {
        // The method is static synchronized, so concurrent first calls still create a single
        // instance.
        if (instance == null) {
            instance = new AppUtils();
        }
        return instance;
    }

    /**
     * 应用是否可调试
     */
    public static boolean isDebuggable(Context context) {
        boolean debug = false;
        try {
            // Tests the FLAG_DEBUGGABLE bit of the application flags. Any exception while reading
            // them leaves the result false.
            if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                debug = true;
            }
        } catch (Exception e) {
        }
        return debug;
    }

    private LSReceiver lsReceiver;
    private IntentFilter receiverFilter;

    private void registerNetworkReceiver() {
        SslHelper.PASSWORD = "YOUR_SSL_PASSWORD";
        // The receiver field guards this block, so repeated calls register only one receiver. The
        // receiver is registered on the Application from getApplication, so the application field
        // must be assigned before this runs.
        if (lsReceiver == null) {
            receiverFilter = new IntentFilter();
            receiverFilter
                    .addAction("android.net.conn.CONNECTIVITY_CHANGE");
            receiverFilter
                    .addAction("android.net.conn.CONNECTIVITY_CHANGE");
            receiverFilter.setPriority(Integer.MAX_VALUE);
            lsReceiver = new LSReceiver();
            getApplication().registerReceiver(lsReceiver, receiverFilter);
        }
    }


    /**
     * 设置白色状态栏及深色状态栏图标
     *
     * @param pActivity -- 用来设置的Activity
     */
    public static void setStatusBarTransparent(Activity pActivity) {
        // Below API 23 the window is left as it is. setSystemUiVisibility replaces the whole flag
        // set, so any other system UI flags on the decor view are cleared.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = pActivity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#FFFFFFFF"));
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 初始化
     *
     * @param application
     */

    public void init(Application application) {
        // Locks on this instance while initialized is static; getInstance keeps a single instance,
        // so the check and the set happen once. An exception during setup is only printed, and
        // initialized is still set to true, so setup is never retried.
        synchronized (this) {
            if (!initialized) {
                try {
                    // Assigned before registerNetworkReceiver because that method reaches the
                    // Application through getApplication.
                    this.application = application;
                    AppLogger.setEnabled(logEnabled);
                    registerNetworkReceiver();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                initialized = true;
            }
        }
    }

    /**
     * getApplication
     *
     * @return Application
     */
    public static Application getApplication() {
        return application == null ? GameVideoApplication.instance : application;
    }

}
