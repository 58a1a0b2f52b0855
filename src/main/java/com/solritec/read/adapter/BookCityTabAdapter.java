/*
 * Shows a row of category tab titles and tracks one selected index, which starts at 0.
 * setTabTitles copies in the titles and setSelectedIndex records the choice; both refresh every
 * row. Each bind styles a title as selected or unselected by comparing its position with
 * selectedIndex. Tapping a title first moves the selection, then passes its position to the
 * registered OnTabClickListener.
 */
package com.solritec.read.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.solritec.read.R;
import com.solritec.read.holder.RecyclerItemBaseHolder;
import com.aldano.library.log.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 书城 TAB 适配器
 */
public class BookCityTabAdapter extends RecyclerView.Adapter {

    // 日志标识
    private static final String TAG = "BookCityTabAdapter";

    // 分类标题
    private final List<String> tabTitles = new ArrayList<>();

    // 当前选中
    private int selectedIndex;

    // Context
    private final Context context;

    // item 点击回调
    private OnTabClickListener listener;

    // 构造
    public BookCityTabAdapter(Context context) {
        // The first tab counts as selected until setSelectedIndex is called, and the titles stay
        // empty until setTabTitles is called.
        this.selectedIndex = 0;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TabViewHolder(LayoutInflater.from(context).inflate(
                R.layout.item_book_city_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TabViewHolder tabViewHolder = (TabViewHolder) holder;

        // 标题绑定
        String title = tabTitles.get(position);
        // A null or empty title blanks the view, so it does not keep the text it showed before.
        if (!TextUtils.isEmpty(title)) {
            tabViewHolder.titleView.setText(title);
        } else {
            tabViewHolder.titleView.setText("");
        }

        // 选中
        if (selectedIndex == position) {
            // Both branches set color, size and padding, so a recycled view never keeps the other
            // state's style: the selected tab is 24sp with no padding, the rest are 16sp with 2dp
            // bottom padding.
            tabViewHolder.titleView.setTextColor(context.getColor(R.color.color_32373C));
            tabViewHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            tabViewHolder.titleView.setPadding(0, 0, 0, 0);
        } else {
            tabViewHolder.titleView.setTextColor(context.getColor(R.color.color_ABAFB0));
            tabViewHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tabViewHolder.titleView.setPadding(0, 0, 0, SizeUtils.dp2px(2.0F));
        }

        // The lambda keeps the position from bind time; every title or selection change calls
        // notifyDataSetChanged, which rebinds the rows with fresh positions.
        tabViewHolder.titleView.setOnClickListener(v -> onItemClicked(position, v));
    }

    @Override
    public int getItemCount() {
        return tabTitles.size();
    }

    /**
     * The selection is updated before the listener runs, so getSelectedIndex already returns pos
     * inside onTabSelected. The listener is called without a null check, so setOnTabClickListener
     * must be called before any tab can be tapped.
     */
    private void onItemClicked(int pos, View view) {
        setSelectedIndex(pos);
        // 回传点击事件
        listener.onTabSelected(pos);
    }

    // Tab 点击回调
    public interface OnTabClickListener {
        void onTabSelected(int pos);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    // 赋值 title
    public void setTabTitles(List<String> tabTitles) {
        // The caller's list is copied, so later edits to it do not reach the adapter until this is
        // called again.
        this.tabTitles.clear();
        this.tabTitles.addAll(tabTitles);
        notifyDataSetChanged();
    }

    // 赋值 监听器
    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        AppLogger.log(TAG, "当前选择的下标: " + index);
        // A full refresh restyles both the previously and the newly selected tab. The index is not
        // range-checked: a value outside the titles matches no position and leaves every tab
        // unselected.
        notifyDataSetChanged();
    }

    // TAB ViewHolder
    static class TabViewHolder extends RecyclerItemBaseHolder {

        private final TextView titleView;

        public TabViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
        }
    }

}
