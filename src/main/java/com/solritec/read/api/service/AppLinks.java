/*
 * Builds the app's page links from the shared base URL and reports activity to the server. The
 * agreement and privacy URLs append fixed paths to ApiConfig.baseUrl. When the base contains
 * https, they switch it to http and swap the port text. logActive posts an empty parameter map
 * through the HttpManager singleton and disregards the decoded reply. One instance is shared
 * through double-checked locking.
 */
package com.solritec.read.api.service;

import androidx.annotation.NonNull;

import com.lzy.okgo.cache.CacheMode;
import com.solritec.read.api.ApiConfig;
import com.solritec.read.server.net.HttpManager;
import com.solritec.read.server.net.HttpMethod;
import com.aldano.library.response.DecodedStringCallback;

import java.util.HashMap;

import org.jetbrains.annotations.Contract;

/**
 * app应用相关api
 *
 */
public class AppLinks {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile AppLinks instance;
    public static final String activeLogPath = "/stat/log/active";           //活跃上报
    public static final String agreementPath = "/user/agreement.html";       //用户协议
    public static final String privacyPath = "/user/privacy.html";           //隐私协议

    /**
     * Reads the static field on every call, so a base URL changed at runtime is picked up.
     */
    public static String getBaseUrl() {
        return ApiConfig.baseUrl;
    }

    @NonNull
    private @Contract(pure = true)
    String buildUrl(String path) {
        // Plain concatenation; the paths begin with '/', so the base is joined without adding a
        // separator.
        return ApiConfig.baseUrl + path;
    }

    public static AppLinks getInstance() {
        if (null == instance) {
            synchronized (AppLinks.class) {
                if (null == instance) {
                    instance = new AppLinks();
                }
            }
        }
        return instance;
    }



    // https 地址改为 http，端口 8093 改为 8092
    public String getPrivacyUrl() {
        String str = getBaseUrl() + privacyPath;
        if (str.contains("https")) str = str.replace("https", "http").replace("8093", "8092");
        return str;
    }



    // https 地址改为 http，端口 8093 改为 8092
    public String getAgreementUrl() {
        String str = getBaseUrl() + agreementPath;
        if (str.contains("https")) str = str.replace("https", "http").replace("8093", "8092");
        return str;
    }



    /**
     * 上报活跃状态，忽略返回结果
     *
     * @param tag 访问标记
     */
    public void logActive(String tag) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        HttpManager.getInstance().sendRequest(HttpMethod.POST, buildUrl(activeLogPath), tag, params, CacheMode.DEFAULT, true, new DecodedStringCallback() {
            @Override
            public boolean onResult(String decodeJson, int id, String desc, int decodeCode, boolean isCache) {
                // Returning false and ignoring every argument leaves the reply unused.
                return false;
            }
        });
    }
}
