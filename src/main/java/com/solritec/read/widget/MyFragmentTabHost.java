/*
 * Reports each tab tap to a listener as a switch, a re-tap or a double tap, then passes it to the
 * base tab host. IllegalStateException from attaching or switching tabs is swallowed instead of
 * propagating.
 */
package com.solritec.read.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentTabHost;

public class MyFragmentTabHost extends FragmentTabHost{
    public MyFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyFragmentTabHost(Context context) {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        try{
            super.onAttachedToWindow();
        }catch (IllegalStateException e){

        }
    }

    //最近一次点击当前选中tab的时间毫秒值
    private static long lastTabClickTime = 0;
    private TabClickListener tabClickListener;

    @Override
    public void setCurrentTab(int index) {
        if (index == getCurrentTab()) {
            //当前选中的tab被点击

            //计算本次点击与上一次点击的时间差
            long currClickTime = System.currentTimeMillis();
            long timeSpan = currClickTime - lastTabClickTime;
            // A re-tap within 500 ms of the previous re-tap is a double tap; the static time is
            // shared by every instance. Re-taps at 1000 and 1300 ms give 300 and fire
            // onTabDoubleClick; one more at 1900 gives 600 and fires onTabReselected.
            if (0L < timeSpan && timeSpan < 500L) {
                // 双击本tab
                if (tabClickListener != null) {
                    tabClickListener.onTabDoubleClick(index);
                }
            } else {
                // tab重新点击
                if (tabClickListener != null) {
                    tabClickListener.onTabReselected(index);
                }
            }
            //保存本次点击的时间
            lastTabClickTime = currClickTime;
        } else {
            // tab切换
            if (tabClickListener != null) {
                tabClickListener.onTabSelected(index);
            }
        }
        // Runs after the listener, so callbacks still see the old current tab; a swallowed
        // exception may leave the tab unchanged.
        try {
            super.setCurrentTab(index);
        }catch (IllegalStateException e){

        }

    }

    public void setTabClickListener(TabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    public interface TabClickListener {
        /**
         * 重新选择时触发
         *
         * @param position 点击tab下标
         */
        void onTabReselected(int position);
        /**
         * 切换选中项时触发
         *
         * @param position 点击tab下标
         */
        void onTabSelected(int position);

        /**
         * 双击时触发
         *
         * @param position 点击tab下标
         */
        void onTabDoubleClick(int position);
    }

}
