/*
 * Shows filter labels for AssociationCatBean entries and lets the user check at most three of
 * them. The checked state lives on each bean, and onBindViewHolder mirrors it into the label's
 * selected state. A tap goes through onItemClick, which toggles the bean, redraws every row and
 * reports the change to the listener set by setListener. countSelected, getSelectedNames and
 * clearSelection read or reset the same flags for the caller.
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

import java.util.List;

/**
 * 筛选标签
 */
public class BookTypeLabelFilteringAdapter extends RecyclerView.Adapter {

    private final static String TAG = "BookTypeLabelFilteringAdapter";

    private View inflatedView;
    private Context context;
    private OnFilterSelectListener listener;
    private List<AssociationCatBean.AssociationCatListBean> items;

    public BookTypeLabelFilteringAdapter(Context context, List<AssociationCatBean.AssociationCatListBean> list) {
        this.context = context;
        this.items = list;
    }

    /**
     * Unchecking always succeeds; checking happens only while fewer than three are checked, so
     * with three checked a tap on a fourth does nothing and the listener is not called.
     * setListener must have been called before the first tap, since listener is used without a
     * null check.
     */
    private void onItemClick(AssociationCatBean.AssociationCatListBean bean, int i, View itemView) {
        if (bean.isCheck()) {
            bean.setCheck(false);
            // notifyDataSetChanged runs before the callback, so the rows already show the new
            // state when the listener reacts.
            notifyDataSetChanged();
            listener.onItemSelected(i, bean);
        } else if (countSelected() < 3) {
            bean.setCheck(true);
            notifyDataSetChanged();
            listener.onItemSelected(i, bean);
        }
    }

    /**
     * Resets every flag and redraws, but the listener is not told about the reset.
     */
    public void clearSelection() {
        for (AssociationCatBean.AssociationCatListBean bean : items) {
            bean.setCheck(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Joins the checked names in list order with commas and drops the trailing one: checked A and
     * C give "A,C", and with none checked the result is an empty string.
     */
    public String getSelectedNames() {
        int selectCount = 0;
        StringBuilder names = new StringBuilder();
        for (AssociationCatBean.AssociationCatListBean bean : items) {
            if (bean.isCheck()) {
                selectCount++;
                names.append(bean.getName()).append(",");
            }
        }
        if (selectCount > 0) {
            // lastIndexOf finds the comma appended after the last name, so cutting there removes
            // only that comma.
            return names.substring(0, names.lastIndexOf(","));
        }
        return names.toString();
    }

    /**
     * Walks the whole list on each call, so every tap that tries to check a label costs one pass.
     */
    public int countSelected() {
        int count = 0;

        for (AssociationCatBean.AssociationCatListBean bean : items) {
            if (bean.isCheck()) {
                count = count + 1;
            }
        }

        return count;
    }

    public void setListener(OnFilterSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        FilteringHolder viewHolder = (FilteringHolder) holder;
        AssociationCatBean.AssociationCatListBean item = items.get(i);
        if (!TextUtils.isEmpty(item.getName())) {
            viewHolder.labelView.setText(item.getName());
        } else {
            viewHolder.labelView.setText("");
        }
        // The label's selected state comes from the bean flag, so rebinding after a toggle shows
        // the new state.
        viewHolder.labelView.setSelected(item.isCheck());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the bean captured at bind time, so the tap toggles that object.
                onItemClick(item, i, view);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflatedView = LayoutInflater.from(context).inflate(R.layout.item_book_type_label_filtering, parent, false);
        return new FilteringHolder(inflatedView);
    }

    /**
     * Receives the tapped position and bean after its flag has changed, for both checking and
     * unchecking.
     */
    public interface OnFilterSelectListener {
        void onItemSelected(int index, AssociationCatBean.AssociationCatListBean cat);
    }


    static class FilteringHolder extends RecyclerItemBaseHolder {
        private final TextView labelView;

        public FilteringHolder(@NonNull View view) {
            super(view);
            labelView = view.findViewById(R.id.tv_label);
        }
    }
}
