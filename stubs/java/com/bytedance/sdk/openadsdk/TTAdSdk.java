/*
 * Stand-in for the Pangle (CSJ) ad SDK (not served on Maven Central): start-up and the ad manager.
 * No ad is served here; init has nothing to set up and reports success on the main thread, and
 * every load reports "no ad" through the caller's listener.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {

    public interface InitCallback {

        void success();

        void fail(int code, String message);
    }

    private static final TTAdManager AD_MANAGER = new TTAdManager();

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::success);
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
