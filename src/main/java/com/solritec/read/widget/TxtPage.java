/*
 * Plain data for one laid-out page: its position, a bottom number, a title with its line count,
 * the text lines and optional ad text.
 */
package com.solritec.read.widget;

import java.util.List;

public class TxtPage {
     public int position;
     public int bottomNum;
     public String title;
     public int titleLines;
     public List<String> lines;
     public String adText;

    @Override
    public String toString() {
        return "TxtPage{" +
                "position=" + position +
                ", bottom_num=" + bottomNum +
                ", title='" + title + '\'' +
                ", titleLines=" + titleLines +
                ", lines=" + lines +
                ", strAd='" + adText + '\'' +
                '}';
    }
}
