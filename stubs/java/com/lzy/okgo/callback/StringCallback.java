/*
 * Stand-in for the OkGo HTTP library (not served on Maven Central): a callback that receives the
 * body as text.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.StringConvert;

public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Exception {
        return new StringConvert().convertResponse(response);
    }
}
