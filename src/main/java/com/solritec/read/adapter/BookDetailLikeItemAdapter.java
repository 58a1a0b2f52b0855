/*
 * Shows up to eight recommended books, each with title, numeric score and cover, and opens a
 * book's detail screen when its row is tapped. Rows come from the BookListBean list given to the
 * constructor. onBindViewHolder reads each bean by position, and the click handler looks up the
 * same position to get the book id.
 */
package com.solritec.read.adapter;

import android.content.Context;
import android.graphics.Typeface;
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

import java.util.List;

public class BookDetailLikeItemAdapter extends RecyclerView.Adapter {
    private final Context context;
    // 数据
    private final List<BookListBean> bookLists;

    // Constructor
    public BookDetailLikeItemAdapter(Context context, List<BookListBean> bookLists) {
        this.context = context;
        this.bookLists = bookLists;
    }

    // 列表项 ViewHolder
    static class BookViewHolder extends RecyclerItemBaseHolder {
        private final TextView titleView;
        private final TextView scoreView;
        private final TextView hintView;
        private final ImageView coverView;

        public BookViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            scoreView = view.findViewById(R.id.tv_content);
            hintView = view.findViewById(R.id.tv_hint);
            coverView = view.findViewById(R.id.image);
        }
    }

    private void onBookClicked(int pos, View view) {
        // pos is the bind-time position, so it indexes the same list the row was bound from.
        BookDetailActivity.startBookDetailActivity(context, bookLists.get(pos).getBook_id());
    }

    @Override
    public int getItemCount() {
        // Caps the list at the first eight books: 12 beans give 8 rows, 5 give 5, and an empty
        // list gives none.
        if (bookLists.size() > 8) {
            return 8;
        }
        return bookLists.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BookViewHolder viewHolder = (BookViewHolder) holder;


        // 标题
        if (!TextUtils.isEmpty(bookLists.get(position).getTitle())) {
            viewHolder.titleView.setText(bookLists.get(position).getTitle());
        } else {
            viewHolder.titleView.setText("");
        }
        //设置字体（数字）
        Typeface t = Typeface.createFromAsset(context.getAssets(), "fonts/jd_zheng_ht_regular.ttf");
        viewHolder.scoreView.setTypeface(t);
        // 分数
        if (!TextUtils.isEmpty(bookLists.get(position).getScore())) {
            // Parsing and then printing passes the score through float: "8.5" stays "8.5", and "9"
            // becomes "9.0".
            float v = Float.parseFloat(bookLists.get(position).getScore());
            viewHolder.scoreView.setText(v + "");
        } else {
            viewHolder.scoreView.setText("");
        }
        // 封面图
        BitmapLoader.getInstance().displayImage(context, bookLists.get(position).getVer_pic(), R.drawable.book_shelf_bg, viewHolder.coverView);

        // 点击事件
        viewHolder.itemView.setOnClickListener(v -> onBookClicked(position, v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 视图填充
        View view = LayoutInflater.from(context).inflate(R.layout.book_detail_like_holder_three_layout, parent, false);

        return new BookViewHolder(view);
    }

}
