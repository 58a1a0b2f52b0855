/*
 * Lists category tags from a GuessLikeSignBean's cat tree and marks hot ones with an icon and the
 * row's selected state. setData swaps in the tag list and also keeps the bean's sort and status
 * lists, which this adapter does not display but hands on when a tag is tapped. A tap opens
 * BookTypeActivity with that tag's association category list, the stored sort and status lists, an
 * empty string and the tag name.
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
import com.solritec.read.acitivity.BookTypeActivity;
import com.solritec.read.bean.AssociationCatBean;
import com.solritec.read.bean.GuessLikeSignBean;
import com.solritec.read.holder.RecyclerItemBaseHolder;

import java.util.ArrayList;
import java.util.List;

public class GuessLikeSignAdapter extends RecyclerView.Adapter {
    /**
     * Adapter-owned tag list that setData clears and refills.
     */
    private final List<GuessLikeSignBean.CatTreeBean> items = new ArrayList<>();
    private final Context context;
    private static final String TAG = "GuessLikeSignAdapter";
    /**
     * Held by reference from the last setData and passed unchanged to BookTypeActivity on a tap;
     * empty until setData runs.
     */
    private List<AssociationCatBean.SortBean> sortList=new ArrayList<>();
    private List<AssociationCatBean.StatusBean> statusList=new ArrayList<>();

    public GuessLikeSignAdapter(Context context) {
        this.context = context;
    }

    static class SignViewHolder extends RecyclerItemBaseHolder {
        public SignViewHolder(View itemView) {
            super(itemView);
        }

        private final LinearLayout itemLayout = itemView.findViewById(R.id.ll_item);
        private final ImageView hotIcon = itemView.findViewById(R.id.iv_hot);
        private final TextView titleView = itemView.findViewById(R.id.tv_label);

    }

    public void setData(GuessLikeSignBean mData) {
        this.sortList=mData.getSort();
        this.statusList=mData.getStatus();
        items.clear();
        items.addAll(mData.getCat_tree());
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SignViewHolder(LayoutInflater.from(context).inflate(R.layout.item_guess_like_sign, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SignViewHolder viewHolder = (SignViewHolder) holder;
        GuessLikeSignBean.CatTreeBean catTreeBean = items.get(position);
        // An is_hot of 1 shows the icon; any other value hides it, which also resets recycled
        // rows.
        int is_hot = catTreeBean.getIs_hot();
        if (is_hot == 1) {
            viewHolder.hotIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.hotIcon.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(catTreeBean.getName()))
            viewHolder.titleView.setText(catTreeBean.getName());
        else
            viewHolder.titleView.setText("");

        // The hot flag drives both the icon above and the row's selected state, and both are set
        // on every bind.
        viewHolder.itemLayout.setSelected(catTreeBean.getIs_hot() == 1 ? true : false);

        // The click handler reads sortList and statusList when the tap happens, so a later setData
        // changes what an already bound row sends, while catTreeBean is fixed at bind time.
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookTypeActivity.startBookTypeActivity(context,catTreeBean.getAssociation_cat_list()
                ,sortList,statusList,"",catTreeBean.getName());
            }
        });
    }
}
