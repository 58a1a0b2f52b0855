/*
 * Lists a book's category names, one TextView row per string, from a list supplied at
 * construction.
 */
package com.solritec.read.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solritec.read.R;
import com.solritec.read.holder.RecyclerItemBaseHolder;

import java.util.List;

public class BookDetailCatAdapter extends RecyclerView.Adapter {
    private View layoutView;
    private Context context;
    private List<String> data;

    public BookDetailCatAdapter(Context context, List<String> data) {
        this.context = context;
        // The list is kept by reference, not copied, so the caller's later edits show only after a
        // notify call on this adapter.
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CatViewHolder viewHolder = (CatViewHolder) holder;
        viewHolder.nameView.setText(data.get(position).toString());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // layoutView is reassigned on each call, so it only ever refers to the most recently
        // inflated row.
        layoutView = LayoutInflater.from(context).inflate(R.layout.book_detail_cat_layout, parent, false);

        return new BookDetailCatAdapter.CatViewHolder(layoutView);
    }

    class CatViewHolder extends RecyclerItemBaseHolder {
        private TextView nameView;

        public CatViewHolder(View view) {
            super(view);
            // tv_name must exist in book_detail_cat_layout, because onBindViewHolder writes to
            // nameView without a check.
            nameView = view.findViewById(R.id.tv_name);

        }
    }
}
