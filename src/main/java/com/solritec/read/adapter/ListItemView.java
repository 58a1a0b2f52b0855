/*
 * Contract for a ListView row: create its view, initialize it, bind each item, handle clicks.
 */
package com.solritec.read.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * ListView的条目处理接口
 *
 * @param <T> 给定的数据类别
 */
public interface ListItemView<T> {
    View createView(ViewGroup viewGroup);

    void initView();

    void onClick();

    void bind(T item, int position);
}
