/*
 * Builds a fragment's view from a layout id and runs four setup hooks on it, so subclasses can
 * look up views with findView from initView onward.
 */
package com.aldano.library.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fragment built from a layout id. onCreateView inflates getLayoutId() and then calls initParams,
 * initView, initData and initListener in that order.
 */
public abstract class BaseSimpleFragment extends BaseFragment {
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        initParams();
        initView();
        initData();
        initListener();
        return rootView;
    }

    /**
     * Only valid after onCreateView has set rootView.
     */
    protected View findView(int id) {
        return rootView.findViewById(id);
    }

    public abstract int getLayoutId();

    public abstract void initParams();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();
}
