/*
 * Stand-in for the Pangle (CSJ) ad SDK (not served on Maven Central): hands out the ad loader.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }

    /** Nothing is loaded here, so no permission is needed. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
