/*
 * Stand-in for the Tencent GDT ad SDK (not served on Maven Central): start-up. No ad is served
 * here, so there is nothing to set up.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {

    public static void init(Context context, String appId) {
    }
}
