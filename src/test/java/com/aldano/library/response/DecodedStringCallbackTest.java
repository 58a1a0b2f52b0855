/*
 * Checks how DecodedStringCallback unwraps a {code, msg, data} JSON reply into onResult. A data
 * object is passed as its JSON text and a data string as is, and the fromCache flag is passed
 * through. A null body keeps the transport code and message, and an unparsable body becomes
 * CODE_BAD_DATA. It also checks that JsonObjectCallback hands over data only when it is an object.
 */
package com.aldano.library.response;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class DecodedStringCallbackTest {
    @Test
    public void unwrapsTheEnvelopeAndPassesFailuresOn() {
        List<String> got = new ArrayList<>();
        DecodedStringCallback callback = new DecodedStringCallback() {
            @Override
            public boolean onResult(String data, int code, String msg, int extra, boolean fromCache) {
                got.add(data + "|" + code + "|" + msg + "|" + extra + "|" + fromCache);
                return false;
            }
        };
        // The envelope's code and msg replace the transport values 200 and "" given as arguments.
        callback.onResponse("{\"code\":200,\"msg\":\"ok\",\"data\":{\"a\":[1]}}".getBytes(), 200, "", 0, true);
        // A failing envelope code still reaches onResult, with its message and string data
        // unwrapped.
        callback.onResponse("{\"code\":500,\"msg\":\"错误\",\"data\":\"text\"}".getBytes(), 200, "", 0, false);
        // With no body, the transport code -1 and its message pass through unchanged.
        callback.onResponse(null, -1, "no network", 0, false);
        // A body that is not JSON maps to CODE_BAD_DATA with a fixed message instead of throwing.
        callback.onResponse("<html>".getBytes(), 200, "", 0, false);
        assertEquals(List.of("{\"a\":[1]}|200|ok|0|true", "text|500|错误|0|false", "null|-1|no network|0|false",
                "null|" + BaseCallback.CODE_BAD_DATA + "|数据解析错误|0|false"), got);
    }

    @Test
    public void jsonObjectCallbackGetsTheDataObject() {
        List<JSONObject> got = new ArrayList<>();
        JsonObjectCallback callback = new JsonObjectCallback() {
            @Override
            public boolean onResult(JSONObject data, int code, String msg, int extra, boolean fromCache) {
                got.add(data);
                return false;
            }
        };
        callback.onResponse("{\"code\":200,\"msg\":\"\",\"data\":{\"is_show_ad_down_dialog\":1}}".getBytes(), 200, "", 0, false);
        // A data array is not an object, so the callback gets null rather than an error.
        callback.onResponse("{\"code\":200,\"msg\":\"\",\"data\":[]}".getBytes(), 200, "", 0, false);
        assertEquals(1, got.get(0).optInt("is_show_ad_down_dialog"));
        assertEquals(null, got.get(1));
    }
}
