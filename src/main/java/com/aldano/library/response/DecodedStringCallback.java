package com.aldano.library.response;

import org.json.JSONObject;

/**
 * Gives the envelope's "data" as text: an object or array as its JSON text, a string as itself,
 * null when there is none.
 */
public abstract class DecodedStringCallback extends BaseCallback {
    @Override
    protected void onData(Object data, int code, String msg, int extra, boolean fromCache) {
        onResult(data == null || data == JSONObject.NULL ? null : data.toString(), code, msg, extra, fromCache);
    }

    public abstract boolean onResult(String data, int code, String msg, int extra, boolean fromCache);
}
