package com.solritec.read.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.net.NetworkInterface;
import java.util.UUID;

/**
 * Device identifiers for the request headers and the ad SDKs. Each returns "" when the value is
 * not available.
 */
public class DeviceInfo {

    private static final String KEY_DEVICE_UUID = "device_uuid";

    /**
     * Only with READ_PHONE_STATE and up to Android 9; later releases refuse it to apps.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        TelephonyManager manager = getTelephony(context);
        return manager == null ? "" : nonNull(manager.getDeviceId());
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImsi(Context context) {
        TelephonyManager manager = getTelephony(context);
        return manager == null ? "" : nonNull(manager.getSubscriberId());
    }

    private static TelephonyManager getTelephony(Context context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P || ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Goes into the request signature, so it must not change between calls: ANDROID_ID, or when
     * there is none a random id made once and kept in the preferences.
     */
    public static synchronized String getDeviceId(Context context) {
        String id = getAndroidId(context);
        if (TextUtils.isEmpty(id)) {
            id = SharedPrefManager.getInstance().getString(KEY_DEVICE_UUID, "");
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString();
                SharedPrefManager.getInstance().putString(KEY_DEVICE_UUID, id);
                SharedPrefManager.getInstance().commitPendingEditor();
            }
        }
        return id;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        return nonNull(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * The Wi-Fi interface's hardware address, e.g. "A4:5E:60:12:34:56"; newer releases hide it.
     */
    public static String getMacAddress(Context context) {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac == null) {
                return "";
            }
            StringBuilder builder = new StringBuilder();
            for (byte b : mac) {
                builder.append(String.format("%02X:", b));
            }
            return builder.substring(0, builder.length() - 1);
        } catch (Exception e) {
            return "";
        }
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
