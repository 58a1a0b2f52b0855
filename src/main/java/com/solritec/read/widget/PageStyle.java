/*
 * Defines reading themes, each bundling colour resource ids for text, page background, dialog
 * background and dialog button background, plus a type code. The first four are day themes and
 * NIGHT the night theme; getters return resource ids that callers must resolve to actual colours.
 */
package com.solritec.read.widget;

import androidx.annotation.ColorRes;

import com.solritec.read.R;

public enum PageStyle {
    /***仅供日间模式使用***/
    BG_0(R.color.nb_read_font_1, R.color.nb_read_bg_1, R.color.nb_read_dialog_bg_1, R.color.nb_read_dialog_btn_bg_1, 1),
    BG_1(R.color.nb_read_font_2, R.color.nb_read_bg_2, R.color.nb_read_dialog_bg_2, R.color.nb_read_dialog_btn_bg_2, 2),
    BG_2(R.color.nb_read_font_3, R.color.nb_read_bg_3, R.color.nb_read_dialog_bg_3, R.color.nb_read_dialog_btn_bg_3, 3),
    BG_3(R.color.nb_read_font_4, R.color.nb_read_bg_4, R.color.nb_read_dialog_bg_4, R.color.nb_read_dialog_btn_bg_4, 4),
    NIGHT(R.color.nb_read_font_night, R.color.nb_read_bg_night, R.color.nb_read_dialog_bg_night, R.color.nb_read_dialog_btn_bg_night, 5);

    private final int fontColor;
    private final int bgColor;
    private final int dialogBgColor;
    private final int dialogBgBtnColor;
    /**
     * Code from 1 to 5 following declaration order, returned by getColorType instead of the
     * ordinal.
     */
    private final int type;

    PageStyle(@ColorRes int fontColor, @ColorRes int bgColor,
              @ColorRes int dialogBgColor, @ColorRes int dialogBgBtnColor, int type) {
        this.fontColor = fontColor;
        this.bgColor = bgColor;
        this.dialogBgColor = dialogBgColor;
        this.dialogBgBtnColor = dialogBgBtnColor;
        this.type = type;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getColorType() {
        return type;
    }

    public int getDialogBgBtnColor() {
        return dialogBgBtnColor;
    }

    public int getDialogBgColor() {
        return dialogBgColor;
    }

    public int getFontColor() {
        return fontColor;
    }
}
