/*
 * Shows a list in a RecyclerView by handing each row to a ListItemView presenter that the subclass
 * supplies through createViewHolder. onCreateViewHolder has the presenter build the row view and
 * keeps the view and presenter together in a BaseViewHolder. onBindViewHolder gives the item and
 * its position back to that presenter and sends row taps to the registered listener. refreshItems
 * replaces the whole backing list and redraws every row.
 */
package com.solritec.read.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose rows are ListItemView presenters held in a BaseViewHolder.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<T> mList = new ArrayList<>();
    private OnItemClickListener mClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    protected abstract ListItemView<T> createViewHolder(int viewType);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListItemView<T> view = createViewHolder(viewType);
        return new BaseViewHolder<>(view.createView(parent), view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder wraps every row it makes in a BaseViewHolder.
        ListItemView<T> view = ((BaseViewHolder<T>) holder).presenter;
        // The tap handler keeps the position from bind time. It stays correct because the list
        // only changes through refreshItems, which rebinds every row.
        holder.itemView.setOnClickListener(v -> onItemClick(v, position));
        view.bind(getItem(position), position);
    }

    protected void onItemClick(View v, int pos) {
        if (mClickListener != null) {
            mClickListener.onItemClick(v, pos);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void refreshItems(List<T> list) {
        mList.clear();
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // do not reach the adapter until refreshItems is called again.
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
