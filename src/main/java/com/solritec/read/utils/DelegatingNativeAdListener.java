/*
 * NativeAdCallback wrapper that passes loaded ad data, click events and size changes through to an
 * optional inner callback, checking for null before each call; onAdError is not forwarded.
 */
package com.solritec.read.utils;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * 封装一下
 */
public class DelegatingNativeAdListener implements NativeAdCallback {

    /**
     * May be null; every forwarding method checks it, so a null base makes the listener a no-op.
     */
    NativeAdCallback delegate;

    public DelegatingNativeAdListener(NativeAdCallback base) {
        delegate = base;
    }

    @Override
    public void onAdLoaded(NativeUnifiedADData adData) {
        if (delegate != null) {
            delegate.onAdLoaded(adData);
        }
    }

    @Override
    public void onAdError(String msg) {

    }

    @Override
    public void onAdClicked() {
        if (delegate != null) {
            delegate.onAdClicked();
        }
    }

    @Override
    public void onAdSizeChanged(int width, int height) {
        if (delegate != null) {
            delegate.onAdSizeChanged(width, height);
        }
    }
}
