/*
 * Shows reading background choices as ReadBgItem rows through BaseListAdapter and marks the
 * selected one. setPageStyle sets the mark from a PageStyle's ordinal, so list positions must
 * follow the enum order. A click moves the mark, logs a book_setting_click event with a label for
 * that position, and redraws.
 */
package com.solritec.read.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solritec.read.utils.AnalyticsUtils;
import com.solritec.read.widget.PageStyle;

import java.util.HashMap;
import java.util.Map;

public class PageStyleAdapter extends BaseListAdapter<Integer> {
    private int selectedIndex;
    private Activity activity;

    public PageStyleAdapter(Activity activity) {
        this.activity=activity;
    }

    @Override
    protected ListItemView<Integer> createViewHolder(int viewType) {
        return new ReadBgItem();
    }

    @Override
    protected void onItemClick(View v, int position) {
        super.onItemClick(v, position);
        selectedIndex = position;
        Map<String, String> map = new HashMap<>();
        // Positions 0 to 3 each map to their own label, and any other position falls to the last
        // branch, so a fifth or later entry logs the same value.
        if(position==0){
            map.put("setting_click", "黄色");
        }else if(position==1) {
            map.put("setting_click", "绿色");
        }else if(position==2) {
            map.put("setting_click", "白色");
        }else if(position==3) {
            map.put("setting_click", "蓝色");
        }else{
            map.put("setting_click", "黑色");
        }
        AnalyticsUtils.logEventWithParams(activity,"book_setting_click",map);

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The presenter cast holds because createViewHolder returns only ReadBgItem.
        ReadBgItem item = (ReadBgItem) ((BaseViewHolder) holder).presenter;
        if (selectedIndex == position) {
            item.showChecked();
        }
    }

    /**
     * Does not notify, so call it before the list is shown or follow it with a refresh.
     */
    public void setPageStyle(PageStyle pageStyle) {
        int checkedIndex = pageStyle.ordinal();
        selectedIndex = checkedIndex;
    }
}
