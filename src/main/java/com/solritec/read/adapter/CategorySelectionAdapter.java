/*
 * Shows a list of books with title, category and cover, and opens BookDetailActivity with the book
 * id on tap. Unlike the other adapters here it owns its list: replaceBooks copies the given
 * entries into a private ArrayList and rebinds everything, so later changes to the caller's list
 * do not show up. The adapter shows no rows until replaceBooks is first called.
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
import com.solritec.read.acitivity.BookDetailActivity;
import com.solritec.read.bean.BookCityDetailBean;
import com.solritec.read.holder.RecyclerItemBaseHolder;
import com.solritec.read.utils.BitmapLoader;
import com.solritec.read.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class CategorySelectionAdapter extends RecyclerView.Adapter {
    private final static String TAG = "CategorySelectionAdapter";

    /**
     * Private and final, so replaceBooks is the only way to change the rows.
     */
    private final List<BookCityDetailBean> books = new ArrayList<>();
    private final Context context;

    public CategorySelectionAdapter(Context context) {
        this.context = context;
    }

    private void onItemClick(BookCityDetailBean result, View view) {
        BookDetailActivity.startBookDetailActivity(context, result.getBook_id());
    }

    /**
     * Clears before adding, so each call replaces rather than appends; an empty list empties the
     * adapter, and a null list makes addAll throw a NullPointerException after the old rows are
     * already cleared.
     */
    public void replaceBooks(List<BookCityDetailBean> list) {
        books.clear();
        books.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        CategorySelectionHolder viewHolder = (CategorySelectionHolder) holder;
        BookCityDetailBean item = books.get(i);
        // An empty title or category clears the text, so a recycled holder does not keep the
        // previous book's text.
        if (!TextUtils.isEmpty(item.getTitle())) {
            viewHolder.titleView.setText(item.getTitle());
        } else {
            viewHolder.titleView.setText("");
        }
        if (!TextUtils.isEmpty(item.getCat())) {
            viewHolder.catView.setText(item.getCat());
        } else {
            viewHolder.catView.setText("");
        }
        // The cover is requested on every bind, with book_shelf_bg as the default drawable.
        BitmapLoader.getInstance().displayImage(context, item.getVer_pic(), R.drawable.book_shelf_bg, viewHolder.coverView);
        // The listener captures the bean bound at this time and opens that book's detail screen.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(item, view);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflatedView = LayoutInflater.from(context).inflate(R.layout.item_category_selection, viewGroup, false);
        return new CategorySelectionHolder(inflatedView);
    }

    /**
     * catView is bound to tv_content and coverView to the RoundImageView with id image in
     * item_category_selection.
     */
    static class CategorySelectionHolder extends RecyclerItemBaseHolder {
        private final TextView titleView;
        private final TextView catView;
        private final RoundImageView coverView;

        public CategorySelectionHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            catView = itemView.findViewById(R.id.tv_content);
            coverView = itemView.findViewById(R.id.image);
        }
    }
}
