/*
 * Stand-in for the OkGo HTTP library (not served on Maven Central): the request being built, with
 * chained setters, and the real sending over OkHttp. execute(callback) posts onStart to the main
 * thread, enqueues the call on the client last set in OkGo, then posts exactly one of onSuccess or
 * onError, then onFinish. A failure without an answer (IOException) and an answer of 404 or 500 and
 * above are errors; every other answer is a success carrying its code. A cancelled call reports
 * nothing more.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected HttpParams params = new HttpParams();
    private HttpHeaders headers = new HttpHeaders();
    private Object tag;
    private Converter<T> converter;

    protected Request(String url) {
        this.url = url;
    }

    /** The URL, method and body; headers and tag are added by the base class. */
    protected abstract okhttp3.Request.Builder generateRequest();

    public R headers(HttpHeaders headers) {
        this.headers = headers;
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params = params;
        return (R) this;
    }

    /** CacheMode.DEFAULT is the only mode: every request goes to the network. */
    public R cacheMode(CacheMode cacheMode) {
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** The converter used by adapt; execute(callback) converts with the callback. */
    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(this);
    }

    private Call newCall() {
        Headers.Builder headerBuilder = new Headers.Builder();
        for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
            // Device names and network types may hold non-ASCII text; OkHttp sends it as UTF-8.
            headerBuilder.addUnsafeNonAscii(entry.getKey(), entry.getValue());
        }
        okhttp3.Request request = generateRequest().headers(headerBuilder.build()).tag(tag).build();
        return OkGo.getInstance().getOkHttpClient().newCall(request);
    }

    /** Raises the error for 404 and 500 and above, otherwise converts the body. */
    private static <T> T convert(okhttp3.Response raw, Converter<T> converter) throws Exception {
        int code = raw.code();
        if (code == 404 || code >= 500) {
            throw new IOException("network error: HTTP " + code + " " + raw.message());
        }
        return converter.convertResponse(raw);
    }

    /** Sends the request on the calling thread and returns the body made by the converter. */
    public T executeBody() throws Exception {
        Call call = newCall();
        for (int attempt = 0; ; attempt++) {
            OkGo.getInstance().track(call);
            try (okhttp3.Response raw = call.execute()) {
                return convert(raw, converter);
            } catch (IOException e) {
                if (call.isCanceled() || attempt >= OkGo.getInstance().getRetryCount()) {
                    throw e;
                }
            } finally {
                OkGo.getInstance().untrack(call);
            }
            call = call.clone();
        }
    }

    public void execute(final Callback<T> callback) {
        final Handler delivery = OkGo.getInstance().getDelivery();
        delivery.post(() -> callback.onStart(this));
        Call call;
        try {
            call = newCall();
        } catch (RuntimeException e) {
            // A URL OkHttp cannot parse fails like a request that got no answer.
            deliver(delivery, callback, new Response<>(null, null, e), false);
            return;
        }
        OkGo.getInstance().track(call);
        call.enqueue(new okhttp3.Callback() {
            private int attempt;

            @Override
            public void onFailure(Call call, IOException e) {
                OkGo.getInstance().untrack(call);
                if (call.isCanceled()) {
                    return;
                }
                if (attempt++ < OkGo.getInstance().getRetryCount()) {
                    Call retry = call.clone();
                    OkGo.getInstance().track(retry);
                    retry.enqueue(this);
                    return;
                }
                deliver(delivery, callback, new Response<>(null, null, e), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                OkGo.getInstance().untrack(call);
                try {
                    T body = convert(raw, callback);
                    deliver(delivery, callback, new Response<>(body, raw, null), true);
                } catch (Exception e) {
                    if (!call.isCanceled()) {
                        deliver(delivery, callback, new Response<>(null, raw, e), false);
                    }
                } finally {
                    raw.close();
                }
            }
        });
    }

    private static <T> void deliver(Handler delivery, Callback<T> callback, Response<T> response,
                                    boolean success) {
        delivery.post(() -> {
            if (success) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
