/*
 * Formats numbers for display: a ratio as a percentage with up to two decimals, and counts of ten
 * thousand or more as tenths of 万.
 */
package com.solritec.read.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberFormatUtil {

    /**
     * 保留两位小数的百分比
     * */
    public static String percentText(int value1,int value2){
        // A zero divisor throws instead of producing an infinite or NaN percentage.
        if (value2 == 0) {
            throw new RuntimeException("Divisor cannot be zero");
        }
        // Float division, then rounding half-up to four places, e.g. 1/3 gives 0.33333334, then
        // 0.3333, then 33.33% once formatted below.
        BigDecimal b1 = new BigDecimal(value1 / (float)value2);
        double f1 = b1.setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
        DecimalFormat df = new DecimalFormat("#.##%");

        return df.format( f1);
    }

    /**
     * 一万以下和以上的格式化
     */
    public static String formatCount(int number) {

        BigDecimal b1 = new BigDecimal(Double.toString(number));
        BigDecimal b2 = new BigDecimal(Double.toString(10000));
        //保留一位小数，多余部分直接舍弃
        double result = b1.divide(b2, 1, BigDecimal.ROUND_DOWN).doubleValue();
        // E.g. 12345 gives 1.2 and returns 1.2万; 20000 returns 2.0万; 9999 gives 0.9 and returns
        // 9999 unchanged, as does any negative count.
        if (result >= 1) {
            return result + "万";
        } else {
            return number + "";
        }
    }
}
