/*
 * Stand-in for the OkRx2 add-on of the OkGo HTTP library (not served on Maven Central): an
 * Observable that sends the request on an io worker when subscribed and emits the body made by the
 * request's converter, or the failure.
 */
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.request.base.Request;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class ObservableBody<T> implements CallAdapter<T, Observable<T>> {

    @Override
    public Observable<T> adapt(Request<T, ?> request) {
        return Observable.fromCallable(request::executeBody).subscribeOn(Schedulers.io());
    }
}
