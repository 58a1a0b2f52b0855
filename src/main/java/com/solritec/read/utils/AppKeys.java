/*
 * Holds app keys and identifiers as public static strings that are not final, so any code can
 * reassign them.
 */
package com.solritec.read.utils;

/**
 * 友盟参数配置
 */
public class AppKeys {
    public static String channelKey = "YOUR_UMENG_APP_KEY";
    public static String emptyToken = "";
    public static String appId = "YOUR_APP_ID";
    public static String appSecret = "YOUR_APP_SECRET";
    public static String projectId = "YOUR_PROJECT_ID";
}
