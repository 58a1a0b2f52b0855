/*
 * Shows interstitial and full-screen video ads for the app's screens. showTablePlaque either uses
 * the config it is given or, when none is given, fetches one from the server by a numeric code.
 * loadAdsInOrder then takes entries off the config's code list one at a time. It falls through to
 * the next entry whenever a load, render or playback step reports an error. Entry id "1" loads
 * through UnifiedInterstitialAD and "2" through TTAdNative full-screen video, and each ad is shown
 * as soon as it is ready. One shared instance holds the current screen type, the latest ad objects
 * and the caching flags, and the caller's LoadCallback gets onLoadFinish when an ad appears and
 * onLoadStart when it closes.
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

//插屏广告封装
public class ADTableScreenUtils {
    /**
     * The most recently loaded full-screen video ad. It is set on load and set back to null right
     * after it is shown, so a repeated cache callback cannot show it twice.
     */
    TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * The screen that is currently asking for an ad. showTablePlaque sets it, and the server
     * response handler and the log lines read it, so a later call replaces it for any request
     * still pending.
     */
    TableType tableType = TableType.NULL;
    /**
     * Only one interstitial is kept. loadInterstitialAd closes and destroys the previous one
     * before it creates a new one.
     */
    private UnifiedInterstitialAD interstitialAd;
    private TTAdNative adNative;
    /**
     * Tracks the video ad's app download: onDownloadActive sets it true and onIdle sets it false.
     */
    private boolean downloading = false;
    /**
     * Reset to false on each new video load and set true when that video finishes caching, just
     * before it is shown.
     */
    private boolean videoCached = false;
    /**
     * Time in milliseconds of the latest load attempt of either ad kind, written before each load
     * starts.
     */
    private long lastLoadTime;

    /**
     * Creates the shared instance on the first call and returns that same instance on every later
     * call.
     */
    public static ADTableScreenUtils getInstance() {
        if (instance == null) {
            instance = new ADTableScreenUtils();
        }
        return instance;
    }

    private static ADTableScreenUtils instance;

    /**
     * Screens that can request an ad. Only KPHOM, DETAIL, RETURNHOM, MY, DOWN and SCREEN map to a
     * server code, so the other values with a null plaque request nothing.
     */
    public enum TableType {
        KPHOM, RETURNHOM, PUSEVIDEO, MY, DOWN, PLAYVIDEO, SCREEN, NULL,DETAIL
    }

    /**
     * 从服务端请求插屏配置，成功后再展示
     *
     * @param activity
     */
    private void requestPlaque(Activity activity, TvADEntry.TablePlaque plaque, int ad_code, LoadCallback callback) {


        // Asks the server for the "fullAD" config with this code. On status 200 with content that
        // parses, it re-enters showTablePlaque with the now non-null config, which leads straight
        // to loadAdsInOrder. Any other outcome shows nothing and never calls the callback.
        ContentApi.getInstance().adverConfig("fullAD", ad_code, new DecodedStringCallback() {
            @Override
            public boolean onResult(String content, int status, String desc, int id, boolean is_api) {
                if (status == 200) {
                    TvADEntry.TablePlaque obj = GsonUtils.fromJson(content, TvADEntry.TablePlaque.class);
                    if (obj != null) {

                        // Passes the field's value at response time, so if showTablePlaque ran
                        // again in the meantime, the newer screen type is used.
                        showTablePlaque(activity, obj, tableType, callback);

                    }
                }
                return false;
            }
        });
    }


    /**
     * Records the screen type, then either starts from the given config or maps the type to a
     * server code and fetches the config first. For example, a null plaque with MY requests code
     * 28, and a 200 response calls this method again with the parsed config.
     */
    public void showTablePlaque(Activity activity, TvADEntry.TablePlaque plaque, TableType type, LoadCallback callback) {
        this.tableType = type;

        if (plaque == null) {
            int ad_code = -1;
            switch (tableType) {
                case KPHOM:
                    ad_code = 26;
                    break;
                case DETAIL:
                    ad_code = 39;
                    break;
                case RETURNHOM:
                    ad_code = 25;
                    break;

                case MY:
                    ad_code = 28;
                    break;
                case DOWN:
                    ad_code = 29;
                    break;
                case SCREEN:
                    ad_code = 30;
                    break;

            }

            // A code of -1 means the type had no case above, so nothing is requested and the
            // callback is never called.
            if (ad_code != -1) {
                requestPlaque(activity, plaque, ad_code, callback);
            }

        } else {
            AppLogger.log("插屏数据" + type + new Gson().toJson(plaque));
            // Hands over the config's own list. loadAdsInOrder removes entries from it, so this
            // list shrinks as ads are tried.
            loadAdsInOrder(activity, plaque.getCode_list(), callback);
        }


    }

    /**
     * Works the list as a queue: it removes the first entry and tries it, and each failure reports
     * through adCallback, which calls this method again with the entries that remain. For example,
     * with [A("2"), B("1")], A is removed and loaded as video; if A errors, B is tried; if B also
     * fails, the empty list returns without calling callback.
     */
    public void loadAdsInOrder(Activity activity, ArrayList<NewAdSubstituteAll> adList, LoadCallback callback) {
        try {
            if (adList == null || adList.size() == 0) {
                return;
            }

            NewAdSubstituteAll tableTwo = adList.get(0);
            String ad_company_id = tableTwo.getAd_company_id();
            // The entry is removed before loading so that each retry sees only untried entries.
            // This changes the caller's list in place.
            adList.remove(tableTwo);
            AppLogger.log("加载插屏广告" + ad_company_id);
            // 失败时继续尝试列表中的下一条广告
            DelegatingAdCallback adCallback = new DelegatingAdCallback(null) {
                @Override
                public void onError(String errorMessage) {
                    super.onError(errorMessage);
                    AppLogger.log("logADs----" + tableType + "插屏广告失败" + errorMessage);
                    loadAdsInOrder(activity, adList, callback);
                }
            };


            // In the foreground, a positive "test_ad" preference forces the choice. When
            // AdHelper.typeYlh is 0 it replaces this entry's id; otherwise only entries whose id
            // equals it are loaded and the rest are skipped. For example, with test_ad 2 and
            // typeYlh 0, an entry with id "1" loads as full-screen video. An id that is not
            // numeric makes parseInt throw, and the catch below then ends the chain.
            if (AppUtils.isForeground) {
                int test = SharedPrefManager.getInstance().getInt("test_ad", 0);
                if (AdHelper.typeYlh == 0) {
                    if (test > 0) {
                        ad_company_id = String.valueOf(test);
                        AppLogger.log("logADs----当前设置为强制类型广告" + ad_company_id);
                    }
                } else if (test > 0) {
                    if (test != Integer.parseInt(ad_company_id)) {
                        adCallback.onError("");
                        return;
                    }
                    AppLogger.log("logADs----当前设置为强制类型广告" + ad_company_id);
                }

            }

            //关闭开关
            if (SharedPrefManager.getInstance().getBoolean("clean_AD", false)) {
                adCallback.onError("");
                return;
            }

            // The SDK support check uses the entry's original id, not a value forced by test_ad.
            if (!AdHelper.isSdkSupported(tableTwo.getAd_company_id())) {
                adCallback.onError("版本过低");
                return;
            }
            AppLogger.log("logADs----" + tableType + "插屏广告开始加载" + ad_company_id);
            // Dispatches on the id, which test_ad may have forced. Any id other than "1" or "2"
            // counts as a failure and advances the queue.
            if (TextUtils.equals("1", ad_company_id)) {
                loadInterstitialAd(activity, tableTwo, adCallback, callback);
            } else if (TextUtils.equals("2", ad_company_id)) {
                loadFullScreenVideoAd(activity, tableTwo, adCallback, callback);
            } else {
                adCallback.onError("列表为空");
            }
        } catch (Exception e) {

        }


    }


    /**
     * Loads a full-screen video for the entry's code id. When the ad arrives it attaches
     * interaction and download listeners, and it shows the ad only after the video has cached.
     * Load errors go to adCallback, which tries the next entry.
     */
    public void loadFullScreenVideoAd(Activity activity, NewAdSubstituteAll adSubstitute, DelegatingAdCallback adCallback, LoadCallback callback) {
        //加载全屏视频广告
        String ad_position_id = adSubstitute.getCode_id();
        lastLoadTime = System.currentTimeMillis();
        // A new TTAdNative is created from the given activity on every load.
        adNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ad_position_id)
                .setExpressViewAcceptedSize(300, 450)
                .setSupportDeepLink(AppUtils.networkReady)
                .setOrientation(TTAdConstant.VERTICAL)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                AppLogger.log("loadFullScreenVideoAdcode =" + code + ", message=" + message);
                adCallback.onError(message);

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Stores the ad in the shared field and clears videoCached, so that only this
                // load's cache callback triggers the show.
                fullScreenVideoAd = ad;
                videoCached = false;
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d("TTFullScreenVideoAd", "Callback --> FullVideoAd show");
                        if (callback != null) {
                            // onLoadFinish is reported when the ad actually appears on screen, not
                            // when it finishes loading.
                            callback.onLoadFinish();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        AppLogger.log("onAdDismiss csj new");
                        if (callback != null) {
                            // Closing the ad is reported to the caller as onLoadStart.
                            callback.onLoadStart();
                        }

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d("TTFullScreenVideoAd", "Callback --> FullVideoAd bar click");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d("TTFullScreenVideoAd", "Callback --> FullVideoAd complete");
                        boolean logEnabled = AppUtils.logEnabled;
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d("TTFullScreenVideoAd", "Callback --> FullVideoAd skipped");
                    }
                });
                //apk下载监听
                fullScreenVideoAd.setDownloadListener(new TTAppDownloadListener() {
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
                        Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                    }
                });
            }

            // This variant ignores the ad. Showing is driven only by the no-argument variant
            // below.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.e("TTFullScreenVideoAd", "Callback --> onFullScreenVideoCached");
                videoCached = true;
                // 视频缓存完成后立即展示
                if (null != fullScreenVideoAd && videoCached) {
                    // Shows the ad with the GAME_GIFT_BONUS scene and no custom scene string, then
                    // clears the field so a repeated callback does nothing.
                    fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    fullScreenVideoAd = null;
                }
            }
        });
    }

    /**
     * Loads one interstitial for the entry's code id and shows it as soon as it is received. A
     * no-fill result, a render failure or a video playback error is reported to adCallback, which
     * moves on to the next entry.
     */
    public void loadInterstitialAd(Activity activity, NewAdSubstituteAll adSubstitute, DelegatingAdCallback adCallback, LoadCallback callback) {
        //加载插屏 广告
        if (interstitialAd != null) {
            // The previous ad is closed and destroyed first, so only the newest interstitial keeps
            // live listeners.
            interstitialAd.close();
            interstitialAd.destroy();
            interstitialAd = null;
        }
        lastLoadTime = System.currentTimeMillis();
        String ad_position_id = adSubstitute.getCode_id();
        if (interstitialAd == null) {
            interstitialAd = new UnifiedInterstitialAD(activity, ad_position_id, new UnifiedInterstitialADListener() {
                @Override
                //获取插屏广告成功
                public void onADReceive() {

                    // 2 为视频类型广告
                    if (interstitialAd.getAdPatternType() == 2) {
                        interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                            //视频页已打开
                            @Override
                            public void onVideoPageOpen() {
                                AppLogger.log("onVideoPageOpen");
                            }

                            //视频页已关闭
                            @Override
                            public void onVideoPageClose() {
                                AppLogger.log("onVideoPageClose");
                            }

                            //视频初始化
                            @Override
                            public void onVideoInit() {
                                AppLogger.log("onVideoInit");
                            }

                            //视频准备完成
                            @Override
                            public void onVideoReady(long l) {
                                AppLogger.log("onVideoReady");
                            }

                            //视频播放已完成。
                            @Override
                            public void onVideoComplete() {
                                AppLogger.log("onVideoComplete");
                            }

                            //视频播放器错误
                            @Override
                            public void onVideoError(AdError adError) {
                                // A playback error also advances to the next entry in the list.
                                adCallback.onError(adError.getErrorMsg());

                                AppLogger.log("onVideoError");
                            }

                            //视频加载开始
                            @Override
                            public void onVideoLoading() {
                                AppLogger.log("onVideoLoading");
                            }

                            //视频播放暂停
                            @Override
                            public void onVideoPause() {
                                AppLogger.log("onVideoPause");
                            }

                            @Override
                            public void onVideoStart() {
                                AppLogger.log("onVideoStart");
                            }
                        });
                    }
                    AppLogger.log("onADReceive");

                    // Shows through the field, which points at the ad created by this call unless
                    // a later load has already replaced it.
                    interstitialAd.show();
                }

                //广告展示
                @Override
                public void onADExposure() {
                    AppLogger.log("onADExposure");
                    if (callback != null) {
                        // Exposure of the ad is what reports onLoadFinish to the caller.
                        callback.onLoadFinish();
                    }
                }

                // 	广告被点击
                @Override
                public void onADClicked() {
                    AppLogger.log("onADClicked");
                }

                // 广告关闭后的回调
                @Override
                public void onADClosed() {
                    AppLogger.log("onAdDismiss gdt");
                    if (callback != null) {
                        // Closing the interstitial reports onLoadStart, the same signal the video
                        // path sends.
                        callback.onLoadStart();
                    }
                }

                @Override
                public void onADOpened() {
                    AppLogger.log("onADOpened");

                }

                @Override
                public void onADLeftApplication() {
                    AppLogger.log("onADLeftApplication");
                }

                @Override
                public void onNoAD(AdError adError) {
                    AppLogger.log("onNoAD");
                    // No fill for this code id passes the SDK's error message on, so the next
                    // entry is tried.
                    adCallback.onError(adError.getErrorMsg());
                }

                @Override
                public void onVideoCached() {
                    AppLogger.log("onVideoCached");
                }

                @Override
                public void onRenderSuccess() {
                }

                @Override
                public void onRenderFail() {
                    // A render failure advances the queue with an empty message.
                    adCallback.onError("");
                }


            });

        }
        //加载插屏广告
        interstitialAd.loadAD();
    }

}
