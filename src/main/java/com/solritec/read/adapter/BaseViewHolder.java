/*
 * Holds an item view with a ListItemView presenter for type T and calls the presenter's initView
 * once, when the holder is built.
 */
package com.solritec.read.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView, ListItemView<T> presenter) {
        super(itemView);
        this.presenter = presenter;
        presenter.initView();
    }

    public ListItemView<T> presenter;
}
