/*
 * Shows a list of filter category names whose selected state lives in the beans themselves through
 * isCheck and setCheck. The list given to the constructor is used as is, so check flags written
 * here are seen by anything else holding those beans. A tap clears every flag, sets the tapped
 * bean's flag and tells the listener; getSelectedNames and getSelectedCount read the flags back.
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

public class ScreenItemAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list, not a copy, so its contents should change only alongside a notify on this
     * adapter.
     */
    private final List<AssociationCatBean.AssociationCatListBean> items;
    private final Context context;
    private static final String TAG = "ScreenItemAdapter";
    private OnScreenItemSelectedListener listener;

    static class ScreenItemViewHolder extends RecyclerItemBaseHolder {
        public ScreenItemViewHolder(View itemView) {
            super(itemView);
        }

        private final TextView nameView = itemView.findViewById(R.id.tv_cat_name);
    }

    public ScreenItemAdapter(Context context, List<AssociationCatBean.AssociationCatListBean> list) {
        this.context = context;
        this.items = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.book_screen_item_layout, parent, false);
        return new ScreenItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ScreenItemViewHolder sHolder = (ScreenItemViewHolder) holder;
        AssociationCatBean.AssociationCatListBean bean = items.get(position);
        if (!TextUtils.isEmpty(bean.getName()))
            sHolder.nameView.setText(bean.getName());
        else
            sHolder.nameView.setText("");

        // Selection comes from the bean rather than adapter state, so each bind shows the current
        // flag.
        sHolder.nameView.setSelected(bean.isCheck());

        holder.itemView.setOnClickListener(v -> onItemClick(bean, position, v));

    }

    private void onItemClick(AssociationCatBean.AssociationCatListBean itemBean, int position, View v) {

        // Clearing first leaves at most one item checked after a tap.
        clearSelection();// Clear previous selection

        // clearSelection has just set every flag to false, so this always ends true: tapping an
        // already selected item keeps it selected.
        itemBean.setCheck(!itemBean.isCheck());
        // A listener must be set before the first tap.
        listener.onItemSelected(position, itemBean); // Notify the listener with the new selection status
        notifyDataSetChanged();
    }


    public void clearSelection() {
        for (AssociationCatBean.AssociationCatListBean item : items) {
            item.setCheck(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Joins checked names with commas, skipping an item named "全部" even if checked. Example:
     * checked items A, 全部 and B give "A,B"; nothing checked gives an empty string.
     */
    public String getSelectedNames(){
        int count=0;
        StringBuilder selectedNames = new StringBuilder();
        for (AssociationCatBean.AssociationCatListBean item : items) {
            if (!"全部".equals(item.getName())){
                if (item.isCheck()) {
                    count++;
                    selectedNames.append(item.getName()).append(",");
                }
            }
        }
        // A count above zero means at least one comma was appended, so lastIndexOf does not return
        // -1 here.
        if(count>0){
            // Remove the last comma
            selectedNames.setLength(selectedNames.lastIndexOf(","));
        }
        return selectedNames.toString();
    }
    /**
     * Unlike getSelectedNames, this also counts a checked "全部" item.
     */
    public int getSelectedCount(){
        int count=0;
        for (AssociationCatBean.AssociationCatListBean item : items) {
            if (item.isCheck())
                count++;
        }
        return count;
    }

    public void setOnItemSelectedListener(OnScreenItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnScreenItemSelectedListener {
        void onItemSelected(int position, AssociationCatBean.AssociationCatListBean item);
    }

}
