/*
 * Converts dp to px as density × dp + 0.5; for example, 10 dp at density 2 gives 20.5.
 */
package com.solritec.read.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DensityUtils {
    /**
     * dp转换成px
     */
    public static float dpToPx(Resources res, float dp) {
        DisplayMetrics dm = res.getDisplayMetrics();
        return dm.density * dp + 0.5f;
    }
}
