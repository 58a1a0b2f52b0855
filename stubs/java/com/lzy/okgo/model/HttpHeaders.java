/*
 * Stand-in for the OkGo HTTP library (not served on Maven Central): the headers sent with a request,
 * in the order they were put; a second put of a name replaces its value.
 */
package com.lzy.okgo.model;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpHeaders {

    public final Map<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        headersMap.put(key, value);
    }

    public String toJSONString() {
        return new JSONObject(headersMap).toString();
    }
}
