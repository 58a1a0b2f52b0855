/*
 * Shows short custom toasts on the main thread by posting messages to a Handler tied to the
 * application's main looper. The public show and post methods send the string as MSG_GOLD or
 * MSG_CENTER. For each of these the handler creates the one shared Toast if needed, sets its text
 * and icon and shows it. It then runs a scale-up animation on an extra icon when the text contains
 * both "+" and "金币". Whichever message kind arrives first decides the layout that this shared
 * Toast keeps.
 */
package com.solritec.read.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solritec.read.AppUtils;
import com.solritec.read.R;
import com.aldano.library.log.AppLogger;
import com.aldano.library.util.StringUtils;

public class ToastHelper {
    private static Toast toast;
    private static Toast secondaryToast;
    private static Toast spareToast;
    private static TextView mTitle, mHint;
    /**
     * Only MSG_GOLD and MSG_CENTER are handled by the switch below; any other code has no effect.
     */
    private static final int MSG_NONE = 0;
    private static final int MSG_RESERVED_ONE = 1;
    private static final int MSG_GOLD = 2;
    private static final int MSG_CENTER = 3;
    private static final int MSG_RESERVED_FOUR = 4;
    /**
     * Built when the class is initialized, so AppUtils.getApplication() must already be non-null
     * the first time ToastHelper is used.
     */
    static Handler handler = new Handler(AppUtils.getApplication().getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GOLD:
                    // The toast field is created once and shared with MSG_CENTER. This layout is
                    // inflated only if a gold message comes first; otherwise the center layout is
                    // reused here.
                    if (toast == null) {
                        toast = new Toast(AppUtils.getApplication());
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        View view = LayoutInflater.from(AppUtils.getApplication()).inflate(R.layout.get_gold_view_toast, null);
                        toast.setView(view);
                    }

                    // msg.obj is either a String, which hides icon_tip, or a Bundle with "text"
                    // and an "icon" resource id, which shows it. The public methods here send only
                    // strings.
                    if (msg.obj != null) {
                        AppLogger.logDebug("toast", "msg:" + msg.obj.toString());
                        if (msg.obj instanceof String) {
                            ((TextView) toast.getView().findViewById(R.id.toast)).setText((String) msg.obj);
                            ((ImageView) toast.getView().findViewById(R.id.icon_tip)).setVisibility(View.GONE);
                            // An empty string updates the text but does not show the toast.
                            if (!StringUtils.isEmpty(msg.obj.toString())) {
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        } else {
                            String text = ((Bundle) msg.obj).getString("text");
                            int icon = ((Bundle) msg.obj).getInt("icon");
                            ((TextView) toast.getView().findViewById(R.id.toast)).setText(text);
                            ImageView iconTip = (ImageView) toast.getView().findViewById(R.id.icon_tip);
                            iconTip.setVisibility(View.VISIBLE);
                            iconTip.setImageResource(icon);
                            // For a Bundle, msg.obj.toString() is the Bundle's own string form,
                            // not its text, so this check does not look at the text itself.
                            if (!StringUtils.isEmpty(msg.obj.toString())) {
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        }
                    }

                    // Calls msg.obj.toString() without a null check; every post method sends only
                    // non-null strings, so obj is set here.
                    if (toast.getView() != null)
                        animateIconVisibility(toast.getView().findViewById(R.id.toast_ico), msg.obj.toString());
                    break;

                // Same steps as MSG_GOLD; only the layout inflated when the shared toast is first
                // created differs.
                case MSG_CENTER:
                    if (toast == null) {
                        toast = new Toast(AppUtils.getApplication());
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        View view = LayoutInflater.from(AppUtils.getApplication()).inflate(R.layout.get_center_top_toast, null);
                        toast.setView(view);
                    }

                    if (msg.obj != null) {
                        AppLogger.logDebug("toast", "msg:" + msg.obj.toString());
                        if (msg.obj instanceof String) {
                            ((TextView) toast.getView().findViewById(R.id.toast)).setText((String) msg.obj);
                            ((ImageView) toast.getView().findViewById(R.id.icon_tip)).setVisibility(View.GONE);
                            if (!StringUtils.isEmpty(msg.obj.toString())) {
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        } else {
                            String text = ((Bundle) msg.obj).getString("text");
                            int icon = ((Bundle) msg.obj).getInt("icon");
                            ((TextView) toast.getView().findViewById(R.id.toast)).setText(text);
                            ImageView iconTip = (ImageView) toast.getView().findViewById(R.id.icon_tip);
                            iconTip.setVisibility(View.VISIBLE);
                            iconTip.setImageResource(icon);
                            if (!StringUtils.isEmpty(msg.obj.toString())) {
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        }
                    }

                    if (toast.getView() != null)
                        animateIconVisibility(toast.getView().findViewById(R.id.toast_ico), msg.obj.toString());
                    break;
            }
        }
    };

    /**
     * The icon is shown and scaled from 0 to 1 on both axes over 2000 ms only when msgStr contains
     * both "+" and "金币". "+10金币" animates, while "10金币" hides the icon. msgStr must be non-null.
     */
    private static void animateIconVisibility(View view, String msgStr) {
        if (view == null) {
            return;
        }
        if (msgStr.indexOf("+") != -1 && msgStr.indexOf("金币") != -1) {
            view.setVisibility(View.VISIBLE);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(2000);
            animatorSet.setInterpolator(new ElasticInterpolator(0.4f));
            animatorSet.playTogether(scaleX, scaleY);
            animatorSet.start();
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void showGoldToast(String msg) {
        postGoldToast(msg);
    }

    /**
     * A null message or a null application drops the call, and any exception while posting is
     * swallowed.
     */
    public static void postGoldToast(String msg) {
        try {
            if (msg != null && AppUtils.getApplication() != null) {
                handler.obtainMessage(MSG_GOLD, msg).sendToTarget();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same guard as postGoldToast but without the try/catch, so exceptions reach the caller.
     */
    public static void postCenterToast(String msg) {
        if (msg != null && AppUtils.getApplication() != null) {
            handler.obtainMessage(MSG_CENTER, msg).sendToTarget();
        }
    }

    /**
     * Same as postGoldToast, as is showGoldToast.
     */
    public static void showGoldMessage(String msg) {
        postGoldToast(msg);
    }

    /**
     * Same as postCenterToast.
     */
    public static void showCenterMessage(String msg) {
        if (msg != null && AppUtils.getApplication() != null) {
            handler.obtainMessage(MSG_CENTER, msg).sendToTarget();
        }
    }
}
