/*
 * Shows one reading-background swatch: bind fills it with a color resource and resets it to
 * unchecked, and showChecked then outlines it and shows a check icon, both in the current page
 * style's font color. initView must run before either method, since both use the views it looks
 * up.
 */
package com.solritec.read.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.solritec.read.R;
import com.solritec.read.data.local.ReadSettingManager;
import com.aldano.library.widget.shape.RoundRelativeLayout;

public class ReadBgItem extends BaseItemView<Integer>{

    private ImageView checkIcon;
    private RoundRelativeLayout bgLayout;

    @Override
    public void bind(Integer colorId, int position) {
        // colorId is a color resource id, not a color value, so it is resolved through the context
        // first.
        bgLayout.setBackgColor(ContextCompat.getColor(getContext(),colorId));
        bgLayout.setStrokeWith(0);
        checkIcon.setVisibility(View.GONE);
    }

    /**
     * Call after bind for the chosen swatch; bind sets the stroke width to 0 and hides the icon,
     * so the other order undoes the check.
     */
    public void showChecked(){
        int fontColor =  ContextCompat.getColor(getContext(), ReadSettingManager.getInstance().getPageStyle().getFontColor());
        checkIcon.setVisibility(View.VISIBLE);
        bgLayout.setStrokeColor(fontColor);
        bgLayout.setStrokeWith(1);
        Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_checked);
        icon.setTint(fontColor);
        checkIcon.setBackground(icon);
    }

    @Override
    public void initView() {
        checkIcon = findView(R.id.img_icon);
        bgLayout = findView(R.id.rl);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_read_bg;
    }
}
