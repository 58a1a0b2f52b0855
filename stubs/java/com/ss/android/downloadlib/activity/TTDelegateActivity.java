/*
 * Stand-in for an activity of the download part of the Pangle (CSJ) ad SDK (not served on Maven
 * Central). The app only names the class, to leave it out of screen adaptation; nothing is
 * downloaded here.
 */
package com.ss.android.downloadlib.activity;

import android.app.Activity;

public class TTDelegateActivity extends Activity {
}
