/*
 * Stand-in for the Tencent GDT ad SDK (not served on Maven Central): an interstitial ad. No ad is
 * served here: loadAD posts onNoAD to the main thread (never inside the call), so the caller's
 * fallback moves on; destroy before that drops the report. With no ad, show and close do nothing.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable noAd;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        noAd = () -> listener.onNoAD(new AdError(AdError.NO_AD, AdError.NO_AD_MESSAGE));
    }

    public void loadAD() {
        handler.post(noAd);
    }

    public void show() {
    }

    public void close() {
    }

    public void destroy() {
        handler.removeCallbacks(noAd);
    }

    /** No ad is loaded, so it has no pattern (the app looks for 2, a video). */
    public int getAdPatternType() {
        return 0;
    }

    /** No ad is loaded, so no video event comes. */
    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
    }
}
