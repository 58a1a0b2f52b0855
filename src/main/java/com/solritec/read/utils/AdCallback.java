/*
 * Callback pair that a loader calls once loading succeeds, or fails with a message.
 */
package com.solritec.read.utils;

public interface AdCallback {
    void onLoaded();

    void onError(String msg);
}
