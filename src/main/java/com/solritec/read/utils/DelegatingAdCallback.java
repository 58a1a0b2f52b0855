/*
 * Abstract AdCallback base that forwards onLoaded to an optional wrapped callback and does nothing
 * when none was given; onError takes no action here.
 */
package com.solritec.read.utils;

public abstract class DelegatingAdCallback implements AdCallback {
    AdCallback delegate;

    public DelegatingAdCallback(AdCallback base) {
        this.delegate = base;
    }

    @Override
    public void onLoaded() {
        if (delegate != null) {
            delegate.onLoaded();
        }
    }

    @Override
    public void onError(String msg) {

    }
}
