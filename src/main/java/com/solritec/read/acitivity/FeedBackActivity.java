/*
 * Hosts the feedback screen provided by the Alibaba feedback SDK. initView registers two callables
 * with FeedbackAPI.setFeedbackFragment. The first places the SDK fragment into R.id.content and
 * hides the loading view, and the second closes the activity.
 */
package com.solritec.read.acitivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.solritec.read.R;
import com.solritec.read.utils.BaseActivity;

import java.util.concurrent.Callable;

public class FeedBackActivity extends BaseActivity {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets this be started from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();

        final ImageView loadingView = findViewById(R.id.iv_loading);
        startAnimation();

        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment feedbackFragment = FeedbackAPI.getFeedbackFragment();
        FeedbackAPI.setFeedbackFragment(new Callable() {
            @Override
            public Object call() throws Exception {
                transaction.replace(R.id.content, feedbackFragment);
                // commitAllowingStateLoss lets the commit go through even if the activity state
                // has already been saved by the time the SDK invokes this callable.
                transaction.commitAllowingStateLoss();
                // The loading view is hidden through runOnUiThread, so the view change happens on
                // the main thread whichever thread calls the callable.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopAnimation();
                        loadingView.setVisibility(View.GONE);
                    }
                });
                return null;
            }
        }, new Callable() {
            @Override
            public Object call() throws Exception {
                // Second callable given to the SDK; when invoked it closes this screen.
                finish();
                return null;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopAnimation();
    }

    private void stopAnimation() {
    }

    private void startAnimation() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }
}
