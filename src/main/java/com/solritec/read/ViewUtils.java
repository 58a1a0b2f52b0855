/*
 * Sets a view's visibility, doing nothing when the view is null.
 */
package com.solritec.read;

import android.view.View;

public class ViewUtils {
    public static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
