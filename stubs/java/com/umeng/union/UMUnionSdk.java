/*
 * Stand-in for the Umeng union (ads) SDK (not served on Maven Central): start-up. Nothing is
 * served here, so it does nothing.
 */
package com.umeng.union;

import android.content.Context;

public class UMUnionSdk {

    public static void init(Context context) {
    }
}
