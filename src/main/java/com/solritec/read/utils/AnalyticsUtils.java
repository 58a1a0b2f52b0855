/*
 * Sends named analytics events to MobclickAgent and logs each event id before sending. The map
 * variant also sends string key-value parameters with the event.
 */
package com.solritec.read.utils;

import android.content.Context;

import com.aldano.library.log.AppLogger;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 数据分析基础信息工具类
 */
public class AnalyticsUtils {


    public static void logEvent(Context context, String eventId) {
        AppLogger.logInfo("upLog----------" + eventId);
        MobclickAgent.onEvent(context, eventId);
    }

    public static void logEventWithParams(Context context, String eventId, Map<String, String> map) {
        AppLogger.logVerbose("upLog===========" + eventId);
        MobclickAgent.onEvent(context, eventId, map);
    }
}
