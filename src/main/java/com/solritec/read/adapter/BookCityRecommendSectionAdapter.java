/*
 * Shows the editor-recommended books from a list the adapter owns, which setBooks replaces as a
 * whole before a full refresh. Each bind loads the vertical cover through BitmapLoader with
 * book_shelf_bg as a placeholder, and fills the title and category. Tapping a row opens
 * BookDetailActivity with the book's id.
 */
package com.solritec.read.adapter;

import android.content.Context;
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

/**
 * 封装 #编辑推荐#
 */
public class BookCityRecommendSectionAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Owned by the adapter and filled only by copying in setBooks; the caller's list is not kept.
     */
    private final List<BookCityDetailBean> books = new ArrayList<>();

    public BookCityRecommendSectionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Opens the detail screen by book id alone, with no column details, and ignores the view.
     */
    private void openBookDetail(BookCityDetailBean book, View view) {
        BookDetailActivity.startBookDetailActivity(context, book.getBook_id());
    }

    /**
     * Clears and then copies, so the rows match the argument exactly; an empty argument leaves no
     * rows.
     */
    public void setBooks(List<BookCityDetailBean> books) {
        this.books.clear();
        this.books.addAll(books);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecommendSectionHolder recommendSectionHolder = (RecommendSectionHolder) holder;
        BookCityDetailBean book = books.get(position);
        // The placeholder drawable is shown while the cover loads.
        BitmapLoader.getInstance().displayImage(context, book.getVer_pic(), R.drawable.book_shelf_bg, recommendSectionHolder.cover);
        recommendSectionHolder.title.setText(book.getTitle());
        recommendSectionHolder.content.setText(book.getCat());

        // Captures the bound book object, so a tap opens the book drawn in that row.
        recommendSectionHolder.itemView.setOnClickListener(
                view -> openBookDetail(book, view)
        );
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_book_city_recommend_section, parent, false);
        return new RecommendSectionHolder(view);
    }

    /**
     * Holds the cover, title and category views, looked up once when the holder is created.
     */
    static class RecommendSectionHolder extends RecyclerItemBaseHolder {

        private final RoundImageView cover;
        private final TextView title;
        private final TextView content;

        public RecommendSectionHolder(View itemView) {
            super(itemView);

            cover = itemView.findViewById(R.id.iv_cover);
            title = itemView.findViewById(R.id.tv_title);
            content = itemView.findViewById(R.id.tv_content);
        }

    }
}
