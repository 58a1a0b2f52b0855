package com.solritec.read.utils;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * Events of a native (feed) ad load.
 */
public interface NativeAdCallback {
    void onAdLoaded(NativeUnifiedADData adData);

    void onAdError(String msg);

    void onAdClicked();

    void onAdSizeChanged(int width, int height);
}
