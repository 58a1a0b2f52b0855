/*
 * Shows a single-choice list of status options by name, highlighting the row at selectedPosition,
 * using the same row layout as the sort list. The constructor's list is used directly. A tap moves
 * the highlight through selectPosition and then calls the registered listener with the index.
 * selectPosition can be called alone to set the highlight without a callback.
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
import com.solritec.read.holder.RecyclerItemBaseHolder;
import com.aldano.library.log.AppLogger;

import java.util.List;

public class StatusAdapter extends RecyclerView.Adapter {
    private List<AssociationCatBean.StatusBean> statusList;
    private Context context;
    private View currentView;
    private OnStatusSelectedListener listener;
    private static final String TAG = "StatusAdapter";
    /**
     * Starts at 0, so the first status appears chosen until another is tapped or selectPosition is
     * called.
     */
    private int selectedPosition = 0;

    static class StatusViewHolder extends RecyclerItemBaseHolder {
        public StatusViewHolder(View itemView) {
            super(itemView);
        }

        private final TextView titleView = itemView.findViewById(R.id.tv_title);
    }

    public StatusAdapter(Context context, List<AssociationCatBean.StatusBean> statusList) {
        this.context = context;
        this.statusList = statusList;
    }

    @Override
    public int getItemCount() {
        return statusList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        currentView = LayoutInflater.from(context).inflate(R.layout.sort_item_layout, parent, false);
        return new StatusViewHolder(currentView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StatusViewHolder viewHolder = (StatusViewHolder) holder;
        if (statusList.size() > 0) {
            // Missing or empty names become empty text so recycled rows are cleared.
            if (!TextUtils.isEmpty(statusList.get(position).getName()))
                viewHolder.titleView.setText(statusList.get(position).getName());
            else
                viewHolder.titleView.setText("");

            // Set in both branches so a recycled row drops an older highlight.
            if (selectedPosition == position) {
                viewHolder.titleView.setSelected(true);
            } else {
                viewHolder.titleView.setSelected(false);
            }

            // Each bind replaces the row's click handler with one for its current position.
            viewHolder.itemView.setOnClickListener(v -> {
                onItemClick(position, v);
            });
        }
    }

    /**
     * Highlight first, then callback, so the listener sees the updated state; the listener must be
     * set before any tap.
     */
    private void onItemClick(int position, View v) {
        selectPosition(position);
        listener.onStatusSelected(position);
    }

    public void setOnStatusSelectedListener(OnStatusSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Logs the index and rebinds every row; any int is accepted, and one outside the list leaves
     * no row highlighted.
     */
    public void selectPosition(int position) {
        selectedPosition = position;
        AppLogger.debug(TAG, "当前选择的下标: " + position);
        notifyDataSetChanged();
    }

    public interface OnStatusSelectedListener {
        void onStatusSelected(int position);
    }
}
