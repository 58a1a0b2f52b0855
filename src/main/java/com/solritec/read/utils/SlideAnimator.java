/*
 * Slides a view in from, or out to, the top or bottom edge with TranslateAnimation and switches
 * its visibility to match. Slide-ins make the view VISIBLE first and then animate it into place.
 * Slide-outs animate it away while it is still visible and set it GONE in the end callback.
 * Visibility doubles as the state check, so repeated calls in the same direction return at once. A
 * single animating flag on the shared instance blocks new slide-outs while one runs.
 */
package com.solritec.read.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 滑动动画
 */
public class SlideAnimator {
    private static SlideAnimator instance;
    /**
     * One flag for every view handled by the singleton, so a running slide-out on one view also
     * blocks slide-outs of other views.
     */
    private boolean animating = false;


    public static SlideAnimator getInstance() {
        if (instance == null) {
            synchronized (SlideAnimator.class) {
                if (instance == null) {
                    instance = new SlideAnimator();
                }
            }
        }
        return instance;
    }


    /**
     * 底部弹出
     */
    public void slideInFromBottom(View view, long duration) {
        if (view.getVisibility() == View.VISIBLE) {
            //已经是弹出状态
            return;
        }

        // Made visible before animating so the view is drawn; setAnimation starts the animation on
        // the next draw.
        view.setVisibility(View.VISIBLE);
        // Y moves from one own height below the view's position (1) to that position (0), and X
        // stays put.
        TranslateAnimation translateAnimation =
            new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);

        translateAnimation.setDuration(duration);
        // clearAnimation drops any animation still attached so the new one replaces it.
        view.clearAnimation();
        view.setAnimation(translateAnimation);
    }

    /**
     * 向下缩回
     */
    public void slideOutToBottom(View view, long duration) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (animating) {
            return;
        }
        // Y moves from 0 to one own height down. The view stays VISIBLE until onAnimationEnd, so a
        // slideInFromBottom call during this returns early.
        TranslateAnimation translateAnimation =
            new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1);

        translateAnimation.setDuration(duration);
        view.clearAnimation();
        view.setAnimation(translateAnimation);

        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
                animating = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                view.setVisibility(View.GONE);
                animating = false;
            }
        });
    }

    public void slideOutToTop(View view, long duration) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (animating) {
            return;
        }
        // Y goes to -1, one own height upward.
        TranslateAnimation translateAnimation =
            new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, -1);
        translateAnimation.setDuration(duration);
        view.clearAnimation();
        view.setAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
                animating = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                view.setVisibility(View.GONE);
                animating = false;
            }
        });
    }

    public void slideInFromTop(View view, long duration) {
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        TranslateAnimation translateAnimation =
            new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);

        translateAnimation.setDuration(duration);
        view.clearAnimation();
        view.setAnimation(translateAnimation);
    }

}
