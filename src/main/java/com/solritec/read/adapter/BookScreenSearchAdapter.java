/*
 * Binds search results showing title, description, author with a formatted reader count, and
 * cover, with the score view always hidden. The htmlEnabled flag is set only by the three-argument
 * constructor. It decides whether titles are parsed as HTML and is also passed to the detail
 * screen when a row is tapped. Each tap logs a "book_type_click" event with the title before
 * opening the book by id.
 */
package com.solritec.read.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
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
import com.solritec.read.utils.AnalyticsUtils;
import com.solritec.read.utils.BitmapLoader;
import com.solritec.read.utils.NumberFormatUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookScreenSearchAdapter extends RecyclerView.Adapter {
    private boolean htmlEnabled = false;
    private View layoutView;
    private Context context;
    private List<BookListBean> data;

    /**
     * The two-argument form leaves htmlEnabled false, so titles are shown as plain text.
     */
    public BookScreenSearchAdapter(Context context, List<BookListBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * The list is kept by reference in both constructors; nothing here copies or edits it.
     */
    public BookScreenSearchAdapter(Context context, List<BookListBean> data, boolean htmlEnabled) {
        this.context = context;
        this.data = data;
        this.htmlEnabled = htmlEnabled;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchViewHolder viewHolder = (SearchViewHolder) holder;
        // numberView is hidden on every bind, yet the score text below is still written into it.
        viewHolder.numberView.setVisibility(View.GONE);

        if (data.size() > 0) {
            if (!TextUtils.isEmpty(data.get(position).getScore())) {
                viewHolder.numberView.setText(data.get(position).getScore() + "分");
            } else {
                viewHolder.numberView.setText("");
            }

            if (htmlEnabled) {
                if (!TextUtils.isEmpty(data.get(position).getTitle())) {
                    // From API 24 fromHtml takes FROM_HTML_MODE_LEGACY, and earlier versions fall
                    // back to the one-argument form. Markup in a result title is rendered as
                    // styled text rather than shown as tags.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        viewHolder.titleView.setText(Html.fromHtml(data.get(position).getTitle(), Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        viewHolder.titleView.setText(Html.fromHtml(data.get(position).getTitle()));
                    }
                } else {
                    viewHolder.titleView.setText("");
                }
            } else {
                if (!TextUtils.isEmpty(data.get(position).getTitle())) {
                    viewHolder.titleView.setText(data.get(position).getTitle());
                } else {
                    viewHolder.titleView.setText("");
                }
            }


            // Unlike BookScreenAdapter, desc always goes to the category line here.
            if (!TextUtils.isEmpty(data.get(position).getDesc())) {
                viewHolder.catView.setText(data.get(position).getDesc());
            } else {
                viewHolder.catView.setText("");
            }

            // When author is non-empty and read_count is not an integer string, only the author is
            // shown. The line reads author, a middle dot, the formatted count and "人在读".
            if (!TextUtils.isEmpty(data.get(position).getAuthor())) {
                try {
                    // parseInt throws NumberFormatException for null, "", "12.5" or a value beyond
                    // int such as "3000000000", and each of these lands in the catch. "12000" is
                    // passed to formatCount, and its result is inserted between the author and
                    // "人在读".
                    String heatVal = NumberFormatUtil.formatCount(Integer.parseInt(data.get(position).getRead_count()));
                    viewHolder.contentView.setText(data.get(position).getAuthor()+ "·" +heatVal+"人在读");
                } catch (NumberFormatException e) {
                    viewHolder.contentView.setText(data.get(position).getAuthor());
                }
            } else {
                viewHolder.contentView.setText("");
            }
            if (!TextUtils.isEmpty(data.get(position).getVer_pic())) {
                BitmapLoader.getInstance().displayImage(context, data.get(position).getVer_pic(), R.drawable.book_shelf_bg, viewHolder.coverView);
            }
            // The handler keeps the bind-time position, and onBookClicked reads the title and book
            // id from that index when the tap happens.
            holder.itemView.setOnClickListener(v -> onBookClicked(position, v));
        }


    }

    private void onBookClicked(int pos, View view) {
        Map<String, String> prams = new HashMap<>();
        prams.put("title", data.get(pos).getTitle());
        AnalyticsUtils.logEventWithParams(context, "book_type_click", prams);
        // htmlEnabled is forwarded so that the detail screen opens with the same flag the list
        // used.
        BookDetailActivity.startBookDetailActivity(context, data.get(pos).getBook_id(),htmlEnabled);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        layoutView = LayoutInflater.from(context).inflate(R.layout.boo_screen_layout2, parent, false);

        return new BookScreenSearchAdapter.SearchViewHolder(layoutView);
    }

    static class SearchViewHolder extends RecyclerItemBaseHolder {
        private final TextView numberView;
        private final TextView titleView;
        private final TextView catView;
        private final TextView contentView;
        private final ImageView coverView;

        public SearchViewHolder(View view) {
            super(view);
            numberView = view.findViewById(R.id.tv_number);
            titleView = view.findViewById(R.id.tv_title);
            catView = view.findViewById(R.id.tv_cat);
            contentView = view.findViewById(R.id.tv_content);
            coverView = view.findViewById(R.id.img_bg);
        }
    }
}
