/*
 * Issues four fixed POST requests, for the app index, configuration, version and initial message,
 * each with an empty parameter map. Every URL is ApiConfig.baseUrl plus a fixed path. The caller's
 * tag and callback go straight to the HttpManager singleton with the default cache mode, so all
 * response handling lives in the callback.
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

public class CommonApi {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private volatile static CommonApi instance;

    /**
     * Paths begin with '/' and are appended to the base URL by buildUrl without any separator.
     */
    private static String appIndexPath = "/index/app";
    private static String configPath = "/common/get_config";                       //配置信息
    private static String versionPath = "/common/get_version";                     //版本信息
    private static String initMessagePath = "/common/get_init_message";             //初始化信息


    @NonNull
    private @Contract(pure = true)
    String buildUrl(String path) {
        // Reads baseUrl at each call, so requests follow any runtime change to it.
        return ApiConfig.baseUrl + path;
    }

    public static CommonApi getInstance() {
        if (null == instance) {
            synchronized (CommonApi.class) {
                if (null == instance) {
                    instance = new CommonApi();
                }
            }
        }
        return instance;
    }


    public void appIndex(String tag, DecodedStringCallback callback) {
        // A new, empty map per call; no request fields are set here.
        HashMap<String, Object> params = new HashMap<String, Object>();
        HttpManager.getInstance().sendRequest(HttpMethod.POST, buildUrl(appIndexPath), tag, params, CacheMode.DEFAULT, true, callback);
    }

    public void getConfig(String tag, DecodedStringCallback callback) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        HttpManager.getInstance().sendRequest(HttpMethod.POST, buildUrl(configPath), tag, params, CacheMode.DEFAULT, true, callback);
    }

    public void getVersion(String tag, DecodedStringCallback callback) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        HttpManager.getInstance().sendRequest(HttpMethod.POST, buildUrl(versionPath), tag, params, CacheMode.DEFAULT, true, callback);
    }

    public void getInitMessage(String tag, DecodedStringCallback callback) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        HttpManager.getInstance().sendRequest(HttpMethod.POST, buildUrl(initMessagePath), tag, params, CacheMode.DEFAULT, true, callback);
    }


}
