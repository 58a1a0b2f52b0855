/*
 * Shows a splash ad by trying the slots of a list one after another. loadSplashAd takes the first
 * slot off the list and wraps the caller's callback so that a failure logs the error and calls
 * loadSplashAd again with the shorter list. It then sends the slot to the express loader or the
 * interstitial loader according to its company id. An express ad is drawn into the container and
 * then timed by a SkipCountdown. An interstitial is shown as soon as it arrives and ends when
 * closed. The list shrinks by one slot per attempt, so the chain always ends when a slot succeeds
 * or the list is empty.
 */
package com.solritec.read.utils.ad;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldano.library.log.AppLogger;
import com.aldano.library.util.DisplayUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.solritec.read.AdHelper;
import com.solritec.read.AppUtils;
import com.solritec.read.bean.NewAdSubstituteAll;
import com.solritec.read.bean.TvADEntry;
import com.solritec.read.utils.AdCallback;
import com.solritec.read.utils.DelegatingAdCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Splash ads. The slots of the code list are tried in turn, and a run ends in exactly one call of
 * the AdCallback: onLoaded when a shown ad is over (skipped, time up or closed), onError when no
 * slot could be shown. The splash is shown through the SDK calls the other ad loaders use: a Pangle
 * slot ("2") as an express ad in the container, a GDT slot ("1") as an interstitial.
 */
public class AdManager {

    private static AdManager instance;

    /**
     * The instance is created on the first call and then reused.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Takes slots off the front of codeList. An empty list fails at once, posted through handler.
     */
    public void loadSplashAd(Activity activity, TvADEntry entry, AdCallback callback, ViewGroup container, TextView skipText,
                             ArrayList<NewAdSubstituteAll> codeList, ImageView adIcon, Handler handler) {
        if (codeList == null || codeList.isEmpty()) {
            // Posted rather than called directly, so the caller's onError runs on the handler's
            // thread after this call returns, even when the empty list is reached from a retry
            // inside an ad SDK callback.
            handler.post(() -> callback.onError("列表为空"));
            return;
        }
        // This removes from the caller's own list. With three slots that all fail, the fourth call
        // finds the list empty and reports "列表为空".
        NewAdSubstituteAll slot = codeList.remove(0);
        String adCompanyId = slot.getAd_company_id();
        // Only onError is overridden here; it starts the next attempt with the same shortened
        // list. Any other call goes through DelegatingAdCallback.
        DelegatingAdCallback next = new DelegatingAdCallback(callback) {
            @Override
            public void onError(String msg) {
                AppLogger.log("logADs----开屏广告失败" + adCompanyId + " " + msg);
                loadSplashAd(activity, entry, callback, container, skipText, codeList, adIcon, handler);
            }
        };
        // A slot whose SDK AdHelper reports as unsupported goes down the same error path, so the
        // next slot is tried without loading anything.
        if (!AdHelper.isSdkSupported(adCompanyId)) {
            next.onError("版本过低");
        } else if (TextUtils.equals("2", adCompanyId)) {
            loadExpressSplash(activity, slot, container, next, () -> {
                AdHelper.setAdIcon(adCompanyId, adIcon);
                // The countdown starts only after the express view has been drawn into the
                // container. Its finish is what ends a run for a "2" slot.
                new SkipCountdown(skipText, handler, entry.getOpen().getSkip_time(), next).run();
            });
        } else if (TextUtils.equals("1", adCompanyId)) {
            loadInterstitialSplash(activity, slot, next);
        } else {
            // Unknown company ids also move on to the next slot.
            next.onError("类型" + adCompanyId + "未知");
        }
    }

    private void loadExpressSplash(Activity activity, NewAdSubstituteAll slot, ViewGroup container, AdCallback next, Runnable onShown) {
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        // Deep links are allowed only while LSReceiver reports a connected network. The accepted
        // size is the full screen converted from pixels to dp.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(slot.getCode_id())
                .setSupportDeepLink(AppUtils.networkReady)
                .setAdCount(1)
                .setExpressViewAcceptedSize(DisplayUtils.px2dip(activity, AppUtils.getScreenWidth()),
                        DisplayUtils.px2dip(activity, AppUtils.getScreenHeight()))
                .build();
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                next.onError(message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A successful reply that carries no ads counts as a failure, so the chain moves
                // on.
                if (ads == null || ads.isEmpty()) {
                    next.onError("没有广告");
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        next.onError(msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Existing children are removed so the new ad view alone fills the
                        // container.
                        container.removeAllViews();
                        container.addView(view);
                        onShown.run();
                    }
                });
                // Nothing is shown until render reports back through onRenderSuccess or
                // onRenderFail.
                ad.render();
            }
        });
    }

    private void loadInterstitialSplash(Activity activity, NewAdSubstituteAll slot, AdCallback next) {
        // A one-element array lets the listener reach the ad to call show. The listener is created
        // inside the constructor call, before a plain local variable could be assigned.
        UnifiedInterstitialAD[] ad = new UnifiedInterstitialAD[1];
        ad[0] = new UnifiedInterstitialAD(activity, slot.getCode_id(), new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                ad[0].show();
            }

            @Override
            public void onNoAD(AdError adError) {
                next.onError(adError.getErrorMsg());
            }

            @Override
            public void onRenderFail() {
                next.onError("渲染失败");
            }

            @Override
            public void onADClosed() {
                // For a "1" slot, closing the interstitial is the only successful end; this type
                // has no countdown.
                next.onLoaded();
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onADOpened() {
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onRenderSuccess() {
            }
        });
        ad[0].loadAD();
    }

    /**
     * Counts the skip text down once a second from the entry's skip time. The end of the count or
     * a tap on the text ends the ad.
     */
    private static class SkipCountdown implements Runnable, View.OnClickListener {
        private final TextView skipText;
        private final Handler handler;
        private final AdCallback callback;
        private int seconds;

        SkipCountdown(TextView skipText, Handler handler, int seconds, AdCallback callback) {
            this.skipText = skipText;
            this.handler = handler;
            this.seconds = seconds;
            this.callback = callback;
            // The skip text becomes visible and clickable here, before the first run, so a tap can
            // end the ad straight away.
            skipText.setVisibility(View.VISIBLE);
            skipText.setOnClickListener(this);
        }

        @Override
        public void run() {
            // Checked before each decrement. With a skip time of 3, the text shows "跳过 3", "跳过 2"
            // and "跳过 1" one second apart, and the run one second after that finishes. A skip time
            // of 0 or less finishes on the first run.
            if (seconds <= 0) {
                finish();
                return;
            }
            skipText.setText("跳过 " + seconds--);
            handler.postDelayed(this, 1000);
        }

        @Override
        public void onClick(View v) {
            finish();
        }

        private void finish() {
            // Removing the pending run and the tap handler means a tap and the timer cannot both
            // call onLoaded; whichever comes first ends the ad.
            handler.removeCallbacks(this);
            skipText.setOnClickListener(null);
            callback.onLoaded();
        }
    }
}
