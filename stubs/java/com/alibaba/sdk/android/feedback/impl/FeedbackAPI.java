/*
 * Stand-in for the Alibaba feedback SDK (not served on Maven Central), whose service is not
 * reachable here. getFeedbackFragment gives a plain screen that says feedback is not available
 * here, with a button that closes the hosting activity; setFeedbackFragment then reports it ready
 * through the success callable (or runs the fail callable when no screen was asked for or showing
 * it failed). There is no service to set up or to send extra info to.
 */
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import org.json.JSONObject;

import java.util.concurrent.Callable;

public class FeedbackAPI {

    private static Fragment feedbackFragment;

    public static void init(Application application, String appKey, String appSecret) {
    }

    public static void setAppExtInfo(JSONObject info) {
    }

    public static Fragment getFeedbackFragment() {
        feedbackFragment = new UnavailableFragment();
        return feedbackFragment;
    }

    public static void setFeedbackFragment(Callable<?> success, Callable<?> fail) {
        try {
            if (feedbackFragment != null) {
                success.call();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            fail.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The screen shown in place of the feedback form. */
    public static class UnavailableFragment extends Fragment {

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            int pad = (int) (24 * inflater.getContext().getResources().getDisplayMetrics().density);
            LinearLayout layout = new LinearLayout(inflater.getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(pad, pad, pad, pad);
            TextView message = new TextView(inflater.getContext());
            message.setGravity(Gravity.CENTER);
            message.setText("意见反馈在此不可用");
            Button close = new Button(inflater.getContext());
            close.setText("关闭");
            close.setOnClickListener(v -> {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            });
            layout.addView(message);
            layout.addView(close);
            return layout;
        }
    }
}
