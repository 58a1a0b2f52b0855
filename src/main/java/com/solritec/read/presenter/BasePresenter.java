/*
 * Holds the attached view and a lazily created set of Rx subscriptions. attachView sets the view,
 * addDisposable collects subscriptions, and detachView clears the view and disposes every
 * collected subscription together.
 */
package com.solritec.read.presenter;

import com.solritec.read.ui.MvpContract;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<T extends MvpContract.LoadCallback> implements MvpContract.BasePresenter<T> {

    protected T view;
    protected CompositeDisposable disposables;

    @Override
    public void detachView(){
        this.view = null;
        clearDisposables();
    }

    protected void addDisposable(Disposable subscription){
        // The composite is created on first use, which is why clearDisposables checks for null.
        if(null==disposables){
            disposables = new CompositeDisposable();
        }
        disposables.add(subscription);
    }

    @Override
    public void attachView(T view) {
        this.view = view;
    }

    protected void clearDisposables(){
        if(null!=disposables){
            disposables.dispose();
        }
    }
}
