package com.solritec.read.api;

/**
 * api 访问相关的配置信息
 *
 */
public class ApiConfig {
    public static String baseUrl = "";
}
