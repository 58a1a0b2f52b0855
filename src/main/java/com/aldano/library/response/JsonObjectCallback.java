package com.aldano.library.response;

import org.json.JSONObject;

/**
 * Gives the envelope's "data" as a JSONObject, or null when it is not an object.
 */
public abstract class JsonObjectCallback extends BaseCallback {
    @Override
    protected void onData(Object data, int code, String msg, int extra, boolean fromCache) {
        onResult(data instanceof JSONObject ? (JSONObject) data : null, code, msg, extra, fromCache);
    }

    public abstract boolean onResult(JSONObject data, int code, String msg, int extra, boolean fromCache);
}
