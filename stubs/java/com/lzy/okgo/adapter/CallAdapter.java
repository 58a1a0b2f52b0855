/*
 * Stand-in for the OkGo HTTP library (not served on Maven Central): turns a request into another
 * form of result, such as an Observable (see com.lzy.okrx2.adapter.ObservableBody).
 */
package com.lzy.okgo.adapter;

import com.lzy.okgo.request.base.Request;

public interface CallAdapter<T, R> {

    R adapt(Request<T, ?> request);
}
