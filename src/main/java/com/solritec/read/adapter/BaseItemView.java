/*
 * Inflates a subclass-supplied layout for one list item and keeps the root view and the parent's
 * context, so subclasses can find child views and resolve resources once createView has run.
 */
package com.solritec.read.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseItemView<T> implements ListItemView<T>{

    private View rootView;
    private Context context;

    public BaseItemView(){}

    @Override
    public View createView(ViewGroup parent) {
        rootView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(),parent,false);
        context = parent.getContext();
        return rootView;
    }


    /**
     * Before createView runs rootView is null, so any lookup here throws a NullPointerException.
     */
    protected <V extends View> V findView(int viewId) {
        return rootView.findViewById(viewId);
    }

    protected View getItemView() {
        return rootView;
    }

    protected Context getContext() {
        return context;
    }

    @Override
    public void onClick(){}

    protected abstract int getLayoutId();
}
