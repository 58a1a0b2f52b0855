/*
 * Shows the books of one book-city column in one of several layouts chosen by style. Style 1 also
 * shows each book's description and bottom text, and the other styles show the category with an
 * empty hint. A tap logs a "column_book" analytics event with the column name and id, then opens
 * BookDetailActivity with the book id and the column name, type and id.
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

public class BookCityItemAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * Left null by the four-argument constructor, so taps then pass a null type to the detail
     * screen.
     */
    private String columnType;
    /**
     * Left null by the four-argument constructor; it is then logged and passed on as null.
     */
    private String columnId;
    /**
     * Held by reference; setBooks clears and refills this same list object, so the caller's list
     * changes too.
     */
    private final List<BookListBean> books;
    /**
     * Picks the layout in onCreateViewHolder and, when it is 1, turns on the description and
     * bottom text.
     */
    private final int style;
    private final String columnName;

    public BookCityItemAdapter(Context context, List<BookListBean> books, int style, String columnName) {
        this.context = context;
        this.books = books;
        this.style = style;
        this.columnName = columnName;
    }
    public BookCityItemAdapter(Context context, List<BookListBean> books, int style, String columnName,String columnType,String columnId) {
        this.context = context;
        this.books = books;
        this.style = style;
        this.columnName = columnName;
        this.columnType = columnType;
        this.columnId = columnId;
    }

    /**
     * The analytics event is logged before navigation, using the application context.
     */
    private void onItemClick(int position, View view) {
        Map<String,String> map=new HashMap<>();
        map.put("column","总点击量");
        map.put("name",columnName);
        map.put("column_id",columnId);
        AnalyticsUtils.logEventWithParams(AppUtils.application,"column_book",map);
        // The book is looked up by position at tap time, so the position must still be valid in
        // the list.
        BookDetailActivity.startBookDetailActivity(context, books.get(position).getBook_id(),columnName,columnType,columnId);
    }

    public void setBooks(List<BookListBean> books) {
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
        BookItemHolder bookItemHolder = (BookItemHolder) holder;
        // An empty title clears the view so a recycled holder does not keep an earlier title.
        if(!TextUtils.isEmpty(books.get(position).getTitle()))
        bookItemHolder.title.setText(books.get(position).getTitle());
        else
        bookItemHolder.title.setText("");

        // For example, style 2 always shows the category, and style 1 with an empty description
        // falls back to the category as well.
        if (style == 1&&!TextUtils.isEmpty(books.get(position).getDesc())) {
            bookItemHolder.content.setText(books.get(position).getDesc());
        } else {
            bookItemHolder.content.setText(books.get(position).getCat());
        }

        // The hint is filled only for style 1 and is cleared in every other case, so recycled rows
        // lose old text.
        if (style== 1&&!TextUtils.isEmpty(books.get(position).getBottom_text()))
            bookItemHolder.hint.setText(books.get(position).getBottom_text());
        else
            bookItemHolder.hint.setText("");
        BitmapLoader.getInstance().displayImage(context, books.get(position).getVer_pic(), R.drawable.book_shelf_bg, bookItemHolder.image);
        // Captures the position of this bind, which onItemClick reads from the list when tapped.
        bookItemHolder.itemView.setOnClickListener(
                view -> onItemClick(position, view)
        );
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // -1 gives the horizontal layout and 1 to 4 give their own layouts; any other value, such
        // as 0 or 5, falls back to the same layout as style 1.
        View view = style == -1
                ? LayoutInflater.from(context).inflate(R.layout.bookcity_holder_horizontal_layout, parent, false)
                : style == 1
                ? LayoutInflater.from(context).inflate(R.layout.bookcity_holder_one_layout, parent, false)
                : style == 2
                ? LayoutInflater.from(context).inflate(R.layout.bookcity_holder_two_layout, parent, false)
                : style == 3
                ? LayoutInflater.from(context).inflate(R.layout.bookcity_holder_three_layout, parent, false)
                : style == 4
                ? LayoutInflater.from(context).inflate(R.layout.bookcity_holder_four_layout, parent, false)
                : LayoutInflater.from(context).inflate(R.layout.bookcity_holder_one_layout, parent, false);
        return new BookItemHolder(view);
    }


    /**
     * Binding writes to all four views, so every layout chosen in onCreateViewHolder needs these
     * ids.
     */
    static class BookItemHolder extends RecyclerItemBaseHolder {

        private final TextView title;
        private final TextView content;
        private final TextView hint;
        private final ImageView image;

        public BookItemHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.tv_title);
            content = itemView.findViewById(R.id.tv_content);
            hint = itemView.findViewById(R.id.tv_hint);
            image = itemView.findViewById(R.id.image);
        }

    }
}
