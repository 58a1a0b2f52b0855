/*
 * Stand-in for the Pangle (CSJ) ad SDK (not served on Maven Central): the "not interested" choice
 * on an ad.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {

        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }
}
