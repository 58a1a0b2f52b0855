/*
 * Reports the global switch as on exactly when AdHelper.typeGdt equals 1, whatever context is
 * passed.
 */
package com.solritec.read.utils;

import android.content.Context;

import com.solritec.read.AdHelper;

/**
 * 全局开关
 */
public class FeatureFlags {

    public static boolean isFeatureEnabled(Context context) {
        return AdHelper.typeGdt == 1;
    }
}
