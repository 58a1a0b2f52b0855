package com.solritec.read.utils;

/**
 * Told by the interstitial and full-screen ad loaders when their ad is shown and closed.
 */
public interface LoadCallback {
    void onLoadStart();

    void onLoadFinish();
}
