package com.solritec.read.utils;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.aldano.library.widget.EmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solritec.read.AppUtils;

/**
 * Base of the app's screens. onCreate runs onBeforeSetContentLayout, sets getLayoutId(), then
 * initView and initData, so initData can use the views initView has found.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected EmptyLayout emptyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBeforeSetContentLayout();
        setContentView(getLayoutId());
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.isForeground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppUtils.isForeground = false;
    }

    protected abstract int getLayoutId();

    /**
     * Runs before the content view is set, e.g. for window features.
     */
    protected void onBeforeSetContentLayout() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    @Override
    public void onClick(View v) {
    }

    protected void initStatusBar() {
        AppUtils.setStatusBarTransparent(this);
    }

    /**
     * The app has no swipe-back, so there is nothing to switch.
     */
    protected void setSwipeBackEnable(boolean enable) {
    }

    /**
     * Lays the empty/loading overlay over target and shows loading until the caller reports content
     * or empty through emptyLayout.
     */
    protected void showEmptyLayout(SmartRefreshLayout target, View.OnClickListener onRetry) {
        emptyLayout = new EmptyLayout(this, target);
        emptyLayout.showLoading();
        emptyLayout.setRetryClickListener(onRetry);
    }
}
