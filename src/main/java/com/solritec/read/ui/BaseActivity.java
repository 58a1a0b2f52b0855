package com.solritec.read.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.solritec.read.AppUtils;
import com.solritec.read.R;

/**
 * Base of the reader screen. onCreate sets the view from getContentId(), then runs initView,
 * initData(Bundle), initWidget, initClick and processLogic in that order, each step using what the
 * one before it set up.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentId());
        mToolbar = findViewById(R.id.toolbar);
        // The toolbar's navigation icon is the back arrow.
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        initView();
        initData(savedInstanceState);
        initWidget();
        initClick();
        processLogic();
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

    protected abstract View getContentId();

    protected void initView() {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initWidget() {
    }

    protected void initClick() {
    }

    protected abstract void processLogic();
}
