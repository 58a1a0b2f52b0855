/*
 * Fetches the "loadADReader" configuration for the given ADTableType and walks its code_list to
 * show a reader-exit feed ad. loadAdList takes off the head entry and builds a
 * DelegatingAdCallback whose onError calls loadAdList again with the rest of the list. A load
 * error, an empty result or a render failure therefore moves on to the next entry. A rendered ad's
 * view reaches the caller through ViewListener.onViewShown, and a dislike with enforce set calls
 * onDismiss. An empty list ends the chain without notifying the listener.
 */
package com.solritec.read.utils.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.solritec.read.AdHelper;
import com.solritec.read.api.service.ContentApi;
import com.solritec.read.bean.NewAdSubstituteAll;
import com.solritec.read.bean.TvADEntry;
import com.solritec.read.constant.ADTableType;
import com.solritec.read.utils.DelegatingAdCallback;
import com.solritec.read.utils.SharedPrefManager;
import com.solritec.read.utils.ViewListener;
import com.aldano.library.log.AppLogger;
import com.aldano.library.response.DecodedStringCallback;
import com.aldano.library.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class ReaderExitAdUtils {

    /**
     * Log tag used for every message in this class.
     */
    private static final String TAG = "ADReaderReturnViewUtils";


    private static ReaderExitAdUtils instance;

    /**
     * Lazily created shared instance; later calls return the same object.
     */
    public static ReaderExitAdUtils getInstance() {
        if (instance == null) {
            instance = new ReaderExitAdUtils();
        }
        return instance;
    }


    /**
     * 广告软件集成
     */

    private TTAdNative adNative;


    /**
     * 加载阅读器退出信息流广告
     */
    public void loadReaderExitAd(Activity activity, ADTableType adTableType, ViewListener listener) {
        // Only a status-200 reply that parses to a non-null TablePlaque starts the chain.
        // Otherwise the listener is never called.
        ContentApi.getInstance().adverConfig("loadADReader", adTableType.type, new DecodedStringCallback() {
            @Override
            public boolean onResult(String s, int i, String s1, int i1, boolean b) {
                if (i == 200) {
                    TvADEntry.TablePlaque object = GsonUtils.fromJson(s, TvADEntry.TablePlaque.class);
                    if (object != null) {
                        loadAdList(activity, adTableType.type, object.getCode_list(), listener);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Consumes adsubstitutelist one entry per call. Any exception thrown here is logged and stops
     * the chain with no listener call.
     */
    private void loadAdList(Activity activity, int adType, ArrayList<NewAdSubstituteAll> adsubstitutelist, ViewListener listener) {
        try {
            if (adsubstitutelist == null || adsubstitutelist.size() == 0) {
                return;
            }

            NewAdSubstituteAll adsubstitute = adsubstitutelist.get(0);
            String tempAdCompanyId = adsubstitute.getAd_company_id();

            // The entry is removed before the attempt, so each retry sees one fewer entry and the
            // recursion ends.
            adsubstitutelist.remove(adsubstitute);

            AppLogger.info(TAG, "加载阅读器广告 adType == " + adType);
            AppLogger.info(TAG, "加载阅读器广告 adCompanyId ==" + tempAdCompanyId);

            DelegatingAdCallback ad_reload_callback = new DelegatingAdCallback(null) {
                @Override
                public void onError(String code) {
                    super.onError(code);
                    AppLogger.error(TAG, "loadAdList----" + tempAdCompanyId + "加载阅读器广告失败" + code);
                    //失败了 继续尝试下一个
                    loadAdList(activity, adType, adsubstitutelist, listener);
                }
            };

            // With clean_AD set, each entry is skipped until the list runs out.
            if (SharedPrefManager.getInstance().getBoolean("clean_AD", false)) {
                ad_reload_callback.onError("");
                return;
            }

            // Entries whose SDK is not supported are skipped with the "版本过低" code.
            if (!AdHelper.isSdkSupported(adsubstitute.getAd_company_id())) {
                ad_reload_callback.onError("版本过低");
                return;
            }

            {
                if (adType == ADTableType.READER_EXIT.type) {
                    AppLogger.info(TAG, "loadAdList----" + "阅读器退出信息流广告 开始加载：" + tempAdCompanyId);

                    // Only company id "2" has a loader here. Any other id moves on to the next
                    // entry; any adType other than READER_EXIT returns without calling onError,
                    // which ends the chain.
                    if (TextUtils.equals("2", tempAdCompanyId)) {
                        loadExpressAd(activity, adsubstitute, ad_reload_callback, listener);
                    } else {
                        ad_reload_callback.onError("不支持的广告公司");
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.error(TAG, "loadAdList adType：" + adType + "  " + "Exception " + e.getMessage());
        }
    }


    /**
     * Creates a fresh TTAdNative into the shared field, asks the SDK to request any permissions it
     * needs, and requests one express ad sized 266 × 194 dp.
     */
    private void loadExpressAd(Activity activity, NewAdSubstituteAll adsubstitute, DelegatingAdCallback ad_reload_callback, ViewListener listener) {
        String codeId = adsubstitute.getCode_id();

        adNative = TTAdSdk.getAdManager().createAdNative(activity);
        TTAdSdk.getAdManager().requestPermissionIfNecessary(activity);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告广告位id
                .setAdCount(1)
                .setExpressViewAcceptedSize(266, 194)//期望模板广告view的size,单位dp
                .build();
        // An SDK load error is logged and passed to ad_reload_callback, so the next entry is
        // tried after it.
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                AppLogger.error(TAG, "loadNativeExpressAd onError code == " + i + "\nmessage == " + s);
                ad_reload_callback.onError(String.valueOf(i));
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty result moves on to the next entry.
                if (list == null || list.size() == 0) {
                    ad_reload_callback.onError("无广告");
                    return;
                }
                // Only the first ad is used. Listeners are bound before render() so the render
                // callbacks reach them.
                TTNativeExpressAd ttNativeExpressAd = list.get(0);
                bindAdListeners(activity, ttNativeExpressAd, ad_reload_callback, listener);
                ttNativeExpressAd.render();
            }
        });
    }


    /**
     * Both onRenderSuccess and onAdShow pass the view to listener.onViewShown, so a listener can
     * receive it more than once for one ad.
     */
    private void bindAdListeners(Activity activity, TTNativeExpressAd ad, DelegatingAdCallback ad_reload_callback, ViewListener listener) {
        //设置信息流监听
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                AppLogger.info(TAG, "onAdClicked");
            }

            @Override
            public void onAdShow(View view, int type) {
                AppLogger.info(TAG, "onAdShow");
                listener.onViewShown(view);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                AppLogger.error(TAG, "setExpressInteractionListener onRenderFail");
                // A render failure, like a load failure or an empty result, moves on to the
                // next entry.
                ad_reload_callback.onError("渲染失败");
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                AppLogger.info(TAG, "setExpressInteractionListener onRenderSuccess");
                listener.onViewShown(view);
            }
        });


        //dislike设置
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // The ad is dismissed only when enforce is true; other selections just leave it
                // shown.
                if (enforce) {
                    AppLogger.info(TAG, "用户选择不喜欢原因后，移除广告展示");
                    listener.onDismiss();
                }
            }

            @Override
            public void onCancel() {
                AppLogger.info(TAG, "onCancel");
            }

            @Override
            public void onShow() {
                AppLogger.info(TAG, "onShow");
            }
        });
    }


}
