/*
 * A FrameLayout that passes its shape and background drawing to a shape delegate, and reports a
 * height to an optional listener when its visibility changes. The delegate is asked in onMeasure
 * whether to force a square, and in onLayout whether to round the corners or reapply the
 * background. setVisibility(boolean) sets a one-shot flag, so the next visibility callback is
 * consumed without notifying the listener.
 */
package com.solritec.read.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.solritec.read.utils.ScreenUtils;

public class AdAddFrameLayout extends FrameLayout {
    private final com.aldano.library.widget.shape.ShapeDelegate delegate;

    private HeightChangeListener heightChangeListener;

    private boolean ignoreVisibilityChange = false;

    public interface HeightChangeListener {
        void onHeightChanged(int height);
    }

    public com.aldano.library.widget.shape.ShapeDelegate getDelegate() {
        return delegate;
    }

    public AdAddFrameLayout(Context context) {
        this(context, null);
    }

    public AdAddFrameLayout setHeightChangeListener(HeightChangeListener listener) {
        this.heightChangeListener = listener;
        return this;
    }

    public AdAddFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built from this view and its attributes; the one-argument constructor reaches this line
        // with null attributes.
        delegate = new com.aldano.library.widget.shape.ShapeDelegate(this, context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after the children are placed, so getHeight is current; a 73-pixel height gives a
        // radius of 36 through integer division.
        if (delegate.isRadiusHalfHeight()) {
            delegate.setCornerRadius(getHeight() / 2);
        } else {
            delegate.applyBackground();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the size from the previous layout, so the first pass, with both at 0, measures
        // normally; later a 100x60 view is measured as an exact 100x100 square.
        if (delegate.isWidthHeightEqual() && getWidth() > 0 && getHeight() > 0) {
            int size = Math.max(getWidth(), getHeight());
            int newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
            super.onMeasure(newWidthMeasureSpec, newWidthMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (ignoreVisibilityChange) {
            ignoreVisibilityChange = false;
            return;
        }
        // 处理可见性变化的逻辑
        if (heightChangeListener != null){
            if (visibility == VISIBLE){
                heightChangeListener.onHeightChanged(ScreenUtils.dpToPx(72));
            }else {
                heightChangeListener.onHeightChanged(0);
            }
        }
    }

    /**
     * No visibility is changed here; it only sets or clears the skip flag, which must be set
     * before the change it should suppress.
     */
    public void setVisibility(boolean ignoreVisibilityChange) {
        this.ignoreVisibilityChange = ignoreVisibilityChange;
    }
}
