/*
 * Shows interstitial ads for the reader screens by working through a list of ad sources until one
 * of them displays. When a screen type comes with no configuration, the code first fetches one
 * from the content API and then re-enters showPlaque with the parsed result. loadAdFromList takes
 * the head of the list. A company id of "1" goes to the qq.e UnifiedInterstitialAD SDK and "2"
 * goes to the TTAdSdk full-screen video, while SDK load errors and skipped entries recurse with
 * the shorter list. The screen type and the current ad objects live on one shared instance, so a
 * new request replaces the state of the previous one.
 */
package com.solritec.read.utils.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.google.gson.Gson;
import com.solritec.read.AdHelper;
import com.solritec.read.AppUtils;
import com.solritec.read.api.service.ContentApi;
import com.solritec.read.bean.NewAdSubstituteAll;
import com.solritec.read.bean.TvADEntry;
import com.solritec.read.utils.AnalyticsUtils;
import com.solritec.read.utils.DelegatingAdCallback;
import com.solritec.read.utils.LoadCallback;
import com.solritec.read.utils.SharedPrefManager;
import com.aldano.library.log.AppLogger;
import com.aldano.library.response.DecodedStringCallback;
import com.aldano.library.util.GsonUtils;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the ad objects in progress for both SDKs, so each new load replaces the previous one held
 * here.
 */
public class ADReaderUtils {
    /**
     * Holds the current qq.e interstitial; loadInterstitial destroys any earlier one before
     * creating the next, and onADClosed destroys and clears it.
     */
    private UnifiedInterstitialAD interstitialAd;
    private static ADReaderUtils instance;
    private TTAdNative adNative;
    /**
     * Set when the TTAdSdk download listener reports an active download and cleared on idle.
     */
    private boolean downloading = false;
    /**
     * Reset to false when a full-screen video loads and set to true in onFullScreenVideoCached,
     * the step that shows the video.
     */
    private boolean videoCached=false;
    //广告请求时间
    private long lastLoadTime;

    /**
     * Lazily creates the single shared instance on first call, so all screens share the fields
     * below.
     */
    public static ADReaderUtils getInstance() {
        if (null == instance) {
            instance = new ADReaderUtils();
        }
        return instance;
    }

    /**
     * Screen that asks for an ad; showPlaque maps most values to a server ad position, and
     * PLAYVIDEO, PUSEVIDEO and NULL map to none.
     */
    public enum TableType {
        KPHOM,//开屏页
        RETURNHOM,
        PUSEVIDEO,//暂停广告页
        MY,//我的
        DOWN,//下载完成
        PLAYVIDEO,//播放页面
        SCREEN,
        NULL,//未知
        DETAIL//详情
    }

    /**
     * Screen type of the latest showPlaque call, used in log lines and handed back into showPlaque
     * once the fetched configuration arrives.
     */
    TableType tableType = TableType.NULL;


    /**
     * Fetches the "fullAD" configuration for one ad position and, on success, feeds it back into
     * showPlaque so that the non-null branch runs the list of sources.
     */
    private void requestPlaque(final Activity activity, TvADEntry.TablePlaque plaque, int position, final LoadCallback loadCallback) {
        //广告
        ContentApi.getInstance().adverConfig("fullAD", position, new DecodedStringCallback() {
            @Override
            public boolean onResult(String data, int code, String msg, int allPage, boolean isFromCache) {
                // Any code other than 200, or data that parses to null, ends the request with no
                // ad and no call to loadCallback.
                if (code == 200) {
                    TvADEntry.TablePlaque plaque = GsonUtils.fromJson(data, TvADEntry.TablePlaque.class);
                    if (plaque != null) {
                        // Passes the tableType field rather than the caller's type; these match
                        // unless another showPlaque call changed the field while this request was
                        // pending.
                        showPlaque(activity, plaque, tableType, loadCallback);
                    }
                }
                return false;
            }
        });

    }

    TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Entry point for callers: with a plaque it starts the list of sources at once, and without
     * one it looks up the position for the screen and fetches the configuration first.
     */
    public void showPlaque(Activity activity, TvADEntry.TablePlaque plaque, TableType type, LoadCallback loadCallback) {
        tableType = type;
        // Example: showPlaque(activity, null, MY, cb) picks position 28, requestPlaque asks for
        // "fullAD" at 28, and a 200 reply calls showPlaque again with the parsed plaque.
        if (null == plaque) {
            int position = -1;
            switch (type) {
                case DETAIL:
                    position = 39;
                    break;
                case DOWN:
                    position = 29;
                    break;
                case KPHOM:
                    position = 26;
                    break;
                case MY:
                    position = 28;
                    break;
                case PLAYVIDEO:
                    break;
                case PUSEVIDEO:
                    break;
                case SCREEN:
                    position = 30;
                    break;
                case RETURNHOM:
                    position = 25;
                    break;
            }
            // Screen types left at -1 (PLAYVIDEO, PUSEVIDEO, NULL) make no request, so no ad is
            // shown for them.
            if (position != -1) {
                requestPlaque(activity, plaque, position, loadCallback);
            }
            // Returns here so that the null plaque never reaches getCode_list below.
            return;
        }
        AppLogger.log("插屏数据" + type + new Gson().toJson(plaque));
        // The code list is passed through and consumed in place by loadAdFromList, which removes
        // an entry on each attempt.
        loadAdFromList(activity, plaque.getCode_list(), loadCallback);
    }


