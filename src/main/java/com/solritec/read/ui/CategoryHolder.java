/*
 * Binds a chapter to a list row's title and styles the row by whether BookManager reports that
 * chapter as stored. The id checked is the book id with the chapter's read-link number appended.
 * In both the stored and not-stored cases the title gets the page style's font colour at half
 * opacity; updateSelection gives a selected row full opacity and bold text.
 */
package com.solritec.read.ui;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solritec.read.R;
import com.solritec.read.adapter.BaseItemView;
import com.solritec.read.data.local.ReadSettingManager;
import com.solritec.read.utils.BookManager;
import com.solritec.read.widget.TxtChapter;
import com.aldano.library.log.AppLogger;

public class CategoryHolder extends BaseItemView<TxtChapter> {
    private static final String TAG = "CategoryHolder";

    private TextView titleView;

    @Override
    protected int getLayoutId() {
        return R.layout.item_category;
    }

    @Override
    public void bind(TxtChapter value, int position) {
        AppLogger.log(TAG, "value.getLink() != null");
        String link = value.getReadLinkNum();
        // Example: book id "12" and read-link number "3" give "123"; a null book id gives "null3",
        // but the check below stops that value reaching BookManager.
        String chapter_id = value.getBookId() + link;
        // Short-circuit order matters: a null book id counts as not stored and BookManager is
        // never called.
        if (value.getBookId() == null || !BookManager.bookExists(value.getBookId(), chapter_id)) {
            int textColor = ContextCompat.getColor(getContext(),
                ReadSettingManager.getInstance().getPageStyle().getFontColor());
            titleView.setAlpha(0.5f);
            titleView.setTextColor(textColor);
            AppLogger.log(TAG, "未下载");
        } else {
            int textColor = ContextCompat.getColor(getContext(),
                ReadSettingManager.getInstance().getPageStyle().getFontColor());
            titleView.setAlpha(0.5f);
            titleView.setTextColor(textColor);
            AppLogger.log("TAG", "已下载");
        }
        titleView.setText(value.getTitle());

    }

    /**
     * Deselecting restores normal weight and repeats the same stored check as bind, so the row
     * returns to how bind draws it.
     */
    public void updateSelection(boolean selected, TxtChapter value) {
        if (selected) {
            int textColor = ContextCompat.getColor(getContext(),
                ReadSettingManager.getInstance().getPageStyle().getFontColor());
            titleView.setAlpha(1f);
            titleView.setTextColor(textColor);
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            AppLogger.log("TAG", "已下载");
        } else {
            //取消选择时
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            AppLogger.log(TAG, "value.getLink() != null");
            String link = value.getReadLinkNum();
            String chapter_id = value.getBookId() + link;
            if (value.getBookId() == null || !BookManager.bookExists(value.getBookId(), chapter_id)) {
                int textColor = ContextCompat.getColor(getContext(),
                    ReadSettingManager.getInstance().getPageStyle().getFontColor());
                titleView.setAlpha(0.5f);
                titleView.setTextColor(textColor);
                AppLogger.log(TAG, "未下载");
            } else {
                int textColor = ContextCompat.getColor(getContext(),
                    ReadSettingManager.getInstance().getPageStyle().getFontColor());
                titleView.setAlpha(0.5f);
                titleView.setTextColor(textColor);
                AppLogger.log("TAG", "已下载");
            }

        }
    }

    @Override
    public void initView() {
        // Must run before bind or updateSelection, because both write to titleView.
        titleView = (TextView) findView(R.id.category_tv_chapter);
    }
}
