/*
 * Callback pair for a view being shown, with that view passed in, and for its dismissal.
 */
package com.solritec.read.utils;

import android.view.View;

public interface ViewListener {
    void onViewShown(View view);
    void onDismiss();
}
