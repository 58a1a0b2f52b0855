package com.aldano.library.response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives an HTTP reply and unwraps the server's envelope {"code", "msg", "data"}. The subclasses
 * hand "data" on in the form their callers want, with the envelope's code and msg.
 */
public abstract class BaseCallback {
    /** Code given when the body is not an envelope. */
    public static final int CODE_BAD_DATA = -2;

    /**
     * body is null when the request failed; code and msg are then passed on as they came, so the
     * no-network message reaches the caller. extra is passed on unchanged.
     */
    public void onResponse(byte[] body, int code, String msg, int extra, boolean fromCache) {
        if (body == null) {
            onData(null, code, msg, extra, fromCache);
            return;
        }
        try {
            JSONObject envelope = new JSONObject(new String(body));
            onData(envelope.opt("data"), envelope.optInt("code", code), envelope.optString("msg", msg), extra, fromCache);
        } catch (JSONException e) {
            onData(null, CODE_BAD_DATA, "数据解析错误", extra, fromCache);
        }
    }

    /** Asked when a request starts; replies are not kept in a cache of this callback's own. */
    public boolean isCacheEnabled() {
        return false;
    }

    /** data is the envelope's "data" value (JSONObject, JSONArray, String, number, JSONObject.NULL) or null. */
    protected abstract void onData(Object data, int code, String msg, int extra, boolean fromCache);
}
