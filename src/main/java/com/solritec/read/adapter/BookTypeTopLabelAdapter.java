/*
 * Shows a row of section tabs and marks one as selected, starting at position 0. selectedPosition
 * is the shared state: onBindViewHolder draws the tab at that position selected and bold and every
 * other tab normal, and selectPosition changes it and rebinds all rows. A tap goes through
 * onTabClicked, which moves the selection and then calls the listener. Callers can also move the
 * selection with selectPosition, which does not call the listener.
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
import com.solritec.read.bean.BookCategoryBean;
import com.solritec.read.holder.RecyclerItemBaseHolder;
import com.aldano.library.log.AppLogger;

import java.util.List;

public class BookTypeTopLabelAdapter extends RecyclerView.Adapter {
    private final static String TAG = "BookTypeTopLabelAdapter";

    private final Context context;
    private final List<BookCategoryBean.CatTreeBean.SectionListBean> sections;
    private OnTopLabelSelectListener listener;
    /**
     * Position of the tab drawn as selected; starts at 0, so the first tab is marked before any
     * tap.
     */
    private int selectedPosition = 0;

    public BookTypeTopLabelAdapter(Context context, List<BookCategoryBean.CatTreeBean.SectionListBean> list) {
        this.context = context;
        this.sections = list;
    }

    /**
     * Updates the highlight before the callback; setListener must have been called first, since
     * listener is used without a null check.
     */
    private void onTabClicked(int i, View itemView) {
        selectPosition(i);
        listener.onTabSelected(i);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setListener(OnTopLabelSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Does not check the range, so an index outside the list leaves no tab drawn as selected. The
     * whole list is rebound so the previously selected tab loses its bold style.
     */
    public void selectPosition(int index) {
        selectedPosition = index;
        AppLogger.log(TAG, "当前选择的下标: " + index);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        BookTypeTopLabelHolder viewHolder = (BookTypeTopLabelHolder) holder;
        // An empty name hides the label, but the row itself is still bound and keeps its click
        // listener.
        if (!TextUtils.isEmpty(sections.get(i).getName())) {
            viewHolder.labelView.setVisibility(View.VISIBLE);
            viewHolder.labelView.setText(sections.get(i).getName());
        } else {
            viewHolder.labelView.setVisibility(View.GONE);
        }
        // Both the selected state and the typeface are set on every bind, so a recycled holder
        // never keeps the bold style of another tab.
        viewHolder.labelView.setSelected(selectedPosition == i);
        if (selectedPosition == i) {
            viewHolder.labelView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            viewHolder.labelView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTabClicked(i, view);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflatedView = LayoutInflater.from(context)
                .inflate(R.layout.item_book_type_top_label, viewGroup, false);
        return new BookTypeTopLabelHolder(inflatedView);
    }

    public interface OnTopLabelSelectListener {
        void onTabSelected(int index);
    }

    static class BookTypeTopLabelHolder extends RecyclerItemBaseHolder {
        private final TextView labelView;

        public BookTypeTopLabelHolder(@NonNull View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.tv_label_name);
        }
    }

}
