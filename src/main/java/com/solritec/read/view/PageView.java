package com.solritec.read.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.solritec.read.acitivity.ReadActivity;
import com.solritec.read.data.local.ReadSettingManager;
import com.solritec.read.model.bean.CollBookBean;
import com.solritec.read.widget.LocalChapterPageFactory;
import com.solritec.read.widget.PageLoader;
import com.solritec.read.widget.PageMode;

/**
 * 阅读页: shows the page PageLoader draws. A tap on the left third turns back, on the right third
 * forward, in the middle opens the menu; a drag turns back or forward by its direction (up/down in
 * SCROLL mode, left/right otherwise). Every PageMode turns with a plain switch, without animation.
 */
public class PageView extends View {
    /**
     * Set by ReadActivity while a chapter-end ad counts down; touches are ignored meanwhile.
     */
    public boolean countingDown;

    private PageLoader mPageLoader;
    private PageTouchListener mTouchListener;
    private final int mTouchSlop;
    private float mStartX;
    private float mStartY;
    private boolean isMove;
    private boolean isIgnored;

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public PageLoader createPageLoader(CollBookBean collBook, ReadActivity activity) {
        mPageLoader = new LocalChapterPageFactory(this, collBook, activity);
        if (getWidth() > 0 && getHeight() > 0) {
            mPageLoader.prepareDisplay(getWidth(), getHeight());
        }
        return mPageLoader;
    }

    public void setTouchListener(PageTouchListener listener) {
        mTouchListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mPageLoader != null && w > 0 && h > 0) {
            mPageLoader.prepareDisplay(w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = mPageLoader == null ? null : mPageLoader.getBitmap();
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (countingDown || mPageLoader == null) return true;
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = x;
                mStartY = y;
                isMove = false;
                // false: this touch only closed a menu
                isIgnored = mTouchListener != null && !mTouchListener.interceptTouch();
                break;
            case MotionEvent.ACTION_MOVE:
                isMove = isMove || Math.abs(x - mStartX) > mTouchSlop || Math.abs(y - mStartY) > mTouchSlop;
                break;
            case MotionEvent.ACTION_UP:
                if (!isIgnored) onTouchUp(x, y);
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mTouchListener != null) mTouchListener.cancel();
                break;
        }
        return true;
    }

    private void onTouchUp(float x, float y) {
        boolean next;
        if (isMove) {
            next = ReadSettingManager.getInstance().getPageMode() == PageMode.SCROLL ? y < mStartY : x < mStartX;
        } else if (x > getWidth() / 3f && x < getWidth() * 2 / 3f) {
            if (mTouchListener != null) mTouchListener.onCenterTap();
            return;
        } else {
            next = x >= getWidth() * 2 / 3f;
        }
        boolean turned = next ? mPageLoader.skipToNextPage() : mPageLoader.skipToPrePage();
        if (turned && mTouchListener != null) {
            mTouchListener.onPageTurn();
        }
    }

    public interface PageTouchListener {
        /**
         * false when the touch is used up elsewhere (it closed a menu).
         */
        boolean interceptTouch();

        void cancel();

        void onCenterTap();

        void onPageTurn();

        void onPageLongPress();

        void onExitTap();
    }
}
