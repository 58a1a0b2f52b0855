/*
 * Stand-in for the Tencent GDT ad SDK (not served on Maven Central): global settings. No ad is
 * served here and no device data is collected, so the privacy choice changes nothing.
 */
package com.qq.e.comm.managers.setting;

public class GlobalSetting {

    public static void setAgreePrivacyStrategy(boolean agree) {
    }
}
