/*
 * Stand-in for the Tencent GDT ad SDK (not served on Maven Central): a native ad request. No ad is
 * served here: loadData posts onNoAD to the main thread (never inside the call), so the caller's
 * fallback moves on.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class NativeUnifiedAD {

    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    public void loadData(int count) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onNoAD(new AdError(AdError.NO_AD, AdError.NO_AD_MESSAGE)));
    }
}
