/*
 * Binds a list of BookCityDetailBean entries into rows of the boo_screen_layout2 layout, showing
 * title, description, a_read text and cover, with the number view always hidden.
 * onCreateViewHolder inflates a row and wraps it in BookScreenSearchHolder, which looks up its
 * views once, and onBindViewHolder fills them from the entry at the row's position. Tapping a row
 * goes through openBookDetail, which logs a book_type_click analytics event carrying the title and
 * then starts BookDetailActivity with the book id. The adapter keeps the caller's list reference,
 * so changes to that list appear only after the caller notifies the adapter.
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
import com.solritec.read.bean.BookCityDetailBean;
import com.solritec.read.holder.RecyclerItemBaseHolder;
import com.solritec.read.utils.BitmapLoader;
import com.solritec.read.utils.AnalyticsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookScreenSearchTJAdapter extends RecyclerView.Adapter {
    private View inflatedView;
    private Context context;
    private List<BookCityDetailBean> books;

    public BookScreenSearchTJAdapter(Context context, List<BookCityDetailBean> books) {
        this.context = context;
        this.books = books;
    }

    /**
     * Reads the entry again by index at click time, so i must still be a valid position in books
     * when the tap happens. The analytics map carries only the title.
     */
    private void openBookDetail(int i, View itemView) {
        Map<String, String> maps2 = new HashMap<>();
        maps2.put("title", books.get(i).getTitle());
        AnalyticsUtils.logEventWithParams(context, "book_type_click", maps2);
        BookDetailActivity.startBookDetailActivity(context, books.get(i).getBook_id());
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only creates BookScreenSearchHolder.
        BookScreenSearchHolder viewHolder = (BookScreenSearchHolder) holder;
        // Hidden on every bind, so this list shows no numbers even though the layout has a number
        // view.
        viewHolder.numberView.setVisibility(View.GONE);
        // With an empty list getItemCount returns 0 and no row is bound, so this branch is reached
        // only for rows that exist.
        if (books.size() > 0) {
            // An empty title, desc or a_read clears that field, so a recycled holder does not
            // keep showing the previous row's text.
            if (!TextUtils.isEmpty(books.get(i).getTitle())) {
                viewHolder.titleView.setText(books.get(i).getTitle());
            } else {
                viewHolder.titleView.setText("");
            }
            if (!TextUtils.isEmpty(books.get(i).getDesc())) {
                viewHolder.catView.setText(books.get(i).getDesc());
            } else {
                viewHolder.catView.setText("");
            }
            if (!TextUtils.isEmpty(books.get(i).getA_read())) {
                viewHolder.contentView.setText(books.get(i).getA_read());
            } else {
                viewHolder.contentView.setText("");
            }
            // The cover is requested only for a non-empty ver_pic URL, with book_shelf_bg passed
            // as the default drawable.
            if (!TextUtils.isEmpty(books.get(i).getVer_pic())) {
                BitmapLoader.getInstance().displayImage(context, books.get(i).getVer_pic(), R.drawable.book_shelf_bg, viewHolder.coverView);
            }
            // The listener captures the position bound at this time, and each bind replaces the
            // old listener so a recycled row opens the book it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openBookDetail(i, view);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        inflatedView = LayoutInflater.from(context).inflate(R.layout.boo_screen_layout2, viewGroup, false);
        return new BookScreenSearchHolder(inflatedView);
    }

    /**
     * Looks up each child view once per inflated row so binding does not search the view tree
     * again.
     */
    static class BookScreenSearchHolder extends RecyclerItemBaseHolder {

        private final TextView numberView;
        private final TextView titleView;
        private final TextView catView;
        private final TextView contentView;
        private final ImageView coverView;

        public BookScreenSearchHolder(View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.tv_number); //序号
            titleView = itemView.findViewById(R.id.tv_title);//标题
            catView = itemView.findViewById(R.id.tv_cat);//类别
            contentView = itemView.findViewById(R.id.tv_content);
            coverView = itemView.findViewById(R.id.img_bg);//封面
        }
    }
}
