/*
 * Builds the TTCustomController handed to the ad SDK, choosing its behaviour from AppUtils.mode
 * each time createController is called. Mode 1 yields a controller that turns off location, phone
 * state, Wi-Fi state, external writes and alist while still supplying MAC, OAID and IMEI values.
 * Any other mode yields one that keeps the base class defaults.
 */
package com.solritec.read.utils;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTCustomController;
import com.solritec.read.AppUtils;

public class TtCustomControllerProvider {

    /**
     * Used only by the mode 1 controller for the MAC and IMEI lookups.
     */
    Context context;
    public TtCustomControllerProvider(Context context) {
        this.context = context;
    }
    /**
     * 提供给穿山甲广告的自定义控制器
     * @return 自定义控制器
     */
    public TTCustomController createController() {
        if (AppUtils.mode == 1) {
            return new TTCustomController() {
                @Override
                public boolean isCanUseLocation() {
                    return false;
                }

                @Override
                public String getMacAddress() {
                    return DeviceInfo.getMacAddress(context);
                }

                @Override
                public boolean isCanUsePhoneState() {
                    return false;
                }

                @Override
                public String getDevOaid() {
                    // Reads the stored value under key oaid, returning an empty string if none was
                    // saved.
                    return SharedPrefManager.getInstance().getString("oaid", "");
                }

                @Override
                public String getDevImei() {
                    return DeviceInfo.getImei(context);


                }

                @Override
                public boolean isCanUseWifiState() {
                    return false;
                }

                @Override
                public boolean isCanUseWriteExternal() {
                    return false;
                }

                @Override
                public boolean alist() {
                    return false;
                }
            };
        } else {
            // Overrides only isCanUseLocation and just calls super, so every answer is the base
            // class default.
            return new TTCustomController() {
                @Override
                public boolean isCanUseLocation() {
                    return super.isCanUseLocation();
                }
            };
        }


    }

}
