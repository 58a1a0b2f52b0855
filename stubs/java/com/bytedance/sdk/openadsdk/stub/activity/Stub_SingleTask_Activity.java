/*
 * Stand-in for an activity of the Pangle (CSJ) ad SDK (not served on Maven Central). The app only
 * names the class, to leave it out of screen adaptation; no ad page is shown here.
 */
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;

public class Stub_SingleTask_Activity extends Activity {
}
