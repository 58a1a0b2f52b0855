/*
 * Stand-in for the Tencent GDT ad SDK (not served on Maven Central): the banner ad view, placed in
 * the app's container. No ad is served here: loadAD posts onNoAD to the main thread (never inside
 * the call), so the caller's fallback moves on; destroy before that drops the report. The view
 * stays empty and has no refresh to switch.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable noAd;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        noAd = () -> listener.onNoAD(new AdError(AdError.NO_AD, AdError.NO_AD_MESSAGE));
    }

    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        mainHandler.post(noAd);
    }

    public void destroy() {
        mainHandler.removeCallbacks(noAd);
    }
}
