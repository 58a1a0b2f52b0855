/*
 * Maps ad type codes, given as strings such as "1" or "2", to a corner badge drawable, a display
 * label and an Android version check. The static int type fields are not read by these methods.
 * sdkVersion is a cache filled lazily and used only by isSdkSupported.
 */
package com.solritec.read;

import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import com.aldano.library.log.AppLogger;

public class AdHelper {

    private static int sdkVersion = 0;
    //广告类型 1.ylh 2.csj
    public static int typeYlh = 1;
    public static int typeCsj = 2;
    public static int typeGdt = 0;
    public static int typeHuawei = 0;
    public static int typeBaidu = 0;
    public static int typeDefault = 0;
    /**
     * android版本兼容性
     */
    public static final int lollipopSdk = 21;


    /**
     * 根据广告类型设置广告角标图标
     */
    public static void setAdIcon(String adType, ImageView imgaeView) {
        // A null view or an empty type leaves the view untouched. Only "1" and "2" set a
        // background; any other code keeps the view's current background.
        if (imgaeView == null || TextUtils.isEmpty(adType)) {
            return;
        }
        if (TextUtils.equals(adType, "1")) {
            //ylh
            imgaeView.setBackgroundResource(R.drawable.ad_icon_ylh);
        } else if (TextUtils.equals(adType, "2")) {
            imgaeView.setBackgroundResource(R.drawable.ad_icon_csj);
        }
    }

    /**
     * 获取广告类型名称
     */
    public static String getAdTypeName(String adType) {
        switch (adType) {
            case "1":
                return "  类型1--优量汇";
            case "2":
                return "  类型2--穿山甲";
            case "5":
                return "  类型5--鸿路";
            case "18":
                return "  类型18--Hi量";
            case "15":
                return "  类型15--快手";
            case "21":
                return "  类型21--趣头条";
            case "22":
                return "  类型22--华为";
            case "26":
                return "  类型26--百度";
            default:
                // An unknown code gets a label built from the code itself, so "7" yields 类型7未知.
                return "类型" + adType + "未知";
        }
    }

    /**
     * 判断sdk版本是否支持
     *
     * @param adType 广告类型
     */
    public static boolean isSdkSupported(String adType) {
        try {
            // Zero means the cache has not been read yet, so SDK_INT is fetched on the first call
            // only.
            if (sdkVersion == 0) {
                sdkVersion = Build.VERSION.SDK_INT;
            }
            switch (adType) {
                // Only type "2" is restricted, and it needs an API level above 21: API 21 gives
                // false and API 22 gives true. Every other type returns true, and so does a null
                // type, because the switch throws, the exception is logged, and control falls
                // through to the final return.
                case "2":
                    //csj
                    return sdkVersion > lollipopSdk;
            }
        } catch (Exception e) {
            AppLogger.log("获取失败");
        }
        return true;
    }
}
