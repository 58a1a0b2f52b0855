package com.aldano.library.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A state layer over a target view: loading, empty (a message, the target hidden; a tap retries)
 * or content (the layer hidden). The constructor puts the target and the layer into one frame in
 * the target's place, so the target must already be in a parent.
 */
public class EmptyLayout extends FrameLayout {
    private final ProgressBar progressBar;
    private final TextView messageView;
    private final View target;
    private View.OnClickListener retryClickListener;

    public EmptyLayout(Context context, View target) {
        super(context);
        this.target = target;
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        messageView = new TextView(context);
        messageView.setText("暂无数据");
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Taps on the layer are taken, so the target cannot be used while a state is shown; in the
        // empty state they retry.
        setOnClickListener(v -> {
            if (messageView.getVisibility() == VISIBLE && retryClickListener != null) {
                retryClickListener.onClick(v);
            }
        });

        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        FrameLayout frame = new FrameLayout(context);
        parent.removeViewAt(index);
        parent.addView(frame, index, target.getLayoutParams());
        frame.addView(target, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        frame.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showContent();
    }

    public void setRetryClickListener(View.OnClickListener listener) {
        retryClickListener = listener;
    }

    public void setEmptyMessage(String message) {
        messageView.setText(message);
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        messageView.setVisibility(GONE);
    }

    public void showEmpty() {
        setVisibility(VISIBLE);
        target.setVisibility(INVISIBLE);
        progressBar.setVisibility(GONE);
        messageView.setVisibility(VISIBLE);
    }

    /** Same as {@link #showEmpty()}. */
    public void show() {
        showEmpty();
    }

    public void showContent() {
        setVisibility(GONE);
        target.setVisibility(VISIBLE);
    }

    /** Same as {@link #showContent()}. */
    public void hide() {
        showContent();
    }

    /** Same as {@link #showContent()}. */
    public void hideLoading() {
        showContent();
    }
}
