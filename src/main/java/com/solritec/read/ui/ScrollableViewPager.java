/*
 * ViewPager whose swipe paging can be switched off: while canScroll is false it neither intercepts
 * nor consumes touch events, so those touches go to its children or its parents.
 */
package com.solritec.read.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ScrollableViewPager extends ViewPager {
    //手势滑动开关
    private boolean canScroll = true;

    public ScrollableViewPager(Context context) {
        super(context);
    }

    public ScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getCanScroll() {
        return this.canScroll;
    }

    public void setCanScrollble(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!canScroll) {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both overrides are needed: blocking interception alone would still let the pager handle
        // touches that reach it directly.
        if (!canScroll) {
            return false;
        }
        return super.onTouchEvent(event);
    }
}
