/*
 * Stand-in for the Pangle (CSJ) ad SDK (not served on Maven Central): how an ad is requested.
 */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
