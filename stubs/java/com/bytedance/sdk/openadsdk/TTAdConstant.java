/*
 * Stand-in for the Pangle (CSJ) ad SDK (not served on Maven Central): the constants the app passes.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {

    public static final int VERTICAL = 1;

    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
