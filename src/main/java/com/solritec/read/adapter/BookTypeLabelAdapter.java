/*
 * Builds a two-level category page: each outer row shows a section's alias as a heading and hosts
 * its own WrapRecyclerView listing that section's categories. onBindViewHolder picks the inner
 * layout by section type, a three-column grid of name-only cells from BookTypeLabelItem3Adapter
 * for any type other than 2, and a two-column grid of cover cells from BookTypeLabelItem2Adapter
 * for type 2. The shared BookCategoryBean and source tag are handed down to the inner adapters,
 * which use them when a category is tapped.
 */
package com.solritec.read.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solritec.read.R;
import com.solritec.read.bean.BookCategoryBean;
import com.solritec.read.holder.RecyclerItemBaseHolder;
import com.aldano.library.widget.recycle.WrapRecyclerView;

import java.util.List;

public class BookTypeLabelAdapter extends RecyclerView.Adapter {

    private final static String TAG = "BookTypeLabelAdapter";

    private final Context context;
    private final List<BookCategoryBean.CatTreeBean.SectionListBean> sections;
    private final BookCategoryBean category;
    private final String sourceTag;
    private int selectedIndex;


    public BookTypeLabelAdapter(Context context, List<BookCategoryBean.CatTreeBean.SectionListBean> list,
                                BookCategoryBean data, String source, int tabPosition) {
        this.context = context;
        this.sections = list;
        this.category = data;
        this.sourceTag = source;
        this.selectedIndex = tabPosition;
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        BookTypeLabelHolder viewHolder = (BookTypeLabelHolder) holder;
        // Reads the section by position from the list passed at construction.
        BookCategoryBean.CatTreeBean.SectionListBean section = sections.get(i);
        viewHolder.labelName.setText(section.getName_alias());
        // Every bind sets a new layout manager and a new inner adapter, so a recycled row never
        // keeps the previous section's grid; a type 1 section gets 3 columns and a type 2 section
        // gets 2.
        if (section.getType() != 2) {
            viewHolder.itemList
                    .setLayoutManager(new GridLayoutManager(context, 3));
            BookTypeLabelItem3Adapter itemAdapter = new BookTypeLabelItem3Adapter(context, section.getCat_list(), category, sourceTag);
            viewHolder.itemList.setAdapter(itemAdapter);
        } else {

            viewHolder.itemList
                    .setLayoutManager(new GridLayoutManager(context, 2));
            BookTypeLabelItem2Adapter itemAdapter = new BookTypeLabelItem2Adapter(context, section.getCat_list(), category, sourceTag);
            viewHolder.itemList.setAdapter(itemAdapter);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflatedView = LayoutInflater.from(context)
                .inflate(R.layout.item_book_type_label, viewGroup, false);
        return new BookTypeLabelHolder(inflatedView);
    }

    /**
     * Holds the heading text and the nested list that shows the section's categories.
     */
    static class BookTypeLabelHolder extends RecyclerItemBaseHolder {
        private final TextView labelName;
        private final WrapRecyclerView itemList;

        public BookTypeLabelHolder(@NonNull View itemView) {
            super(itemView);
            labelName = itemView.findViewById(R.id.tv_label_name);
            itemList = itemView.findViewById(R.id.rv);
        }
    }


}
