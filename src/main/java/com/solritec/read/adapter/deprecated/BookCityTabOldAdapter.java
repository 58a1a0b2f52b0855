/*
 * Draws a row of column tabs as buttons and tracks one selected index: a tap marks that tab
 * selected, rebinds all tabs so only it uses the selected text style, then reports the index to
 * the listener. getSelectedPosition lets callers read the current tab.
 */
package com.solritec.read.adapter.deprecated;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solritec.read.R;
import com.solritec.read.bean.ColumnsBean;
import com.solritec.read.holder.RecyclerItemBaseHolder;
import com.solritec.read.utils.ScreenUtils;
import com.aldano.library.log.AppLogger;

import java.util.List;

@Deprecated
public class BookCityTabOldAdapter extends RecyclerView.Adapter {
    /**
     * Tag for the log line written on every selection change.
     */
    private static final String TAG = "BookCityTabOldAdapter";
    private final Context context;
    private final List<ColumnsBean.ListBean> tabs;
    /**
     * Must be set before any tab is tapped; onTabClick calls it without a null check.
     */
    private OnTabSelectListener listener;
    /**
     * Starts at 0, so the first tab is drawn as selected until a tap or setSelectedPosition
     * changes it.
     */
    private int selectedPosition = 0;

    public BookCityTabOldAdapter(Context context, List<ColumnsBean.ListBean> list) {
        this.context = context;
        this.tabs = list;
    }

    /**
     * Selection is updated before the listener runs, so getSelectedPosition already returns the
     * new index inside the callback.
     */
    private void onTabClick(int position, View v) {
        setSelectedPosition(position);
        listener.onTabSelected(position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    static class TabHolder extends RecyclerItemBaseHolder {
        private final Button tabButton;

        public TabHolder(View v) {
            super(v);
            tabButton = v.findViewById(R.id.btn_title);
        }
    }

    public void setSelectedPosition(int position) {
        // notifyDataSetChanged redraws every tab, which is how the previous tab loses its selected
        // look.
        this.selectedPosition = position;
        AppLogger.log(TAG, "当前选择的下标: " + position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // setTextAppearance(int) exists only from API 23, so older devices get color and size set
        // directly.
        final int SDK = Build.VERSION.SDK_INT;
        TabHolder tabHolder = (TabHolder) holder;
        ColumnsBean.ListBean mComListBean = tabs.get(position);
        if (!TextUtils.isEmpty(mComListBean.getName())) {
            tabHolder.tabButton.setText(mComListBean.getName());
        } else {
            tabHolder.tabButton.setText("");
        }
        if (selectedPosition == position) {
            if (SDK >= Build.VERSION_CODES.M) {
                tabHolder.tabButton.setTextAppearance(R.style.book_txt_sel);
            } else {
                tabHolder.tabButton.setTextColor(Color.parseColor("#333333"));
                // The dpToPx result is applied with COMPLEX_UNIT_PX, as a raw pixel size.
                tabHolder.tabButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dpToPx(7));
            }
        } else {
            if (SDK >= Build.VERSION_CODES.M) {
                tabHolder.tabButton.setTextAppearance(R.style.book_txt_nor);
            } else {
                tabHolder.tabButton.setTextColor(Color.parseColor("#666666"));
                tabHolder.tabButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dpToPx(5));
            }
        }

        // Each bind replaces the listener, so the captured position follows the latest bind.
        tabHolder.tabButton.setOnClickListener(v -> onTabClick(position, v));
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_book_city_tab_old, parent, false);
        return new TabHolder(view);
    }

    public interface OnTabSelectListener {
        void onTabSelected(int position);
    }

}
