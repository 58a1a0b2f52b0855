/*
 * Activity base that asks each subclass for its presenter in processLogic, stores it in
 * mPresenter, attaches this activity as its view, and detaches it in onDestroy.
 */
package com.solritec.read.ui;

public abstract class BaseMVPActivity<T extends MvpContract.BasePresenter> extends BaseActivity{

    protected T mPresenter;

    @Override
    protected void processLogic() {
        attachView(bindPresenter());
    }

    /**
     * presenter 绑定
     */
    protected abstract T bindPresenter();


    private void attachView(T mPresenter) {
        this.mPresenter = mPresenter;
        mPresenter.attachView(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }
}
