/*
 * Fills one grid cell per category with its name and cover image, and opens that category's book
 * listing on tap. BookTypeLabelAdapter creates this adapter for sections of type 2, handing it the
 * section's cat list, the shared BookCategoryBean and a source tag. openCategory passes the
 * category's association list, the bean's sort and status, the source tag and the name to
 * BookTypeActivity, or shows a short toast saying the category has no novels yet when the
 * association list is empty.
 */
package com.solritec.read.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.solritec.read.R;
import com.solritec.read.acitivity.BookTypeActivity;
import com.solritec.read.bean.BookCategoryBean;
import com.solritec.read.holder.RecyclerItemBaseHolder;
import com.solritec.read.utils.BitmapLoader;

import java.util.List;

public class BookTypeLabelItem2Adapter extends RecyclerView.Adapter {
    private final Context context;
    private final List<BookCategoryBean.CatTreeBean.SectionListBean.CatListBean> items;
    private final BookCategoryBean category;
    private final String source;

    public BookTypeLabelItem2Adapter(Context context, List<BookCategoryBean.CatTreeBean.SectionListBean.CatListBean> list,
                                     BookCategoryBean data, String pathTag) {
        this.context = context;
        this.items = list;
        this.category = data;
        this.source = pathTag;
    }

    /**
     * size() is called on the association list directly, so it must not be null. BookTypeActivity
     * receives that list rather than the category itself, which is why an empty list cannot be
     * opened.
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
        BookTypeLabelItem2Holder viewHolder = (BookTypeLabelItem2Holder) holder;
        BookCategoryBean.CatTreeBean.SectionListBean.CatListBean cat = items.get(i);
        viewHolder.nameView.setText(cat.getName());
        // The cover is requested on every bind, with book_shelf_bg as the default drawable.
        BitmapLoader.getInstance().displayImage(context, cat.getCover(), R.drawable.book_shelf_bg, viewHolder.coverView);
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
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(context).inflate(R.layout.item_book_type_label_item_2, parent, false);
        return new BookTypeLabelItem2Holder(inflatedView);
    }

    /**
     * Holds the name text and the cover image of one category cell.
     */
    static class BookTypeLabelItem2Holder extends RecyclerItemBaseHolder {
        private final TextView nameView;
        private final ImageView coverView;

        public BookTypeLabelItem2Holder(@NonNull View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_name);
            coverView = view.findViewById(R.id.image);
        }
    }

}
