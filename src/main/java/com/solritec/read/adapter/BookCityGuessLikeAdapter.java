/*
 * Shows a list of "may like" books from a list the adapter owns: addBooks appends and setBooks
 * replaces, and both trigger a full refresh. Each bind loads the vertical cover through
 * BitmapLoader with book_shelf_bg as a placeholder, and fills the title, description and read
 * text. Tapping a row opens BookDetailActivity with that book's id.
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

/**
 * 封装 可能喜欢
 */
public class BookCityGuessLikeAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Owned by the adapter; callers' lists are copied element by element, and the caller's list is
     * never kept.
     */
    private final List<BookCityDetailBean> books = new ArrayList<>();

    public BookCityGuessLikeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only the book id is passed on; the view is not used.
     */
    private void openBookDetail(BookCityDetailBean book, View view) {
        BookDetailActivity.startBookDetailActivity(context, book.getBook_id());
    }

    /**
     * Appends without removing anything, so 10 books followed by addBooks with 5 more gives 15
     * rows, and every row is redrawn.
     */
    public void addBooks(List<BookCityDetailBean> books) {
        this.books.addAll(books);
        notifyDataSetChanged();
    }

    /**
     * Clears before copying, so the list matches the argument exactly; an empty argument empties
     * the list.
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
        GuessLikeHolder guessLikeHolder = (GuessLikeHolder) holder;
        BookCityDetailBean book = books.get(position);
        BitmapLoader.getInstance().displayImage(context, book.getVer_pic(), R.drawable.book_shelf_bg, guessLikeHolder.cover);
        // Empty title, description or read text clears the view's current text.
        if (!TextUtils.isEmpty(book.getTitle()))
            guessLikeHolder.title.setText(book.getTitle());
        else
            guessLikeHolder.title.setText("");
        if (!TextUtils.isEmpty(book.getDesc()))
            guessLikeHolder.content.setText(book.getDesc());
        else
            guessLikeHolder.content.setText("");
        if (!TextUtils.isEmpty(book.getA_read()))
            guessLikeHolder.hint.setText(book.getA_read());
        else
            guessLikeHolder.hint.setText("");

        // The lambda captures the bound book object, not the position, so a tap opens the book
        // shown at bind time.
        guessLikeHolder.itemView.setOnClickListener(
                view -> openBookDetail(book, view)
        );
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_book_city_guess_like, parent, false);
        return new GuessLikeHolder(view);
    }

    /**
     * Looks up the four views once per holder so binds do not search the view tree again.
     */
    static class GuessLikeHolder extends RecyclerItemBaseHolder {

        private final RoundImageView cover;
        private final TextView title;
        private final TextView content;
        private final TextView hint;

        public GuessLikeHolder(View itemView) {
            super(itemView);

            cover = itemView.findViewById(R.id.iv_cover);
            title = itemView.findViewById(R.id.tv_title);
            content = itemView.findViewById(R.id.tv_content);
            hint = itemView.findViewById(R.id.tv_hint);
        }

    }
}
