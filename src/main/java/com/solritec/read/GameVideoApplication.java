/*
 * Application entry point. attachBaseContext installs MultiDex. onCreate publishes the static
 * instance, builds the OkGo HTTP client, and starts analytics, feedback, crash reporting and
 * refresh defaults only when the stored "user_privacy" flag is true. It then always excludes a set
 * of external activities from AutoSize adaptation. onTrimMemory releases Glide caches and records
 * whether the app went to the background, in the static sAppState and frontToBackTime. The static
 * instance is also the fallback that AppUtils.getApplication returns before AppUtils.init runs.
 */
package com.solritec.read;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity_T;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity_T;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Landscape_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.solritec.read.utils.DeviceInfo;
import com.solritec.read.utils.SharedPrefManager;
import com.solritec.read.utils.AppKeys;
import com.aldano.library.log.AppLogger;
import com.aldano.library.util.AppInfoUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.ss.android.downloadlib.activity.JumpKllkActivity;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.compliance.AppDetailInfoActivity;
import com.ss.android.downloadlib.addownload.compliance.AppPrivacyPolicyActivity;
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.union.UMUnionSdk;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.AutoSizeConfig;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

public class GameVideoApplication extends Application {

    public static GameVideoApplication instance;
    public static boolean flag;

    @Override
    @TargetApi(14)
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so the secondary dex files are loaded before onCreate touches
        // any class they contain.
        MultiDex.install(base);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate() {
        super.onCreate();
        // Set first because getContext, used a few lines below, and AppUtils.getApplication both
        // return this field, and it is null until now.
        instance = this;
        initOkHttp();
        // Third-party SDKs start only after the stored consent flag is true. With the default of
        // false, none of them is initialized from here.
        if (SharedPrefManager.getInstance().getBoolean("user_privacy", false)) {
            //友盟
            String channel = AppInfoUtil.getChannel(GameVideoApplication.getContext(), "100");
            // preInit is called before initALLSDK, which performs the full UMConfigure.init with
            // the same key and channel.
            UMConfigure.preInit(getApplicationContext(), AppKeys.channelKey, channel);
            initALLSDK(getApplicationContext());
        }
        // Runs whether or not consent was given.
        initCustomAdaptForExternal();
    }

    /**
     * 取消外部SDK页面的屏幕适配
     */
    private void initCustomAdaptForExternal() {
        // Cancels AutoSize screen adaptation for these third-party stub, compliance and download
        // activities, so they keep the system density instead of the app's adapted one.
        AutoSizeConfig.getInstance().getExternalAdaptManager()
                .addCancelAdaptOfActivity(Stub_Activity.class)
                .addCancelAdaptOfActivity(Stub_SingleTask_Activity.class)
                .addCancelAdaptOfActivity(Stub_SingleTask_Activity_T.class)
                .addCancelAdaptOfActivity(Stub_Standard_Activity.class)
                .addCancelAdaptOfActivity(Stub_Standard_Activity_T.class)
                .addCancelAdaptOfActivity(Stub_Standard_Landscape_Activity.class)
                .addCancelAdaptOfActivity(Stub_Standard_Portrait_Activity.class)
                .addCancelAdaptOfActivity(AppPrivacyPolicyActivity.class)
                .addCancelAdaptOfActivity(AppDetailInfoActivity.class)
                .addCancelAdaptOfActivity(TTDelegateActivity.class)
                .addCancelAdaptOfActivity(JumpKllkActivity.class)
                .addCancelAdaptOfActivity(DownloadTaskDeleteActivity.class)
                .addCancelAdaptOfActivity(JumpUnknownSourceActivity.class);
    }

