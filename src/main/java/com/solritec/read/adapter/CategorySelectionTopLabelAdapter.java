/*
 * Shows a row of category labels, one per DataListBean, with the label at selectedPosition drawn
 * selected and bold. setItems replaces the whole list. A tap runs selectPosition, which stores the
 * index and rebinds every row, and then reports the index to the listener set through
 * setOnLabelClickListener. selectedPosition starts at 0, so the first label shows as selected
 * before any tap.
 */
package com.solritec.read.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solritec.read.R;
import com.solritec.read.bean.CategorySectionBean;
import com.solritec.read.holder.RecyclerItemBaseHolder;
import com.aldano.library.log.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class CategorySelectionTopLabelAdapter extends RecyclerView.Adapter {
    /**
     * Adapter-owned list that setItems clears and refills, so the caller's list object itself is
     * not kept.
     */
    private final List<CategorySectionBean.DataListBean> items = new ArrayList<>();
    private final Context context;
    private static final String TAG = "CategorySelectionTopLabelAdapter";
    private OnLabelClickListener listener;
    /**
     * Index drawn as selected; it is not checked against the item count, so an index past the end
     * matches no row.
     */
    private int selectedPosition = 0;

    public CategorySelectionTopLabelAdapter(Context context) {
        this.context = context;

    }

    static class LabelViewHolder extends RecyclerItemBaseHolder {
        public LabelViewHolder(View itemView) {
            super(itemView);
        }

        private final TextView labelView = itemView.findViewById(R.id.tv_label_name);

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LabelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category_selection_top_label, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only LabelViewHolder.
        LabelViewHolder labelHold = (LabelViewHolder) holder;
        String sign = items.get(position).getSign();
        // A missing or empty sign sets empty text so a recycled row does not keep an earlier
        // label.
        if (!TextUtils.isEmpty(sign))
            labelHold.labelView.setText(sign);
        else
            labelHold.labelView.setText("");

        // Selected state and typeface are both set on every bind so a recycled row loses the bold
        // style of a previous selection.
        labelHold.labelView.setSelected(selectedPosition == position);
        if (selectedPosition == position) {
            labelHold.labelView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            labelHold.labelView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        holder.itemView.setOnClickListener(v -> {
            onLabelClick(position, v);
        });
    }

    /**
     * The highlight moves before the listener runs, so the listener sees selectedPosition already
     * updated; a listener must be registered before the first tap.
     */
    private void onLabelClick(int position, View view) {
        selectPosition(position);
        listener.onLabelSelected(position);
    }


    public void setItems(List<CategorySectionBean.DataListBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.listener = listener;
    }

    public interface OnLabelClickListener {
        void onLabelSelected(int position);
    }

    /**
     * Can also be called from outside to move the highlight without firing the listener; it logs
     * the index and rebinds all rows.
     */
    public void selectPosition(int position) {
        selectedPosition = position;
        AppLogger.debug(TAG, "当前选择的下标: " + position);
        notifyDataSetChanged();
    }
}
