/*
 * Shows reading-history rows with title, chapter, time and cover, in one of two modes fixed at
 * construction. In normal mode each row has an action button that either adds the book to the
 * shelf or opens it, and a row tap opens the detail screen. In edit mode the button is hidden, and
 * a row tap toggles the bean's check flag and its icon. Shelf membership is read from
 * BookShelfUtils at bind time; after that, the button's own text is the state that onActionClicked
 * tests.
 */
package com.solritec.read.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.solritec.read.bean.BookHistoryBean;
import com.solritec.read.bean.BookShelfBean;
import com.solritec.read.holder.RecyclerItemBaseHolder;
import com.solritec.read.utils.BitmapLoader;
import com.solritec.read.utils.BookShelfUtils;

import java.util.List;

public class BookHistoryAdapter extends RecyclerView.Adapter {
    private View layoutView;
    /**
     * editMode is set only by the constructor, so this adapter never switches modes itself.
     */
    private boolean editMode = false;
    /**
     * source is passed unchanged to BookDetailActivity on every open from this list.
     */
    private int source=0;
    private Context context;
    private List<BookHistoryBean> data;

    public BookHistoryAdapter(Context context, List<BookHistoryBean> data, boolean editMode,int source) {
        this.context = context;
        this.data = data;
        this.editMode = editMode;
        this.source=source;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        // The button is styled from current shelf membership on every bind, so a recycled row gets
        // the right label and colors.
        if (BookShelfUtils.isInBookShelf(data.get(position).getBook_id())) {
            viewHolder.addButton.setBackgroundResource(R.drawable.bg_his_hui_stroke);
            viewHolder.addButton.setTextColor(Color.parseColor("#FF777B85"));
            viewHolder.addButton.setText("去阅读");
        } else {
            viewHolder.addButton.setBackgroundResource(R.drawable.bg_his_f86725_stroke);
            viewHolder.addButton.setTextColor(Color.parseColor("#FFF86725"));
            viewHolder.addButton.setText("加入书架");
        }
        // The listener is attached even in edit mode, where the button is GONE and cannot be
        // tapped.
        viewHolder.addButton.setOnClickListener(v -> onActionClicked(viewHolder, position, v));
        if (editMode) {
            viewHolder.deleteIcon.setVisibility(View.VISIBLE);
            viewHolder.addButton.setVisibility(View.GONE);
            // The icon mirrors the bean's check flag, so checked rows stay checked after scrolling
            // recycles them.
            if (data.get(position).isCheck()) {
                viewHolder.deleteIcon.setImageResource(R.mipmap.yuan_red);
            } else {
                viewHolder.deleteIcon.setImageResource(R.mipmap.check_hui);
            }
        } else {
            viewHolder.deleteIcon.setVisibility(View.GONE);
            viewHolder.addButton.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(data.get(position).getName())) {
            String name = data.get(position).getName();
            viewHolder.titleView.setText(name);
        } else {
            viewHolder.titleView.setText("");
        }
        if (!TextUtils.isEmpty(data.get(position).getChapter())) {
            viewHolder.contentView.setText(data.get(position).getChapter());
        } else {
            viewHolder.contentView.setText("");
        }
        if (!TextUtils.isEmpty(data.get(position).getTime())) {
            viewHolder.timeView.setText(data.get(position).getTime());
        } else {
            viewHolder.timeView.setText("");
        }
        if (!TextUtils.isEmpty(data.get(position).getImageUrl())) {
            BitmapLoader.getInstance().displayImage(context, data.get(position).getImageUrl(), R.drawable.book_shelf_bg, viewHolder.coverView);
        }
        viewHolder.itemView.setOnClickListener(v -> onCheckClicked(position,viewHolder,v));
    }

    /**
     * In edit mode the bean's flag and this row's icon are changed directly, without a notify
     * call, since only this row changes. The check flags on the beans form the selection that a
     * holder of the list can read.
     */
    private void onCheckClicked(int pos,HistoryViewHolder viewHolder,View view) {
        if (editMode) {
            if (data.get(pos).isCheck()) {
                viewHolder.deleteIcon.setImageResource(R.mipmap.check_hui);
                data.get(pos).setCheck(false);
            } else {
                viewHolder.deleteIcon.setImageResource(R.mipmap.yuan_red);
                data.get(pos).setCheck(true);
            }
        } else {
            BookDetailActivity.startBookDetailActivity(context, data.get(pos).getBook_id(),source,true);
        }
    }

    private void onActionClicked(HistoryViewHolder viewHolder, int pos, View view) {
        // The label set by onBindViewHolder decides the action: "加入书架" means the book was not on
        // the shelf at bind time. The row switches to the "去阅读" style before the bean is built and
        // added with 2 as the second argument, so a second tap opens the book instead.
        if (TextUtils.equals(viewHolder.addButton.getText(), "加入书架")) {
            viewHolder.addButton.setBackgroundResource(R.drawable.bg_his_hui_stroke);
            viewHolder.addButton.setTextColor(Color.parseColor("#FF777B85"));
            viewHolder.addButton.setText("去阅读");
            BookShelfBean bookShelfBean = new BookShelfBean(data.get(pos).getBook_id(), data.get(pos).getName(), data.get(pos).getAuthor(), data.get(pos).getImageUrl());
            BookShelfUtils.addToBookShelf(bookShelfBean, 2);
        } else {
            BookDetailActivity.startBookDetailActivity(context, data.get(pos).getBook_id(),source,true);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // layoutView only ever holds the latest inflated row.
        layoutView = LayoutInflater.from(context).inflate(R.layout.bookt_history_layout, parent, false);

        return new HistoryViewHolder(layoutView);
    }

    class HistoryViewHolder extends RecyclerItemBaseHolder {
        private TextView timeView;
        private TextView titleView;
        private TextView contentView;
        private ImageView coverView;
        private TextView addButton;
        private ImageView deleteIcon;

        public HistoryViewHolder(View view) {
            super(view);

            addButton = view.findViewById(R.id.txt_add_book);
            timeView = view.findViewById(R.id.tv_time);
            titleView = view.findViewById(R.id.tv_title);
            contentView = view.findViewById(R.id.tv_content);
            deleteIcon = view.findViewById(R.id.img_delete);
            coverView = view.findViewById(R.id.img_bg);

        }
    }
}
