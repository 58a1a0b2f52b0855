/*
 * Shows the bookshelf as rows where the last position is an add-book tile and every other position
 * shows a book's cover, name and author. A book row at position i reads the entry at i + 1, so
 * with n entries positions 0 to n − 2 show entries 1 to n − 1 and entry 0 is not drawn as a book.
 * In selection mode each book row shows a check icon, and a tap flips that entry's check flag and
 * icon in place; otherwise a tap opens BookDetailActivity. The check flags live on the
 * BookShelfBean objects, so the caller reads the chosen books from the same list it passed in.
 */
package com.solritec.read.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solritec.read.R;
import com.solritec.read.acitivity.BookDetailActivity;
import com.solritec.read.bean.BookShelfBean;
import com.solritec.read.constant.RequestCodes;
import com.solritec.read.holder.RecyclerItemBaseHolder;
import com.solritec.read.utils.BitmapLoader;

import java.util.List;

public class BookShelfAdapter extends RecyclerView.Adapter {
    private View inflatedView;
    private Context context;
    private List<BookShelfBean> books;
    /**
     * Set once in the constructor; this class offers no way to change it, so switching mode needs
     * a new adapter.
     */
    private Boolean selectionMode;

    public BookShelfAdapter(Context context, List<BookShelfBean> books, boolean selectionMode) {
        this.context = context;
        this.books = books;
        this.selectionMode = selectionMode;
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        BookShelfHolder viewHolder = (BookShelfHolder) holder;

        // Both the tile views and the book views are toggled on every bind because one holder type
        // serves both kinds of row and holders are reused between them.
        if (i == books.size() - 1) {
            //新增图书的图标
            viewHolder.addBookIcon.setVisibility(View.VISIBLE);
            viewHolder.subtitleView.setVisibility(View.VISIBLE);
            viewHolder.bookLayout.setVisibility(View.GONE);
            // Drops any book click listener left on a recycled holder, so on the tile only the add
            // icon reacts.
            viewHolder.itemView.setOnClickListener(null);

            viewHolder.addBookIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends SELECT_MAIN_TAB through the shared EventManager with 0, 0 and null as
                    // the other arguments; the receiver of that code decides what follows.
                    com.aldano.library.core.event.EventManager.getInstance().sendEvent(RequestCodes.SELECT_MAIN_TAB, 0, 0, null);
                }
            });
        } else {
            // Shifts by one: with books of size 4, positions 0, 1 and 2 show entries 1, 2 and 3,
            // and position 3 is the add tile.
            int bookIndex = i + 1;

            // The icon image is chosen from the entry's check flag on every bind, so a recycled
            // row shows the state of the book it now holds.
            if (selectionMode) {//如果是管理模式,显示多选图标
                viewHolder.deleteIcon.setVisibility(View.VISIBLE);
                if (books.get(bookIndex).isCheck()) {
                    viewHolder.deleteIcon.setImageResource(R.mipmap.icon_select_yes);
                } else {
                    viewHolder.deleteIcon.setImageResource(R.mipmap.icon_select_no);
                }
            } else {
                viewHolder.deleteIcon.setVisibility(View.GONE);
            }

            viewHolder.addBookIcon.setVisibility(View.GONE);
            viewHolder.subtitleView.setVisibility(View.GONE);
            viewHolder.bookLayout.setVisibility(View.VISIBLE);


            // An empty name or author clears the text, so a recycled holder does not keep the
            // previous book's text.
            if (!TextUtils.isEmpty(books.get(bookIndex).getName())) {
                viewHolder.titleView.setText(books.get(bookIndex).getName());
            } else {
                viewHolder.titleView.setText("");
            }
            if (!TextUtils.isEmpty(books.get(bookIndex).getAuthor())) {
                viewHolder.authorView.setText(books.get(bookIndex).getAuthor());
            } else {
                viewHolder.authorView.setText("");
            }
            // The cover is requested only for a non-empty URL, with book_shelf_bg as the default
            // drawable.
            if (!TextUtils.isEmpty(books.get(bookIndex).getImageUrl())) {
                BitmapLoader.getInstance().displayImage(context, books.get(bookIndex).getImageUrl(), R.drawable.book_shelf_bg, viewHolder.coverImage);
            }

            // selectionMode and the check flag are read when the tap happens, not when the row was
            // bound.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectionMode) {//多选模式
                        // Changes the icon directly instead of notifying the adapter, so only this
                        // row redraws, while the flag on the bean keeps the state for later binds.
                        if (books.get(bookIndex).isCheck()) {
                            //改变为未选中的图标
                            viewHolder.deleteIcon.setImageResource(R.mipmap.icon_select_no);
                            books.get(bookIndex).setCheck(false);
                        } else {
                            //改变为选中的图标
                            viewHolder.deleteIcon.setImageResource(R.mipmap.icon_select_yes);
                            books.get(bookIndex).setCheck(true);
                        }
                    } else {
                        //跳转详情
                        BookDetailActivity.startBookDetailActivity2(context, books.get(bookIndex).getBook_id(), true);
                    }

                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        inflatedView = LayoutInflater.from(context).inflate(R.layout.book_shelf_layout, viewGroup, false);
        return new BookShelfHolder(inflatedView);
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter. It holds both
     * the add-tile views and the book views because book_shelf_layout contains both.
     */
    class BookShelfHolder extends RecyclerItemBaseHolder {
        private LinearLayout bookLayout;
        private ImageView addBookIcon;
        private TextView subtitleView;
        private ImageView deleteIcon;
        private ImageView coverImage;
        private TextView titleView;
        private TextView authorView;

        public BookShelfHolder(View itemView) {
            super(itemView);
            bookLayout = itemView.findViewById(R.id.ll_book);//小说布局
            addBookIcon = itemView.findViewById(R.id.img_add_book);//添加图标
            subtitleView = itemView.findViewById(R.id.tv_title2);//图标下方的标题
            deleteIcon = itemView.findViewById(R.id.img_delete);//删除图标
            coverImage = itemView.findViewById(R.id.img_bg);//封面
            titleView = itemView.findViewById(R.id.tv_title);//标题
            authorView = itemView.findViewById(R.id.tv_author);//作者
        }
    }
}
