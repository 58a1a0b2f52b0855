/*
 * Shows category names as a row of text tabs, with the checked entry styled larger and darker than
 * the others. Selection comes from each CatTreeBean's isCheck flag, and the adapter never changes
 * that flag. A tap logs a "column_click" analytics event with the category name and then passes
 * the position to the ItemClickListener, which must update the flags and refresh the list.
 */
package com.solritec.read.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.solritec.read.R;
import com.solritec.read.bean.BookCategoryBean;
import com.solritec.read.holder.RecyclerItemBaseHolder;
import com.solritec.read.utils.AnalyticsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookCatorySexAdapter extends RecyclerView.Adapter{
    private Context context;
    /**
     * Holds only the most recently inflated item view; each onCreateViewHolder call overwrites it.
     */
    private View layoutView;
    private List<BookCategoryBean.CatTreeBean> catTrees;
    /**
     * Set through setItemClickListener; the tap handler calls it directly, so it must be set
     * before any item is tapped.
     */
    ItemClickListener listener;

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(int pos);
    }

    /**
     * Keeps the caller's list by reference, so changes to it appear after a notify call.
     */
    public BookCatorySexAdapter(Context context, List<BookCategoryBean.CatTreeBean> catTrees) {
        this.context = context;
        this.catTrees = catTrees;
    }

    @Override
    public int getItemCount() {
        return catTrees.size();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SexHolder sexHolder = (SexHolder) holder;
        if(catTrees.size()>0){
            // An empty name clears the text, so a recycled holder does not show the previous
            // category.
            if(!TextUtils.isEmpty(catTrees.get(position).getName()))
            sexHolder.sexText.setText(catTrees.get(position).getName());
            else
            sexHolder.sexText.setText("");
            // Both branches set color, size and padding, because recycled holders keep the style
            // of their last bind. Checked items use 24sp with no padding. Unchecked items use 16sp
            // with bottom padding from SizeUtils.dp2px(2.0F).
            if(catTrees.get(position).isCheck()){
                sexHolder.sexText.setTextColor(context.getColor(R.color.color_32373C));
                sexHolder.sexText.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
                sexHolder.sexText.setPadding(0,0,0,0);
            }else {
                sexHolder.sexText.setTextColor(context.getColor(R.color.color_ABAFB0));
                sexHolder.sexText.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                sexHolder.sexText.setPadding(0,0,0, SizeUtils.dp2px(2.0F));
            }
            // A new listener is attached on every bind and captures the position of that bind.
            sexHolder.sexText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The event carries a fixed column label and the tapped category's name.
                    Map<String,String> map=new HashMap<>();
                    map.put("column","频道总点击量");
                    map.put("name",catTrees.get(position).getName());
                    AnalyticsUtils.logEventWithParams(context,"column_click",map);

                    // Only reports the position; the listener decides which category becomes
                    // checked.
                    listener.onItemClick(position);
                }
            });
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        layoutView = LayoutInflater.from(context).inflate(R.layout.book_catory_layout, parent, false);
        return new SexHolder(layoutView);
    }

   class SexHolder extends RecyclerItemBaseHolder {
       private TextView sexText;
        public SexHolder(View itemView) {
            super(itemView);
            sexText = itemView.findViewById(R.id.tv_sex);
        }
    }
}
