/*
 * Shows books as rows with cover, title, description and an author line that includes a formatted
 * reader count, and opens the book detail screen on tap. setBooks replaces the list and addBooks
 * appends to it; both copy the given items into the adapter's own list and redraw the whole list.
 * Each row binds from the BookListBean at its position, and the click handler keeps that bean so
 * the detail screen receives its book_id.
 */
package com.solritec.read.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solritec.read.R;
import com.solritec.read.acitivity.BookDetailActivity;
import com.solritec.read.bean.BookListBean;
import com.solritec.read.holder.RecyclerItemBaseHolder;
import com.solritec.read.utils.BitmapLoader;
import com.solritec.read.utils.NumberFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class LikeMoreBookAdapter extends RecyclerView.Adapter {
    /**
     * Adapter-owned list written by both setBooks and addBooks.
     */
    private final List<BookListBean> books = new ArrayList<>();
    private final Context context;

    public LikeMoreBookAdapter(Context context) {
        this.context = context;
    }

    static class BookViewHolder extends RecyclerItemBaseHolder {
        public BookViewHolder(View v) {
            super(v);
        }

        private final ImageView coverView = itemView.findViewById(R.id.iv_cover);
        private final TextView titleView = itemView.findViewById(R.id.tv_title);
        private final TextView descView = itemView.findViewById(R.id.tv_content);
        private final TextView authorView = itemView.findViewById(R.id.tv_hint);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BookViewHolder(LayoutInflater.from(context).inflate(R.layout.item_book_city_guess_like, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BookViewHolder viewHolder = (BookViewHolder) holder;
        BookListBean book = books.get(position);

        // Cover loading is handed to BitmapLoader with the cover URL, the shelf background
        // drawable and the target view.
        BitmapLoader.getInstance().displayImage(context, book.getVer_pic(), R.drawable.book_shelf_bg, viewHolder.coverView);
        // Missing or empty title and description become empty text so recycled rows are cleared.
        if (!TextUtils.isEmpty(book.getTitle()))
            viewHolder.titleView.setText(book.getTitle());
        else
            viewHolder.titleView.setText("");
        if (!TextUtils.isEmpty(book.getDesc()))
            viewHolder.descView.setText(book.getDesc());
        else
            viewHolder.descView.setText("");
        // The author line is filled only when an author exists. Example: author "A" and read_count
        // "12000" give "A·" + formatCount(12000) + "人在读". A read_count that is not an integer
        // string leaves the author alone.
        if (!TextUtils.isEmpty(book.getAuthor())) {
            try {
                // Integer.parseInt throws NumberFormatException for a null, empty or non-numeric
                // read_count and also for a value beyond int range, and the catch below shows just
                // the author in all of those cases.
                String formatCount = NumberFormatUtil.formatCount(Integer.parseInt(book.getRead_count()));
                String authorString = book.getAuthor() + "·" + formatCount + "人在读";
                viewHolder.authorView.setText(authorString);
            } catch (NumberFormatException e) {
                viewHolder.authorView.setText(book.getAuthor());
            }

        } else {
            // No author means empty text even when a read count exists.
            viewHolder.authorView.setText("");
        }

        viewHolder.itemView.setOnClickListener(v -> onBookClick(book, v));
    }

    /**
     * Only the book_id is passed to the detail screen.
     */
    private void onBookClick(BookListBean bookBean, View v) {
        BookDetailActivity.startBookDetailActivity(context, bookBean.getBook_id());

    }

    /**
     * Appends without removing duplicates; an empty list still triggers a full redraw.
     */
    public void addBooks(List<BookListBean> selectRanks) {
        books.addAll(selectRanks);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return books.size();
    }

    /**
     * The given list is copied, so later changes to it do not show here until the next setBooks or
     * addBooks.
     */
    public void setBooks(List<BookListBean> eligibleBooks) {
        books.clear();
        books.addAll(eligibleBooks);
        notifyDataSetChanged();
    }
}
