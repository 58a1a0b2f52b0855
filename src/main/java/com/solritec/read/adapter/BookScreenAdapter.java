/*
 * Binds book rows with score, title, two detail lines and cover, in one of two modes chosen by
 * showDetail. With showDetail, the score is visible, the lines show desc and a_read, and a tap
 * opens startBookDetailActivity3 with the page, channel and module names. Otherwise the score is
 * hidden, the lines show cat and author, and a tap uses startBookDetailActivity with htmlEnabled.
 * Each tap first logs a "book_type_click" event with the title. appendBooks and replaceBooks edit
 * the held list in place and refresh every row.
 */
package com.solritec.read.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solritec.read.R;
import com.solritec.read.acitivity.BookDetailActivity;
import com.solritec.read.bean.BookListBean;
import com.solritec.read.holder.RecyclerItemBaseHolder;
import com.solritec.read.utils.AnalyticsUtils;
import com.solritec.read.utils.BitmapLoader;
import com.solritec.read.view.RoundImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookScreenAdapter extends RecyclerView.Adapter {
    private View layoutView;
    private boolean showDetail = false;
    private boolean htmlEnabled = false;
    private Context context;
    private List<BookListBean> data;

    private String pageName;
    private String channel;
    private String module;

    @Deprecated
    public BookScreenAdapter(Context context, List<BookListBean> data) {
        this.context = context;
        this.data = data;
    }

    public BookScreenAdapter(Context context, boolean showDetail, List<BookListBean> data, String pageName, String channel, String module) {
        this.context = context;
        this.showDetail = showDetail;
        this.data = data;
        this.pageName = pageName;
        this.channel = channel;
        this.module = module;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Adds to the list given at construction, so the caller's list grows too; with 10 rows and 5
     * new books, getItemCount becomes 15.
     */
    public void appendBooks(List<BookListBean> newData) {
        data.addAll(newData);
        notifyDataSetChanged();
    }

    public void replaceBooks(List<BookListBean> newData) {
        // newData must be a different list from the held one, because clearing first would empty
        // it before addAll copies it.
        data.clear();
        data.addAll(newData);
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ScreenViewHolder viewHolder = (ScreenViewHolder) holder;
        // Visibility is reset on every bind so that a recycled row matches the current mode.
        if (showDetail) {
            viewHolder.numberView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.numberView.setVisibility(View.GONE);
        }
        if (data.size() > 0) {
            if (!TextUtils.isEmpty(data.get(position).getScore())) {
                // A score of "8.6" is shown as "8.6分"; the text is set even when the view is
                // hidden.
                viewHolder.numberView.setText(data.get(position).getScore() + "分");
            } else {
                viewHolder.numberView.setText("");
            }

            if (htmlEnabled) {
                if (!TextUtils.isEmpty(data.get(position).getTitle())) {
                    // From API 24 the two-argument fromHtml with FROM_HTML_MODE_LEGACY is used,
                    // and older versions only have the one-argument form. Either way, markup in
                    // the title is shown as styled text.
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


            // Both detail views are written in each mode, so text from the other mode never
            // lingers on a recycled row.
            if (showDetail) {

                if (!TextUtils.isEmpty(data.get(position).getDesc())) {
                    viewHolder.catView.setText(data.get(position).getDesc());
                } else {
                    viewHolder.catView.setText("");
                }
                if (!TextUtils.isEmpty(data.get(position).getA_read())) {
                    viewHolder.contentView.setText(data.get(position).getA_read());
                } else {
                    viewHolder.contentView.setText("");
                }
            } else {
                if (!TextUtils.isEmpty(data.get(position).getCat())) {
                    viewHolder.catView.setText(data.get(position).getCat());
                } else {
                    viewHolder.catView.setText("");
                }
                if (!TextUtils.isEmpty(data.get(position).getAuthor())) {
                    viewHolder.contentView.setText(data.get(position).getAuthor());
                } else {
                    viewHolder.contentView.setText("");
                }
            }
            if (!TextUtils.isEmpty(data.get(position).getVer_pic())) {
                BitmapLoader.getInstance().displayImage(context, data.get(position).getVer_pic(), R.drawable.book_shelf_bg, viewHolder.coverView);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The title is read at tap time from the bind-time position, so the event
                    // reports what the list holds at that index when tapped.
                    Map<String, String> prams = new HashMap<>();
                    prams.put("title", data.get(position).getTitle());
                    AnalyticsUtils.logEventWithParams(context, "book_type_click", prams);
                    // showDetail picks both the launch method and its extra arguments: the page,
                    // channel and module given to the constructor go only to
                    // startBookDetailActivity3.
                    if (showDetail){
                        BookDetailActivity.startBookDetailActivity3(context, data.get(position).getBook_id(),true,pageName,channel,module);
                    }else{
                        BookDetailActivity.startBookDetailActivity(context, data.get(position).getBook_id(),htmlEnabled);
                    }
                }
            });
        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        layoutView = LayoutInflater.from(context).inflate(R.layout.boo_screen_layout, parent, false);

        return new BookScreenAdapter.ScreenViewHolder(layoutView);
    }

    static class ScreenViewHolder extends RecyclerItemBaseHolder {
        private final TextView numberView;
        private final TextView titleView;
        private final TextView catView;
        private final TextView contentView;
        private final RoundImageView coverView;

        public ScreenViewHolder(View view) {
            super(view);
            numberView = view.findViewById(R.id.tv_number);
            titleView = view.findViewById(R.id.tv_title);
            catView = view.findViewById(R.id.tv_cat);
            contentView = view.findViewById(R.id.tv_content);
            coverView = view.findViewById(R.id.img_bg);
        }
    }
}
