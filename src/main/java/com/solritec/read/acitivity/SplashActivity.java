/*
 * Runs the launch screen: it gates startup on a stored privacy consent, waits one second, then
 * reads the clipboard for a book id, fetches app index data and remote config, and, when the
 * config supplies an API host, fetches ad settings, initialises the ad SDKs and requests a splash
 * ad. Navigation happens either by posting MESSAGE_WHAT_LOAD_IMG to mHandler or by calling toMain
 * directly. toMain opens SexCheckActivity on the first open or MainActivity otherwise, then
 * finishes this activity.
 */
package com.solritec.read.acitivity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.Gson;
import com.solritec.read.AdHelper;
import com.solritec.read.AppUtils;
import com.solritec.read.GameVideoApplication;
import com.solritec.read.R;
import com.solritec.read.api.ApiConfig;
import com.solritec.read.api.service.AppLinks;
import com.solritec.read.api.service.CommonApi;
import com.solritec.read.api.service.ContentApi;
import com.solritec.read.bean.AppIndexBean;
import com.solritec.read.bean.ConfigBean;
import com.solritec.read.bean.TvADEntry;
import com.solritec.read.ui.dialog.PrivacyDialog;
import com.solritec.read.utils.AdCallback;
import com.solritec.read.utils.DialogUtils;
import com.solritec.read.utils.FeatureFlags;
import com.solritec.read.utils.SharedPrefManager;
import com.solritec.read.utils.ToastHelper;
import com.solritec.read.utils.TtCustomControllerProvider;
import com.solritec.read.utils.ad.AdManager;
import com.aldano.library.log.AppLogger;
import com.aldano.library.response.DecodedStringCallback;
import com.aldano.library.response.JsonObjectCallback;
import com.aldano.library.util.GsonUtils;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import org.json.JSONObject;

