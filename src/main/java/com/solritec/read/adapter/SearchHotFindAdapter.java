/*
 * Shows a ranked hot list of books with rank number, title, cover and category tag. The list from
 * the constructor is used directly. Rows are numbered from 1 by position, and the first three
 * ranks get their own colours while the rest share one. A tap opens nothing here but sends
 * HOT_WORD_TAPPED through EventManager with the row position, leaving the receiver to look up the
 * item.
 */
package com.solritec.read.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.solritec.read.bean.BookListBean;
import com.solritec.read.constant.RequestCodes;
import com.solritec.read.holder.RecyclerItemBaseHolder;
import com.solritec.read.utils.BitmapLoader;
import com.aldano.library.core.event.EventManager;

import java.util.ArrayList;
import java.util.List;

public class SearchHotFindAdapter extends RecyclerView.Adapter {
    /**
     * Replaced by the constructor argument, so the caller's list is the one displayed.
     */
    private List<BookListBean> items = new ArrayList<>();
    private View currentView;
    private Context context;

    public SearchHotFindAdapter(Context context, List<BookListBean> reSearches) {
        this.context = context;
        this.items = reSearches;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        currentView = LayoutInflater.from(context).inflate(R.layout.search_hotfind_item_layout, parent, false);
        return new HotFindViewHolder(currentView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HotFindViewHolder hViewHolder = (HotFindViewHolder) holder;
        // Get the font from assets
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/jd_zheng_ht_regular.ttf");
        // Apply the font to the TextView
        hViewHolder.rankView.setTypeface(typeface);

        // Colour depends only on position: 0, 1 and 2 each get their own colour and every later
        // position shares a fourth; it is set on every bind so recycled rows are recoloured.
        if (position == 0) {
            hViewHolder.rankView.setTextColor(Color.parseColor("#FFFF3F1F"));
        } else if (position == 1) {
            hViewHolder.rankView.setTextColor(Color.parseColor("#FFF86725"));
        } else if (position == 2) {
            hViewHolder.rankView.setTextColor(Color.parseColor("#FFFFB83E"));
        } else {
            hViewHolder.rankView.setTextColor(Color.parseColor("#FFABAFB0"));
        }

        if (!TextUtils.isEmpty(items.get(position).getTitle()))
            hViewHolder.titleView.setText(items.get(position).getTitle());
        else
            hViewHolder.titleView.setText("");

        // Position 0 shows "1"; the empty-string prefix makes the number text, since setText with
        // an int would be read as a resource id.
        hViewHolder.rankView.setText("" + (position + 1));
        hViewHolder.itemView.setOnClickListener((v) -> {
            // The event carries the position as its first argument with 0 and null for the rest,
            // so the receiver has to map it back to the list it shares with this adapter.
            EventManager.getInstance().sendEvent(RequestCodes.HOT_WORD_TAPPED, position, 0, null);
        });
        String imgUrl = items.get(position).getVer_pic();
        BitmapLoader.getInstance().displayImage(context, imgUrl, R.drawable.book_shelf_bg, hViewHolder.coverView);

        // The tag is set without the empty check used for the title.
        hViewHolder.tagView.setText(items.get(position).getCat());
    }

    /**
     * An inner rather than static class, so each holder keeps a reference to the adapter.
     */
    class HotFindViewHolder extends RecyclerItemBaseHolder {
        public HotFindViewHolder(View itemView) {
            super(itemView);
        }

        private TextView rankView = itemView.findViewById(R.id.tv_number);
        private TextView titleView = itemView.findViewById(R.id.tv_title);
        private ImageView coverView = itemView.findViewById(R.id.img_pic);
        private TextView tagView = itemView.findViewById(R.id.tv_tag);

    }

}
