/*
 * Shows, hides or toggles the soft keyboard through the InputMethodManager of the application
 * context. Each method returns quietly when the application, or a needed view, is null.
 */
package com.solritec.read.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.solritec.read.AppUtils;

/**
 * 软键盘工具类
 */
public class KeyboardUtils {

    public static void hideKeyboard(View view) {
        if (view == null || AppUtils.getApplication() == null) {
            return;
        }
        InputMethodManager inputMethodManager =
            (InputMethodManager) AppUtils.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs the view's window token, so the view should be attached to a window.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(View view) {
        if (view == null || AppUtils.getApplication() == null) {
            return;
        }
        InputMethodManager inputMethodManager =
            (InputMethodManager) AppUtils.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view should hold input focus for the system to show the keyboard for it.
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
    public static void toggleKeyboard() {
        if(AppUtils.getApplication() == null){
            return;
        }
        InputMethodManager imm = (InputMethodManager) AppUtils.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        // With flags 0 and HIDE_NOT_ALWAYS, this shows the keyboard if it is hidden and hides it
        // if it is shown.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
