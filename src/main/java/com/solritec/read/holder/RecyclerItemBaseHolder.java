package com.solritec.read.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Common parent of the list holders; each subclass finds its views in itemView.
 */
public class RecyclerItemBaseHolder extends RecyclerView.ViewHolder {

    public RecyclerItemBaseHolder(View itemView) {
        super(itemView);
    }
}
