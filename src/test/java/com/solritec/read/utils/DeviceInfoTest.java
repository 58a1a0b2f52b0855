package com.solritec.read.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    /**
     * The device id goes into every request's signature, so without ANDROID_ID it must still be
     * the same on each call.
     */
    @Test
    public void deviceIdWithoutAndroidIdIsKept() {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        String id = DeviceInfo.getDeviceId(context);
        assertFalse(id.isEmpty());
        assertEquals(id, DeviceInfo.getDeviceId(context));
    }
}
