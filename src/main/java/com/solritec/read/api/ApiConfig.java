/*
 * Holds the base URL, taken from the build config, that endpoints are joined onto.
 */
package com.solritec.read.api;

import com.solritec.read.BuildConfig;

/**
 * api 访问相关的配置信息
 *
 */
public class ApiConfig {
    public static String baseUrl = BuildConfig.BASE_URL;
}
