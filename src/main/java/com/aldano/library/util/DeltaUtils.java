/*
 * Computes a signed integer offset from two sizes; for a=100 and b=40 the intermediate x is −7.57
 * and the result is −5, truncated toward zero.
 */
package com.aldano.library.util;

public class DeltaUtils {

    /**
     * 计算带符号的距离差值, 差值大于0时为正, 否则为负
     */
    public static int calculateSignedDelta(int a,int b) {
        double c = a/2.0;
        double d = b/2.0;
        double sqrtD0 = Math.sqrt(c*c*2.0);
        double sqrtF0 = Math.sqrt(d*d*2.0);
        double x = sqrtD0 - sqrtF0 -c;
        boolean positive = x > 0;
        int moveDelta = (int) (Math.sqrt(((x*x)/2))*(positive?1:-1));
        return moveDelta;
    }
}
