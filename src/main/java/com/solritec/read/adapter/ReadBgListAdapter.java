/*
 * Backs a ListView where one row is marked selected: getView lets the parent adapter create or
 * reuse the row, then tells the CategoryHolder kept in the view's tag whether this position is the
 * selected one, passing the row's item.
 */
package com.solritec.read.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.solritec.read.ui.CategoryHolder;
import com.solritec.read.widget.TxtChapter;

public class ReadBgListAdapter extends ListViewAdapter<TxtChapter> {
    /**
     * Defaults to 0, so the first row shows as selected until setSelectedPosition is called.
     */
    private int selectedPosition = 0;

    @Override
    protected ListItemView<TxtChapter> createViewHolder(int viewType) {
        return new CategoryHolder();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //将 convertView 交由父类处理，返回复用的 View
        View view = super.getView(position, convertView, parent);

        //调用 ViewHolder 的方法来更新显示状态
        CategoryHolder holder = (CategoryHolder) view.getTag();
        if(position == selectedPosition){
            holder.updateSelection(true, getItem(position));
        }else{
            holder.updateSelection(false, getItem(position));
        }

        return view;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so the old selection is cleared and the new
     * one drawn.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
