package com.aldano.library.widget.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose background is a rounded shape with a fill colour and a stroke, drawn by
 * ShapeDelegate. The stroke is 1dp wide until setStrokeWith changes it, so setStrokeColor alone
 * outlines the layout.
 */
public class RoundRelativeLayout extends RelativeLayout {
    private final ShapeDelegate delegate;

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new ShapeDelegate(this, context, attrs);
        delegate.setCornerRadius(dp(4));
        delegate.setStrokeWidth(dp(1));
    }

    public void setBackgColor(int color) {
        delegate.setBackgroundColor(color);
    }

    public void setStrokeColor(int color) {
        delegate.setStrokeColor(color);
    }

    /** width is in dp. */
    public void setStrokeWith(int width) {
        delegate.setStrokeWidth(dp(width));
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