public class SplashActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Privacy dialog shown when no consent is stored; kept so onConfirm can dismiss it after
     * consent is saved.
     */
    private AlertDialog alertDialog1;

    private String TAG = "SplashActivity";

    private ImageView adIcon;
    private TvADEntry tvADEntry;
    /**
     * Set true when the adverInit response is not a 200 with a JSON body, false when it is; initAD
     * still runs in both cases.
     */
    private boolean isLoadError = false;

    /**
     * Becomes true only when the splash ad reports onLoaded; onResume reads it to re-post the
     * navigation message.
     */
    private boolean isAded = false;

    /**
     * True only when consent was given through the dialog during this launch, not when it was
     * already stored; onResume requires it together with isAded.
     */
    private boolean isAddPrivacy = false;
    /**
     * Book id taken from the clipboard by getCopy; stays empty unless the clipboard text contains
     * "bookid", and is passed on only to SexCheckActivity on the first open.
     */
    private String bookid = "";

    /**
     * Message code for leaving the splash screen; the ad callbacks, initAD and onResume post it
     * with a 1 ms delay, so navigation runs on a later main-thread turn.
     */
    private final int MESSAGE_WHAT_LOAD_IMG = 1001;

    private ViewGroup rl_ad;

    private TextView ad_bom_text;

    /**
     * Handles the leave-splash message on the main thread; when the launching intent carries the
     * isback extra, the activity just finishes instead of opening another screen.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_WHAT_LOAD_IMG) {
                if (getIntent().getBooleanExtra("isback", false)) {
                    finish();
                    return;
                }
                // A "aldano" deep-link scheme leads to the same toMain() as the default path
                // below.
                if (getIntent() != null && getIntent().getData() != null && getIntent().getData().getScheme() != null) {
                    String scheme = getIntent().getData().getScheme();
                    if (TextUtils.equals("aldano", scheme)) {
                        toMain();
                        return;
                    }
                }
                toMain();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initView();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-posts the navigation message when the user returns after the splash ad has loaded,
        // but only on the launch where consent was just given; on later launches isAddPrivacy
        // stays false and this does nothing.
        if (isAddPrivacy && isAded) {
            mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_LOAD_IMG, 1);
        }
    }

    /**
     * Callback handed to AdManager.loadSplashAd; both load failure and load success post the
     * navigation message, and only success sets isAded.
     */
    AdCallback showChanger = new AdCallback() {
        @Override
        public void onError(String msg) {
            AppLogger.info("打印启动速度顺序");
            AppLogger.debug("scheme", "aaaaaaaaaaaa");
            mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_LOAD_IMG, 1);
        }

        @Override
        public void onLoaded() {
            AppLogger.info("打印启动速度顺序");
            AppLogger.debug("scheme", "bbbbbbbbbbbbb");
            isAded = true;
            mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_LOAD_IMG, 1);
        }
    };

    public void initView() {
        rl_ad = findViewById(R.id.rl_ad);
        adIcon = findViewById(R.id.ad_icon);

        // Consent is stored under user_privacy; if it is already true, AppUtils is initialised and
        // the startup sequence begins without the dialog.
        if (SharedPrefManager.getInstance().getBoolean("user_privacy", false)) {
            AppUtils.getInstance().init(getApplication());
            initViewDate();
        } else {
            alertDialog1 = PrivacyDialog.showPrivacyDialog(this, false, new DialogUtils.ConfirmCancelListener() {
                @Override
                public void onConfirm() {
                    AppUtils.getInstance().init(getApplication());
                    isAddPrivacy = true;
                    SharedPrefManager.getInstance().putBoolean("user_privacy", true);
                    // The consent flag is committed before SDK initialisation, so it is already
                    // persisted if initALLSDK or later steps throw.
                    SharedPrefManager.getInstance().commitPendingEditor();
                    if (alertDialog1 != null && alertDialog1.isShowing()) {
                        alertDialog1.dismiss();
                    }
                    // On fresh consent the SDKs are initialised here through
                    // GameVideoApplication.initALLSDK; the stored-consent branch above does not
                    // call it.
                    GameVideoApplication.initALLSDK(getApplicationContext());
                    initViewDate();
                }

                @Override
                public void cancel() {
                    // Declining closes the splash screen; no consent is stored, so the dialog
                    // appears again on the next launch.
                    if (!isFinishing()) {
                        finish();
                    }
                }
            });
            // Non-cancelable, so back presses and outside taps cannot close the dialog without
            // choosing an option.
            alertDialog1.setCancelable(false);
        }
    }

    private void initViewDate() {

        // A single 1000 ms timer with a 1000 ms interval acts as a one-second delay; onTick does
        // nothing and onFinish starts the data steps.
        CountDownTimer countDownTimer = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // getCopy runs first and synchronously, so bookid is already set before getConfig
                // can reach toMain.
                getCopy();
                getIndexApp();
                getConfig();
            }
        };
        countDownTimer.start();
    }


    /**
     * 获取配置
     */
    private void getConfig() {
        CommonApi.getInstance().getConfig("get_config", new DecodedStringCallback() {
            @Override
            public boolean onResult(String s, int i, String error, int i1, boolean b) {
                // Only a non-empty body with status 200 is parsed; any other result shows the
                // error text as a toast and goes straight to toMain, skipping ads.
                if (!TextUtils.isEmpty(s) && i == 200) {
                    try {
                        ConfigBean bean = new Gson().fromJson(s, ConfigBean.class);
                        // A missing host, an empty api value or a parse exception each skip ad
                        // loading and navigate immediately.
                        if (bean != null && bean.getHost() != null) {
                        	//替换主机
                            if (!TextUtils.isEmpty(bean.getHost().getApi())) {
                                // Replaces ApiConfig.baseUrl before initADData runs, so requests
                                // that build on baseUrl from this point use the configured host.
                                ApiConfig.baseUrl = bean.getHost().getApi();
                                initADData();
                            } else {
                                toMain();
                            }
                        } else {
                            toMain();
                        }
                    } catch (Exception e) {
                        toMain();
                    }
                } else {
                    ToastHelper.showGoldToast(error);
                    toMain();
                }
                return false;
            }
        });
    }

    /**
     * 获取更新属性
     */
    private void getIndexApp() {

        CommonApi.getInstance().appIndex("index_app", new DecodedStringCallback() {
            @Override
            public boolean onResult(String s, int i, String error, int i1, boolean b) {
                if (!TextUtils.isEmpty(s) && i == 200) {
                    try {
                        AppIndexBean bean = new Gson().fromJson(s, AppIndexBean.class);
                        // Stores the response's download_url into AppUtils.deviceId when present;
                        // parse failures are ignored and, unlike getConfig, this method never
                        // navigates.
                        if (bean != null && bean.getDownload_url() != null) {
                            AppUtils.deviceId = bean.getDownload_url();
                        }
                    } catch (Exception e) {

                    }

                } else {

                    ToastHelper.showGoldToast(error);
                }
                return false;
            }
        });
    }

    /**
     * 初始化广告SDK
     */
    private void initADSDK() {
        SharedPrefManager.getInstance().getString("oaid", "0");
        // The init callback records the outcome in AppUtils.debuggable: false after success, true
        // after failure.
        TTAdSdk.InitCallback initCallback = new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                AppLogger.info("穿山甲初始化成功");
                AppUtils.debuggable = false;
            }

            @Override
            public void fail(int i, String s) {
                AppLogger.info("穿山甲初始化失败" + i + "---" + s);
                AppUtils.debuggable = true;
            }
        };
        //广点通SDK开屏广告
        GDTAdSdk.init(GameVideoApplication.instance, "YOUR_GDT_APP_ID");
        // When AppUtils.mode is 1, GlobalSetting is told the privacy strategy is not agreed; this
        // happens after GDTAdSdk.init has already run.
        if (AppUtils.mode == 1) {
            GlobalSetting.setAgreePrivacyStrategy(false);
        }

        try {
            // FeatureFlags chooses between two TTAdConfig builds that differ in the arguments
            // given to directDownloadNetworkType; any exception from building or init is logged
            // and swallowed, so initAD continues.
            if (FeatureFlags.isFeatureEnabled(this)) {
                TTAdConfig config = new TTAdConfig.Builder()
                        .appId("YOUR_PANGLE_APP_ID")
                        .useTextureView(true)
                        .appName("番茄阅读_android")
                        .titleBarTheme(1)
                        .allowShowNotify(true)
                        .allowShowPageWhenScreenLock(true)
                        .debug(AppUtils.logEnabled)
                        .directDownloadNetworkType()
                        .customController(new TtCustomControllerProvider(GameVideoApplication.instance).createController())
                        .supportMultiProcess(true)
                        .build();
                TTAdSdk.init(GameVideoApplication.instance, config, initCallback);
            } else {
                TTAdConfig config = new TTAdConfig.Builder()
                        .appId("YOUR_PANGLE_APP_ID")
                        .useTextureView(true)
                        .appName("番茄阅读_android")
                        .titleBarTheme(1)
                        .allowShowNotify(true)
                        .allowShowPageWhenScreenLock(true)
                        .customController(new TtCustomControllerProvider(GameVideoApplication.instance).createController())
                        .debug(AppUtils.logEnabled)
                        .directDownloadNetworkType(4, 3)
                        .supportMultiProcess(true)
                        .build();
                TTAdSdk.init(GameVideoApplication.instance, config, initCallback);
            }
        } catch (Exception e) {
            AppLogger.error(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 获取穿山甲广告
     */
    private void initAD() {
        AppLogger.info("打印启动速度顺序");
        initADSDK();
        AppLogger.info("打印启动速度顺序");
        // Hides the ad_bom view before loading; ad_bom_text is looked up here and passed on to
        // AdManager.
        findViewById(R.id.ad_bom).setVisibility(View.GONE);
        ad_bom_text = findViewById(R.id.ad_bom_text);
        // A splash ad is requested only when the ad settings hold a non-empty open code list; with
        // no settings, as after a failed adverInit, the navigation message is posted at once.
        if (tvADEntry != null && tvADEntry.getOpen() != null && tvADEntry.getOpen().getCode_list() != null && tvADEntry.getOpen().getCode_list().size() > 0) {
            // AdManager receives both the showChanger callback and mHandler, so leaving the splash
            // depends on those reaching the handler.
            AdManager.getInstance().loadSplashAd(this, tvADEntry, showChanger, rl_ad, ad_bom_text, tvADEntry.getOpen().getCode_list(), adIcon, mHandler);
            AppLogger.info("打印启动速度顺序");
        } else {
            mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_LOAD_IMG, 1);
        }
    }

    /**
     * 数据初始化
     */
    private void initADData() {
        ContentApi.getInstance().adverInit(TAG, new JsonObjectCallback() {
            @Override
            public boolean onResult(JSONObject jsonObject, int code, String s, int i1, boolean b) {
                // On a 200 with a body, the JSON is mapped into tvADEntry, its
                // is_show_ad_down_dialog value goes to AdHelper.typeGdt, and the raw field is
                // persisted, as 0 when absent per optInt.
                if (code == 200 && jsonObject != null) {
                    isLoadError = false;
                    String string = jsonObject.toString();
                    tvADEntry = GsonUtils.fromJson(string, TvADEntry.class);
                    AdHelper.typeGdt = tvADEntry.getIs_show_ad_down_dialog();
                    SharedPrefManager.getInstance().putInt("is_show_ad_down_dialog", jsonObject.optInt("is_show_ad_down_dialog"));
                    SharedPrefManager.getInstance().commitPendingEditor();
                } else {
                    isLoadError = true;
                }
                // logActive runs whether or not the ad settings loaded; an exception from it only
                // shows a toast, and initAD is still called.
                try {
                    AppLinks.getInstance().logActive(TAG);
                } catch (Exception e) {
                    ToastHelper.showGoldMessage("重要权限未运行");
                }
                initAD();
                return false;
            }
        });
    }

    /**
     * 跳转到首页
     */
    private void toMain() {
        // is_first_open defaults to true, so the first call routes to SexCheckActivity with the
        // clipboard bookid and clears the flag; later calls open MainActivity.
        if (SharedPrefManager.getInstance().getBoolean("is_first_open", true)) {
            SharedPrefManager.getInstance().putBoolean("is_first_open", false);
            SharedPrefManager.getInstance().commitPendingEditor();
            SexCheckActivity.startSexCheckActivity(this, 0, bookid);
        } else {
            MainActivity.startMainACtivity(SplashActivity.this);
        }
        // The splash activity finishes after either start, so back navigation does not return to
        // it.
        SplashActivity.this.finish();
    }

    /**
     * 获取复制内容
     */
    public void getCopy() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Only plain-text clips are read, and only their first item.
        if (cmb != null && cmb.hasPrimaryClip() && cmb.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            ClipData.Item item = cmb.getPrimaryClip().getItemAt(0);
            if (item.getText() != null) {
                String content = item.getText().toString();
                if (!TextUtils.isEmpty(content) && content.contains("bookid")) {
                    try {
                        // Takes everything after the first '='. For "bookid=123" this yields
                        // "123"; with no '=' indexOf returns -1, so substring(0) keeps the whole
                        // text.
                        bookid = content.substring(content.indexOf("=") + 1);
                    } catch (Exception e) {
                        bookid = "";
                    }
                }
            }
        }
    }
}
