/*
 * Stand-in for the OkGo HTTP library (not served on Maven Central): what a request reports, all on
 * the main thread: onStart, then onSuccess or onError, then onFinish. The callback also converts
 * the body (on the OkHttp thread).
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> extends Converter<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    /** Never called here: CacheMode.DEFAULT keeps no cache. */
    void onCacheSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();
}
