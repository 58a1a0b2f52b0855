/*
 * Extends the Flexbox layout manager so the flex lines it reports are cut to a settable maximum;
 * the limit starts unbounded and can be set or cleared at any time.
 */
package com.solritec.read.widget;

import android.content.Context;

import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

/**
 * 自定义FlexboxLayoutManager 继承FlexboxLayoutManager类
 * 在原类基础上增加类可以显示的最大行值的限制
 */
public class FlexboxLayoutManagerCustom extends FlexboxLayoutManager {
    /**
     * 可显示的最大行数
     * 在重写的getFlexLinesInternal获得flexlines之后 判断其中包含的flexLine的数量 然后根据lineLimit再次截取即可
     */
    private int lineLimit = Integer.MAX_VALUE;

    public FlexboxLayoutManagerCustom(Context context) {
        super(context);
    }

    /**
     * @Description: 取消最大行值的限制
     */
    public void clearLineLimit() {
        this.lineLimit = Integer.MAX_VALUE;
    }

    /**
     * @Description: 设置最大行值的具体数字
     * @Notice: 如果limit<=0,最大值设置无效
     */
    public void setLineLimit(int limit) {
        this.lineLimit = limit;
    }

    @Override
    public List<FlexLine> getFlexLinesInternal() {
        List<FlexLine> flexLines = super.getFlexLinesInternal();
        int lineSize = flexLines.size();
        // Zero or below disables trimming; with limit 3 and 5 lines, subList(3, 5).clear() removes
        // the last two lines from the list super returned, in place.
        if (lineLimit > 0 && lineSize > lineLimit){
            flexLines.subList(lineLimit, lineSize).clear();
        }
        return flexLines;
    }

    @Override
    public int getMaxLine() {
        return super.getMaxLine();
    }

}
