/*
 * Horizontal row of text labels used as tabs, with one selected index: a tap selects the label,
 * rebinds all labels so only that one has the selected state, then reports the index to the
 * listener.
 */
package com.solritec.read.adapter.deprecated;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solritec.read.R;
import com.solritec.read.holder.RecyclerItemBaseHolder;
import com.aldano.library.log.AppLogger;

import java.util.List;

@Deprecated
public class CategorySelectionTopOldLabelAdapter extends RecyclerView.Adapter {
    private static final String TAG = "CategorySelectionTopLabelAdapter";
    private final Context context;
    private final List<String> labels;
    /**
     * Must be set before the first tap, since onLabelClick calls it without a null check.
     */
    private OnLabelSelectListener listener;
    /**
     * Starts at 0; BookCityOldAdapter overrides it with its shared tabIndex right after setting
     * the listener.
     */
    private int selectedPosition = 0;

    public CategorySelectionTopOldLabelAdapter(Context context, List<String> list) {
        this.context = context;
        this.labels = list;
    }

    /**
     * The selected state is updated before the listener rebinds the grid, so the label row and the
     * grid change together.
     */
    private void onLabelClick(int position, View v) {
        setSelectedPosition(position);
        listener.onLabelSelected(position);
    }

    public void setOnLabelSelectListener(OnLabelSelectListener listener) {
        this.listener = listener;
    }

    public interface OnLabelSelectListener {
        void onLabelSelected(int position);
    }

    static class LabelHolder extends RecyclerItemBaseHolder {
        private final TextView labelView;

        public LabelHolder(View v) {
            super(v);
            labelView = v.findViewById(R.id.tv_label_name);
        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        AppLogger.log(TAG, "当前选择的下标: " + position);
        // notifyDataSetChanged redraws every label, which is how the previous one loses its
        // selected state.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LabelHolder labelHolder = (LabelHolder) holder;
        String label = labels.get(position);
        if (!TextUtils.isEmpty(label)) {
            labelHolder.labelView.setText(label);
        } else {
            labelHolder.labelView.setText("");
        }
        // Uses the view's selected state, which state-list resources in the label layout can
        // style; only the matching position is selected, so at most one label is.
        labelHolder.labelView.setSelected(selectedPosition == position);
        // Each bind replaces the listener, so the captured position follows the latest bind.
        holder.itemView.setOnClickListener(v -> onLabelClick(position, v));
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category_selection_top_label_old, parent, false);
        return new LabelHolder(view);
    }
}
