/*
 * Places children left to right, wraps them into rows, and sizes itself to a whole number of rows,
 * capped at maxRows. onMeasure measures the children, lets layoutChildren assign each child a Rect
 * and total the content size, then derives lineCount from the last row's height. onLayout and
 * adjustChildHeight use those results, so they only make sense after a measure pass.
 */
package com.solritec.read.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.aldano.library.log.AppLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Row-wrapping layout. onMeasure works out each child's Rect and stores it in the child's tag, and
 * onLayout reads it back, so layout depends on a prior measure. Child layout params are
 * generated as MarginLayoutParams.
 */
public class FlowLayout extends ViewGroup {
    /**
     * Caps the measured height; rows beyond it are still placed but fall below the view's measured
     * bottom.
     */
    private int maxRows = 5;

    private int lineCount = 0;

    /**
     * Holds the height of the last row measured by this instance.
     */
    int rowHeight;

    int contentWidth = 0;
    int contentHeight = 0;


    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Returns the content size under the keys allChildWidth and allChildHeight. Example: bound
     * 200, no padding, three children 80 wide and 40 tall: the first two fill 0 to 160, the third
     * needs 240 > 200 and wraps to the next row, giving width 200 and height 80.
     */
    private Map<String,Integer> layoutChildren(int boundWidth){

        //做外边距的.记录子控件的上下左右
        int offsetLeft = getPaddingLeft();
        int offsetTop = getPaddingTop();
        rowHeight = 0;
        boolean flag = true;
        for (int index = 0;index < getChildCount();index ++){
            View child = getChildAt(index);
            int childW  = child.getMeasuredWidth();
            int childH = child.getMeasuredHeight();
            MarginLayoutParams layout = (MarginLayoutParams) child.getLayoutParams();
            int marginW = childW + layout.leftMargin + layout.rightMargin;
            int marginH = childH + layout.topMargin + layout.bottomMargin;
            // A child too wide for an empty row also takes this branch; for the first child
            // rowHeight is 0, so it stays on the top row but still counts as a wrap.
            if (offsetLeft + marginW > boundWidth) {
                offsetLeft = getPaddingLeft();
                offsetTop += rowHeight;
                rowHeight=marginH;
                flag = false;
            }
            rowHeight = Math.max(rowHeight,marginH);
            offsetLeft += marginW;
            Rect rectFrame = new Rect(offsetLeft - marginW + layout.leftMargin,//左
                    offsetTop + layout.topMargin,//上
                    offsetLeft  - layout.rightMargin,//右
                    offsetTop + marginH - layout.bottomMargin);
            child.setTag(rectFrame);
        }
        Map<String,Integer> map = new HashMap<>();
        // With a single row the width actually used is reported, which includes the left padding
        // but not the right.
        if (flag){
            map.put("allChildWidth",offsetLeft);
        }else{
            map.put("allChildWidth",boundWidth);
        }
        map.put("allChildHeight",offsetTop + rowHeight + getPaddingBottom());

        return map;
    }

    /**
     * Example: lineCount 7, minLineCount 3 and rowHeight 40 give 120. The view must already have
     * layout params.
     */
    public void adjustChildHeight(int minLineCount,View view) {
        // 获取当前LayoutParams
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (lineCount > minLineCount) {
            layoutParams.height = rowHeight * minLineCount;
        }else {
            layoutParams.height = rowHeight * lineCount;
        }
        view.setLayoutParams(layoutParams);
    }

    public int getItemHeight(){
        return rowHeight;
    }

    public int getLenths(){
        return lineCount;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        for (int i = 0; i < getChildCount(); i++) {
            View chidlView= getChildAt(i);
            // Each child's tag is overwritten with its Rect during measure, so children cannot
            // carry other tags.
            Rect rect = (Rect) getChildAt(i).getTag();
            chidlView.layout(rect.left,rect.top,rect.right,rect.bottom);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec,heightMeasureSpec);
        //	每一行的宽度
        int boundWidth = MeasureSpec.getSize(widthMeasureSpec);
        int wightSpec = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpec = MeasureSpec.getMode(heightMeasureSpec);
        int boundHeight = MeasureSpec.getSize(heightMeasureSpec);
        // The bound passed to layoutChildren already excludes the right padding; an UNSPECIFIED
        // width has no bound.
        Map<String,Integer> map = layoutChildren(wightSpec == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : boundWidth - getPaddingRight());
        if (wightSpec == MeasureSpec.EXACTLY) {
            contentWidth = boundWidth;
        } else {
            // AT_MOST and UNSPECIFIED width modes use the children's width.
            contentWidth = map.get("allChildWidth");
        }
        contentHeight = map.get("allChildHeight");
        // 没有可测量的子控件时行高为0
        lineCount = rowHeight > 0 ? (contentHeight + 30) / rowHeight : 0;
        AppLogger.log("打印行数"+lineCount);
        AppLogger.log("打印控件高度集合"+contentHeight+"____"+ boundHeight+"_______"+ map.get("allChildHeight"));
        //根据行数决定控件高度
        if (lineCount > maxRows){ //如果行数超过最大行数 则限制高度
            setMeasuredDimension(contentWidth, rowHeight * maxRows);
            AppLogger.log("AA打印高度"+rowHeight * maxRows);
        }else{
            AppLogger.log("AA打印高度"+rowHeight * lineCount);
            setMeasuredDimension(contentWidth, rowHeight * lineCount);
        }
    }
}
