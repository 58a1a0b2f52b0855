/*
 * Binds a flat list of books into one of several card layouts chosen by a fixed style code.
 * onCreateViewHolder picks the layout from style, and onBindViewHolder fills title, text, an
 * optional hint and the cover for each book. A tap logs an analytics event and opens the book's
 * detail screen with the section name and column data. replaceData swaps the list contents in
 * place and refreshes.
 */
package com.solritec.read.adapter.deprecated;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solritec.read.AppUtils;
import com.solritec.read.R;
import com.solritec.read.acitivity.BookDetailActivity;
import com.solritec.read.bean.BookListBean;
import com.solritec.read.holder.RecyclerItemBaseHolder;
import com.solritec.read.utils.AnalyticsUtils;
import com.solritec.read.utils.BitmapLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class BookCityItemOldAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final List<BookListBean> books;
    /**
     * Set once per adapter, so every item uses the same layout and bind rules; viewType is
     * ignored.
     */
    private final int style;
    private final String name;
    /**
     * Both stay null when the four-argument constructor is used; they then reach the detail
     * screen, and columnId the analytics map, as null.
     */
    private String sectionName;
    private String columnId;

    public BookCityItemOldAdapter(Context context, List<BookListBean> list, int style, String name) {
        this.context = context;
        this.books = list;
        this.style = style;
        this.name = name;
    }

    public BookCityItemOldAdapter(Context context, List<BookListBean> list, int style, String name, String sectionName, String columnId) {
        this.context = context;
        this.books = list;
        this.style = style;
        this.name = name;
        this.sectionName = sectionName;
        this.columnId = columnId;
    }

    /**
     * Logs a column_book event with the section name and column id, then opens the book at the
     * position captured when the row was bound.
     */
    private void onItemClick(int position, View v) {
        Map<String, String> bundle = new HashMap<>();
        bundle.put("column", "总点击量");
        bundle.put("name", name);
        bundle.put("column_id", columnId);
        AnalyticsUtils.logEventWithParams(AppUtils.application, "column_book", bundle);
        BookDetailActivity.startBookDetailActivity(context, books.get(position).getBook_id(), name, sectionName, columnId);
    }

    /**
     * Clears and refills the list handed to the constructor rather than swapping the reference, so
     * the caller's list changes too.
     */
    public void replaceData(List<BookListBean> list) {
        books.clear();
        books.addAll(list);
        notifyDataSetChanged();
    }

    static class ItemHolder extends RecyclerItemBaseHolder {
        private final ImageView imageView;
        private final TextView contentView;
        private final TextView titleView;
        private final TextView hintView;

        public ItemHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.tv_title);
            contentView = v.findViewById(R.id.tv_content);
            hintView = v.findViewById(R.id.tv_hint);
            imageView = v.findViewById(R.id.image);
        }
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // An empty title blanks the view.
        if (!TextUtils.isEmpty(books.get(position).getTitle())) {
            itemHolder.titleView.setText(books.get(position).getTitle());
        } else {
            itemHolder.titleView.setText("");
        }
        // Style 1 prefers the description and falls back to the category when it is empty; every
        // other style shows the category.
        if (style == 1) {
            if (!TextUtils.isEmpty(books.get(position).getDesc())) {
                itemHolder.contentView.setText(books.get(position).getDesc());
            } else {
                itemHolder.contentView.setText(books.get(position).getCat());
            }
        } else {
            itemHolder.contentView.setText(books.get(position).getCat());
        }
        // Only style 1 sets the hint; with other styles hintView keeps whatever text it already
        // has.
        if (style == 1) {
            itemHolder.hintView.setText(books.get(position).getBottom_text());
        }
        // book_shelf_bg is passed as the placeholder drawable for the cover.
        BitmapLoader.getInstance().displayImage(context, books.get(position).getVer_pic(), R.drawable.book_shelf_bg, itemHolder.imageView);
        // Each bind replaces the listener, so the captured position always matches the latest
        // bind.
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // -1 gives the horizontal card, 1 to 4 their numbered layouts, and any other value falls
        // back to the style 1 layout.
        if (style == -1) {
            view = LayoutInflater.from(context).inflate(R.layout.bookcity_holder_horizontal_layout, parent, false);
        } else if (style == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.bookcity_holder_one_layout, parent, false);
        } else if (style == 2) {
            view = LayoutInflater.from(context).inflate(R.layout.bookcity_holder_two_layout, parent, false);
        } else if (style == 3) {
            view = LayoutInflater.from(context).inflate(R.layout.bookcity_holder_three_layout, parent, false);
        } else if (style == 4) {
            view = LayoutInflater.from(context).inflate(R.layout.bookcity_holder_four_layout, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.bookcity_holder_one_layout, parent, false);
        }
        return new ItemHolder(view);
    }
}
