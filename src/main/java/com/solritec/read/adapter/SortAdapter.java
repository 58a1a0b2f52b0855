/*
 * Shows a single-choice list of sort options by name, with the row at selectedPosition in the
 * selected state. The list from the constructor is used directly. A tap moves the highlight
 * through selectPosition, calls the listener, then broadcasts SORT_TAPPED with the index through
 * EventManager, so both the listener and event subscribers learn of the choice. selectPosition can
 * also be called alone to move the highlight without notifying either.
 */
package com.solritec.read.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solritec.read.R;
import com.solritec.read.bean.AssociationCatBean;
import com.solritec.read.constant.RequestCodes;
import com.solritec.read.holder.RecyclerItemBaseHolder;
import com.aldano.library.core.event.EventManager;
import com.aldano.library.log.AppLogger;

import java.util.List;

public class SortAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list, not a copy.
     */
    private List<AssociationCatBean.SortBean> sortList;
    private Context context;
    private View currentView;
    private OnSortSelectedListener listener;
    private static final String TAG = "SortAdapter";
    /**
     * Starts at 0, so the first option shows as selected before any tap.
     */
    private int selectedPosition = 0;

    static class SortViewHolder extends RecyclerItemBaseHolder {
        public SortViewHolder(View itemView) {
            super(itemView);
        }

        private final TextView titleView = itemView.findViewById(R.id.tv_title);
    }

    public SortAdapter(Context context, List<AssociationCatBean.SortBean> sortList) {
        this.context = context;
        this.sortList = sortList;
    }

    @Override
    public int getItemCount() {
        return sortList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        currentView = LayoutInflater.from(context).inflate(R.layout.sort_item_layout, parent, false);
        return new SortViewHolder(currentView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SortViewHolder viewHolder = (SortViewHolder) holder;
        if (sortList.size() > 0) {
            // Missing or empty names become empty text so recycled rows do not keep an older name.
            if (!TextUtils.isEmpty(sortList.get(position).getName()))
                viewHolder.titleView.setText(sortList.get(position).getName());
            else
                viewHolder.titleView.setText("");

            // Both branches set the flag so a recycled row loses a stale highlight.
            if (selectedPosition == position) {
                viewHolder.titleView.setSelected(true);
            } else {
                viewHolder.titleView.setSelected(false);
            }

            viewHolder.itemView.setOnClickListener(v -> {
                onItemClick(position, v);
            });
        }
    }

    /**
     * The highlight moves before the listener and the event run, so both see the new
     * selectedPosition; a listener must be registered before the first tap.
     */
    private void onItemClick(int position, View v) {
        selectPosition(position);
        listener.onSortSelected(position);
        EventManager.getInstance().sendEvent(RequestCodes.SORT_TAPPED, position, 0, null);

    }

    public void setOnSortSelectedListener(OnSortSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Logs the index and rebinds all rows; the index is not checked against the list size.
     */
    public void selectPosition(int position) {
        selectedPosition = position;
        AppLogger.debug(TAG, "当前选择的下标: " + position);
        notifyDataSetChanged();
    }

    public interface OnSortSelectedListener {
        void onSortSelected(int position);
    }
}
