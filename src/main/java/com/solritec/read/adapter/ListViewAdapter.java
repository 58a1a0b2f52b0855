/*
 * Base ListView adapter that keeps items in a list and delegates row views to ListItemView holders
 * made by subclasses. getView builds a holder for a new row, calls createView then initView and
 * stores the holder in the view's tag; a recycled row gets its holder back from the tag, and in
 * both cases bind receives the item and position. Every mutator except clear calls
 * notifyDataSetChanged.
 */
package com.solritec.read.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ListViewAdapter<T> extends BaseAdapter {

    private List<T> list = new ArrayList<>();

    /**
     * Does not notify, so the list keeps showing the old rows until a later change or an explicit
     * notifyDataSetChanged.
     */
    public void clear() {
        list.clear();
    }

    public void addItem(T item) {
        list.add(item);
        notifyDataSetChanged();
    }

    public void addItemAt(int position, T item) {
        list.add(position, item);
        notifyDataSetChanged();
    }

    public void addAll(List<T> item) {
        list.addAll(item);
        notifyDataSetChanged();
    }

    public int size() {
        return list.size();
    }

    /**
     * Read-only view of the live list: it reflects later changes but rejects modification through
     * it.
     */
    public List<T> getItems() {
        return Collections.unmodifiableList(list);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when items are inserted or removed.
        return position;
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = null;
        ListItemView<T> holder = null;
        if (convertView == null) {
            // The view type comes from getItemViewType, which BaseAdapter returns as 0 unless a
            // subclass overrides it.
            holder = createViewHolder(getItemViewType(position));
            v = holder.createView(parent);
            v.setTag(holder);
            holder.initView();
        } else {
            v = convertView;
            holder = (ListItemView<T>) v.getTag();
        }

        holder.bind(getItem(position), position);
        return v;
    }

    /**
     * 创建ViewHolder
     *
     * @param viewType 条目类型
     * @return ViewHolder
     */
    protected abstract ListItemView<T> createViewHolder(int viewType);

    public void setItems(List<T> items) {
        list.clear();
        list.addAll(items);
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        // Removes only the first element equal to the item by equals.
        list.remove(item);
        notifyDataSetChanged();
    }
}
