/*
 * Lists the page-turn styles, each with its Chinese display label.
 */
package com.solritec.read.widget;

public enum PageMode {
    SIMULATION("仿真"),
    COVER("覆盖"),
    SLIDE("平移"),
    NONE("无"),
    SCROLL("滚动");

    public final  String des;
    PageMode(String des) {
        this.des = des;
    }
}