    /**
     * Tries the ad sources in order: each call removes and tries the first entry, and the error
     * callback calls this method again with the same, now shorter, list. Example: with [A(company
     * "1"), B(company "2")], A is removed and loaded as an interstitial; onNoAD recurses with [B],
     * which loads a full-screen video; if that fails too, the list is empty and the chain stops.
     */
    public void loadAdFromList(final Activity activity, final ArrayList<NewAdSubstituteAll> list, final LoadCallback loadCallback) {
        try {
            // An empty or null list ends the chain; this is the exit for the recursion through the
            // error callback.
            if (null == list || list.size() == 0) {
                return;
            }
            NewAdSubstituteAll ent = list.get(0);
            String adid = ent.getAd_company_id();
            // Removing before loading makes each retry start at the next entry, and it empties the
            // caller's list as attempts go on.
            list.remove(ent);
            AppLogger.log("加载插屏广告" + adid);
            // Every failure path below calls onError on this callback, which logs the failure and
            // moves on to the next entry.
            final DelegatingAdCallback callback = new DelegatingAdCallback(null) {
                @Override
                public void onError(String reason) {
                    super.onError(reason);
                    AppLogger.log( "logADs----" + tableType + "插屏广告失败" + reason);
                    loadAdFromList(activity, list, loadCallback);
                }

            };
            // A positive "test_ad" preference forces an ad type, but only while the app is in the
            // foreground.
            if (AppUtils.isForeground) {
                int typeAsh = SharedPrefManager.getInstance().getInt("test_ad", 0);
                // When AdHelper.typeYlh is 0, the forced value replaces adid. For example, test_ad
                // = 2 on an entry with company "1" loads a full-screen video using that entry's
                // code id.
                if (AdHelper.typeYlh == 0) {
                    if (typeAsh > 0) {
                        adid = String.valueOf(typeAsh);
                        AppLogger.log( "logADs----" + "当前设置为强制类型广告" + adid);
                    }
                } else {
                    // Otherwise the forced value acts as a filter: with test_ad = 2, an entry with
                    // company "1" is skipped and the next one is tried.
                    if (typeAsh > 0) {
                        if (typeAsh != Integer.parseInt(adid)) {
                            callback.onError("");
                            return;
                        }
                        AppLogger.log( "logADs----" + "当前设置为强制类型广告" + adid);
                    }
                }
            }
            // With the "clean_AD" preference set, each entry fails straight away, so the recursion
            // drains the list without loading anything.
            boolean cleanAD = SharedPrefManager.getInstance().getBoolean("clean_AD", false);
            if (cleanAD) {//优化不加载广告
                callback.onError("");
                return;
            }

            // Checks the entry's own company id, not any value forced by "test_ad".
            if (!AdHelper.isSdkSupported(ent.getAd_company_id())) {
                callback.onError("版本过低");
                return;
            }

            AppLogger.log( "logADs----" + tableType + "插屏广告开始加载" + adid);
            // Dispatches on adid, which may have been replaced by the forced type; any other value
            // fails this entry and moves on.
            if (TextUtils.equals("1", adid)) {
                loadInterstitial(activity, ent, callback, loadCallback);
            } else if (TextUtils.equals("2", adid)) {
                loadFullScreenVideo(activity, ent, callback, loadCallback);
            } else {
                callback.onError("列表为空");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Loads a TTAdSdk full-screen video for the entry's code id and shows it only once the video
     * is cached; a load error moves to the next entry.
     */
    public void loadFullScreenVideo(final Activity activity, final NewAdSubstituteAll ent,
                                    final DelegatingAdCallback callback, final LoadCallback loadCallback) {
        String id = ent.getCode_id();
        lastLoadTime = System.currentTimeMillis();
        // A fresh native loader is created for each request and cleared when the ad closes.
        adNative = TTAdSdk.getAdManager().createAdNative(activity);
        // Requests a 300x450 vertical express view with a LOAD load type; deep-link support
        // follows AppUtils.networkReady.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(id)
                .setExpressViewAcceptedSize(300, 450)
                .setSupportDeepLink(AppUtils.networkReady)
                .setOrientation(TTAdConstant.VERTICAL)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();

        //请求全屏视频广告
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                AppLogger.log("loadFullScreenVideoAdcode =" + code + ", message=" + message);
                // Hands the SDK message to the list's callback, which tries the next source.
                callback.onError(message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // Keeps the loaded ad in a field so the cached callback below can show it; the ad
                // is not shown here.
                fullScreenVideoAd = ttFullScreenVideoAd;
                videoCached = false;
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d("TTFullScreenVideoAd", "Callback --> FullVideoAd show");
                        // onLoadFinish fires when the video is actually shown, not when it has
                        // loaded.
                        if (loadCallback != null) {
                            loadCallback.onLoadFinish();
                        }
                        Map<String, String> params = new HashMap<>();
                        params.put("ad_type", "穿山甲加载成功");
                        AnalyticsUtils.logEventWithParams(activity, "read_ad_load_success", params);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d("TTFullScreenVideoAd", "Callback --> FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        AppLogger.log("onAdDismiss csj new");
                        // On close the loader is dropped and onLoadStart is called, which tells
                        // the caller the ad screen has gone.
                        adNative = null;
                        if (loadCallback != null) {
                            loadCallback.onLoadStart();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d("TTFullScreenVideoAd", "Callback --> FullVideoAd complete");
                        if (AppUtils.logEnabled) {

                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d("TTFullScreenVideoAd", "Callback --> FullVideoAd skipped");
                    }
                });

                // The download callbacks only log and keep the downloading flag; they do not
                // change the ad flow.
                ttFullScreenVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        downloading = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        if (!downloading) {
                            downloading = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }


                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==,fileName=" + fileName + ",appName=" + appName);
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }

            // The show happens in this no-argument cached callback; the overload above that takes
            // the ad does nothing.
            @Override
            public void onFullScreenVideoCached() {
                Log.e("TTFullScreenVideoAd", "Callback --> onFullScreenVideoCached");
                videoCached=true;
                if (null != fullScreenVideoAd&&videoCached) {
                    // Shows the ad under the GAME_GIFT_BONUS scene and then clears the field, so a
                    // later cached callback cannot show the same ad twice.
                    fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    fullScreenVideoAd = null;
                }
            }
        });
    }

    //加载优量汇广告
    public void loadInterstitial(final Activity activity, final NewAdSubstituteAll ent, final DelegatingAdCallback callback, final LoadCallback loadCallback) {
        // Closes and destroys any interstitial still held from an earlier request, so only one
        // exists at a time.
        if (interstitialAd != null) {
            interstitialAd.close();
            interstitialAd.destroy();
            interstitialAd = null;
        }
        lastLoadTime = System.currentTimeMillis();
        final String adid = ent.getCode_id();
        if (null == interstitialAd) {
            interstitialAd = new UnifiedInterstitialAD(activity, adid, new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                    Map<String, String> params = new HashMap<>();
                    params.put("ad_type", "优量汇加载成功");
                    AnalyticsUtils.logEventWithParams(activity, "read_ad_load_success", params);
                    // Pattern type 2 gets a media listener whose onVideoError fails this entry;
                    // for other types, no video callbacks are registered.
                    if (interstitialAd.getAdPatternType() == 2) {
                        interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                            @Override
                            public void onVideoInit() {
                                AppLogger.log( "onVideoInit");
                            }

                            @Override
                            public void onVideoLoading() {
                                AppLogger.log( "onVideoLoading");
                            }

                            @Override
                            public void onVideoReady(long l) {
                                AppLogger.log( "onVideoReady");
                            }

                            @Override
                            public void onVideoStart() {
                                AppLogger.log( "onVideoStart");
                            }

                            @Override
                            public void onVideoPause() {
                                AppLogger.log( "onVideoPause");
                            }

                            @Override
                            public void onVideoComplete() {
                                AppLogger.log( "onVideoComplete");
                            }

                            @Override
                            public void onVideoError(AdError adError) {
                                callback.onError(adError.getErrorMsg());
                                AppLogger.log( "onVideoError");
                            }

                            @Override
                            public void onVideoPageOpen() {
                                AppLogger.log( "onVideoPageOpen");
                            }

                            @Override
                            public void onVideoPageClose() {
                                AppLogger.log( "onVideoPageClose");
                            }
                        });
                    }
                    AppLogger.log( "onADReceive");
                    // Shows the ad immediately on receipt; there is no separate cache wait as in
                    // the video path.
                    interstitialAd.show();
                }

                @Override
                public void onVideoCached() {
                    AppLogger.log( "onVideoCached");
                }

                @Override
                public void onNoAD(AdError adError) {
                    AppLogger.log( "onNoAD");
                    // No fill moves on to the next source in the list.
                    callback.onError(adError.getErrorMsg());
                }

                @Override
                public void onADOpened() {
                    AppLogger.log( "onADOpened");
                }

                @Override
                public void onADExposure() {
                    AppLogger.log( "onADExposure");
                    // The caller's onLoadFinish is tied to exposure, matching onAdShow in the
                    // video path.
                    if (loadCallback != null) {
                        loadCallback.onLoadFinish();
                    }
                }

                @Override
                public void onADClicked() {
                    AppLogger.log( "onADClicked");
                }

                @Override
                public void onADLeftApplication() {
                    AppLogger.log( "onADLeftApplication");
                }

                @Override
                public void onADClosed() {
                    AppLogger.log( "onAdDismiss gdt");
                    // Destroying and clearing here means the next loadInterstitial has nothing to
                    // close.
                    if (interstitialAd != null) {
                        interstitialAd.destroy();
                        interstitialAd = null;
                    }
                    if (loadCallback != null) {
                        loadCallback.onLoadStart();
                    }
                }

                @Override
                public void onRenderSuccess() {
                }

                @Override
                public void onRenderFail() {
                    // A render failure counts as a load failure and moves on to the next source.
                    callback.onError("");
                }
            });
        }
        // The load starts only after the listener is attached, so receive, no-fill and close
        // events all reach the handlers above.
        interstitialAd.loadAD();
    }
}
