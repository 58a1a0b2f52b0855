/*
 * Shows a grid of category entries with cover, title and category text, each opening the book's
 * detail screen by id when tapped. The adapter keeps and mutates the list it is given: replaceData
 * swaps its contents in place and refreshes.
 */
package com.solritec.read.adapter.deprecated;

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
import com.solritec.read.bean.SectionCustomListBean;
import com.solritec.read.holder.RecyclerItemBaseHolder;
import com.solritec.read.utils.BitmapLoader;

import java.util.List;

@Deprecated
public class CategorySelectionOldAdapter extends RecyclerView.Adapter {
    private static final String TAG = "CategorySelectionAdapter";
    private final Context context;
    /**
     * replaceData clears and refills this very list, so a caller that needs its own list unchanged
     * has to pass a copy, as BookCityOldAdapter does.
     */
    private final List<SectionCustomListBean> items;

    public CategorySelectionOldAdapter(Context context, List<SectionCustomListBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Passes only the book id, unlike BookCityItemOldAdapter, which also passes section and column
     * data.
     */
    private void onItemClick(SectionCustomListBean mSectionCustomListBean, View v) {
        BookDetailActivity.startBookDetailActivity(context, mSectionCustomListBean.getBook_id());
    }

    /**
     * Clearing comes first, so the argument must not be this adapter's own list, or it would be
     * emptied before being copied.
     */
    public void replaceData(List<SectionCustomListBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    static class CategoryHolder extends RecyclerItemBaseHolder {
        private final ImageView imageView;
        private final TextView contentView;
        private final TextView titleView;

        public CategoryHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.tv_title);
            contentView = v.findViewById(R.id.tv_content);
            imageView = v.findViewById(R.id.image);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryHolder categoryHolder = (CategoryHolder) holder;
        SectionCustomListBean mSectionCustomListBean = items.get(position);
        // Empty title or category clears the view's current text.
        if (!TextUtils.isEmpty(mSectionCustomListBean.getTitle())) {
            categoryHolder.titleView.setText(mSectionCustomListBean.getTitle());
        } else {
            categoryHolder.titleView.setText("");
        }
        if (!TextUtils.isEmpty(mSectionCustomListBean.getCat())) {
            categoryHolder.contentView.setText(mSectionCustomListBean.getCat());
        } else {
            categoryHolder.contentView.setText("");
        }
        // book_shelf_bg is passed as the placeholder drawable for the cover.
        BitmapLoader.getInstance().displayImage(context, mSectionCustomListBean.getVer_pic(), R.drawable.book_shelf_bg, categoryHolder.imageView);
        // The click captures the bean bound here; after replaceData the new bean is used once the
        // row is rebound.
        holder.itemView.setOnClickListener(v -> onItemClick(mSectionCustomListBean, v));
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category_selection_old, parent, false);
        return new CategoryHolder(view);
    }
}
