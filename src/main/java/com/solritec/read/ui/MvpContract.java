package com.solritec.read.ui;

/**
 * Contracts for presenter view attachment and detachment, and for load error and completion
 * callbacks.
 */
public interface MvpContract {

    interface LoadCallback {

        void showError();

        void complete();
    }

    interface BasePresenter<T> {
        void attachView(T view);

        void detachView();
    }
}