    private void initOkHttp() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(30000L, TimeUnit.MILLISECONDS);
        // A failed connection is not retried silently, so the error reaches the caller at once.
        builder.retryOnConnectionFailure(false);
        // CLEARTEXT is included alongside the TLS specs, so plain http URLs are accepted by this
        // client.
        builder.connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT));
        builder.writeTimeout(30000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(30000L, TimeUnit.MILLISECONDS);
        // This second writeTimeout call replaces the 30-second value set above, so writes get 60
        // seconds while reads and connects get 30.
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);
        // Cookies go into OkGo's persistent cookie store, so they are kept across app restarts.
        CookieJarImpl cookieJar = new CookieJarImpl(new SPCookieStore(this));
        builder.cookieJar(cookieJar);
        // OkGo must be initialized with the Application before the custom client is attached and
        // before any request is made.
        OkGo.getInstance().init(this).setOkHttpClient(builder.build());
    }

    public static String getClipboardContentTest(Context context) {
        // Returns the first clipboard item's text, or "" when there is no clipboard service, no
        // clip, or an item without text.
        String content = "";
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            ClipData clipData = clipboardManager.getPrimaryClip();
            if (clipData != null) {
                ClipData.Item item = clipData.getItemAt(0);
                if (item != null) {
                    // 剪贴板内容可能不是文本
                    CharSequence text = item.getText();
                    if (text != null) {
                        content = text.toString();
                    }
                }
            }
        }
        return content;
    }

    /**
     * Registers process-wide defaults that apply to every SmartRefreshLayout created afterwards.
     * It is called only from initALLSDK, so layouts created before that call do not get these
     * settings.
     */
    private static void initSmartReSh() {
        //全局默认设置
        SmartRefreshLayout.setDefaultRefreshInitializer(new com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer() {
            @Override
            public void initialize(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setEnableAutoLoadMore(true);
                layout.setEnableOverScrollDrag(false);
                layout.setEnableOverScrollBounce(true);
                layout.setEnableLoadMoreWhenContentNotFull(true);
                layout.setEnableScrollContentWhenRefreshed(true);
                layout.setPrimaryColorsId(R.color.color_F86725, R.color.color_FFFFFF);//全局设置主题颜色
                // The footer can be dragged up to four times its 30 dp height, 120 dp.
                layout.setFooterMaxDragRate(4f);
                layout.setFooterHeight(30f);
            }
        });

        //全局默认Header
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public com.scwang.smart.refresh.layout.api.RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setEnableHeaderTranslationContent(true);
                MaterialHeader header = new MaterialHeader(context);
                header.setColorSchemeResources(R.color.color_F86725);
                return header;
            }
        });

        //全局默认Footer
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public com.scwang.smart.refresh.layout.api.RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });

        // Empties the footer's finish text, so nothing is shown when loading more completes.
        ClassicsFooter.REFRESH_FOOTER_FINISH = "";
    }

    /**
     * frontToBackTime holds the wall-clock millisecond time of the latest trim call that found the
     * app in the background.
     */
    private static long frontToBackTime;
    private static long backToFrontTime;

    //应用的状态
    private static int sAppState = 0; //0:正常,1:转到前台,2:进入后台

    //当前状态 正常
    public static final int STATE_NORMAL = 0;
    //当前状态 到前台
    public static final int STATE_BACK_TO_FRONT = 1;
    //当前状态  到后台
    public static final int STATE_FRONT_TO_BACK = 2;
    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return instance;
    }

    public final int PERMISSION_MSG = 12231;

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();//清理内存缓存
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // UI_HIDDEN clears the whole Glide memory cache, and every level then passes through
        // trimMemory.
        if (level == TRIM_MEMORY_UI_HIDDEN) {//界面不可见
            Glide.get(this).clearMemory();//清理内存缓存
        }
        Glide.get(this).trimMemory(level);//清理部分缓存

        // 判断当前应用是否进入后台
        if (level == TRIM_MEMORY_UI_HIDDEN || level == TRIM_MEMORY_BACKGROUND) {
            background = true;
        } else if (level == TRIM_MEMORY_COMPLETE) {
            // COMPLETE asks whether this app still owns the top task instead of assuming it is in
            // the background.
            background = !isCurAppTop(this);
        }
        // The background field persists between calls. For example, after UI_HIDDEN sets it to
        // true, a later RUNNING_LOW call leaves it true, so sAppState stays 2 and frontToBackTime
        // is overwritten with the newer time.
        if (background) { //切到后台
            frontToBackTime = System.currentTimeMillis();
            sAppState = 2;
            AppLogger.log("onTrimMemory: TRIM_MEMORY_UI_HIDDEN || TRIM_MEMORY_BACKGROUND");
        } else {
            sAppState = 0;
        }
    }

    /**
     * Instance flag read and written only by onTrimMemory. Levels other than UI_HIDDEN, BACKGROUND
     * and COMPLETE keep its previous value.
     */
    private boolean background;

    public static boolean isCurAppTop(Context context) {
        if (context == null) return false;
        String packageName = context.getPackageName();
        ActivityManager activityManager = (ActivityManager) (context
                .getSystemService(Context.ACTIVITY_SERVICE));
        // Asks only for the most recent task.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager
                .getRunningTasks(1);
        if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
            ComponentName componentName = runningTaskInfos.get(0).topActivity;
            String packageName2 = componentName.getPackageName();
            ComponentName componentName2 = runningTaskInfos.get(0).baseActivity;
            String packageName3 = componentName2.getPackageName();
            // True only when both the top and the base activity of that task belong to this
            // package. An empty or null task list gives false.
            if (packageName2.equals(packageName) && packageName3.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 加载SDK
     */
    public static void initALLSDK(Context context) {
        //SmartRefresh初始化
        initSmartReSh();
        //反馈SDK
        FeedbackAPI.init(instance, AppKeys.appId, AppKeys.appSecret);
        //友盟
        String channel = AppInfoUtil.getChannel(GameVideoApplication.getContext(), "100");
        // Full Umeng setup, run after preInit in onCreate, followed by the union SDK on the same
        // context.
        UMConfigure.init(context, AppKeys.channelKey, channel, UMConfigure.DEVICE_TYPE_PHONE, AppKeys.emptyToken);
        UMUnionSdk.init(context);
        //腾讯bugly
        Context context2 = context;
        // Builds the Bugly user strategy from device id, model, channel, version name and package
        // name before initCrashReport is called with it. The third argument, false, turns Bugly's
        // debug mode off.
        CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(context2);
        String imei = DeviceInfo.getImei(context);
        userStrategy.setDeviceID(imei);
        String deviceModel = DeviceInfo.getDeviceModel();
        userStrategy.setDeviceModel(deviceModel);
        // This channel is read through AppUtils.getApplication, which is this same instance unless
        // AppUtils.init stored another Application.
        String channel2 = AppInfoUtil.getChannel(AppUtils.getApplication(), "100");
        userStrategy.setAppChannel(channel2);
        String versionName = AppInfoUtil.getVersionName(context);
        userStrategy.setAppVersion(versionName);
        String packageName2 = context.getPackageName();
        userStrategy.setAppPackageName(packageName2);

        // 初始化Bugly
        CrashReport.initCrashReport(context2, AppKeys.projectId, false, userStrategy);
    }

}
