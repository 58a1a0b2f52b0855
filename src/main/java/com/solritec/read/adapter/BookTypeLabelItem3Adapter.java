/*
 * Fills a name-only cell per category and opens the category's book listing on tap.
 * BookTypeLabelAdapter creates it inside a three-column grid for sections whose type is not 2.
 * Apart from showing no cover, it works like BookTypeLabelItem2Adapter: openCategory starts
 * BookTypeActivity with the category's association list, the shared bean's sort and status, the
 * source tag and the category name, or shows a short toast when that list is empty.
 */
package com.solritec.read.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.solritec.read.R;
import com.solritec.read.acitivity.BookTypeActivity;
import com.solritec.read.bean.BookCategoryBean;
import com.solritec.read.holder.RecyclerItemBaseHolder;

import java.util.List;

public class BookTypeLabelItem3Adapter extends RecyclerView.Adapter {
    private final Context context;
    private final List<BookCategoryBean.CatTreeBean.SectionListBean.CatListBean> items;
    private final BookCategoryBean category;
    private final String source;

    public BookTypeLabelItem3Adapter(Context context, List<BookCategoryBean.CatTreeBean.SectionListBean.CatListBean> list, BookCategoryBean data, String pathTag) {
        this.context = context;
        this.items = list;
        this.category = data;
        this.source = pathTag;
    }

    /**
     * size() is called on the association list directly, so it must not be null; an empty list
     * shows the toast instead of opening the listing.
     */
    private void openCategory(BookCategoryBean.CatTreeBean.SectionListBean.CatListBean item, View itemView) {
        if (item.getAssociation_cat_list().size() > 0) {
            BookTypeActivity.startBookTypeActivity(context, item.getAssociation_cat_list(),
                    category.getSort(), category.getStatus(), source, item.getName());
        } else {
            ToastUtils.showShort("当前分类暂无小说");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        BookTypeLabelItem3Holder viewHolder = (BookTypeLabelItem3Holder) holder;
        BookCategoryBean.CatTreeBean.SectionListBean.CatListBean cat = items.get(i);
        viewHolder.nameView.setText(cat.getName());
        // The listener captures the category bound at this time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCategory(cat, view);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflatedView = LayoutInflater.from(context).inflate(R.layout.item_book_type_label_item_3, viewGroup, false);
        return new BookTypeLabelItem3Holder(inflatedView);
    }

    /**
     * Holds only the name text, since these cells show no cover.
     */
    static class BookTypeLabelItem3Holder extends RecyclerItemBaseHolder {
        private final TextView nameView;

        public BookTypeLabelItem3Holder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }
}
