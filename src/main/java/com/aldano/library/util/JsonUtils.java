/*
 * Reads a JSON response's "data" field, either to decide whether to map the response with Gson or
 * to return that field as text; empty input and malformed JSON both give null.
 */
package com.aldano.library.util;

import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    public static <T> T parseResponse(String response, Class<T> tClass) {
        try {
            if (TextUtils.isEmpty(response)) {
                return null;
            }
            JSONObject jsonObject = new JSONObject(response);
            // optString gives an empty string when "data" is absent, so such responses yield null;
            // otherwise the whole response, not just "data", is mapped onto tClass.
            String data = jsonObject.optString("data");
            if (TextUtils.isEmpty(data)) {
                return null;
            } else {
                return new Gson().fromJson(response, tClass);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getDataString(String json) {
        try {
            if (TextUtils.isEmpty(json)) {
                return null;
            } else {
                JSONObject jsonObject = new JSONObject(json);
                // An absent "data" gives an empty string rather than null, and a nested object or
                // array comes back as its JSON text.
                return jsonObject.optString("data");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
