/*
 * Stand-in for the OkGo HTTP library (not served on Maven Central): turns an OkHttp response into
 * the body type the caller asked for.
 */
package com.lzy.okgo.convert;

public interface Converter<T> {

    T convertResponse(okhttp3.Response response) throws Exception;
}
