/*
 * Animation easing that overshoots 1 and settles there, like a spring.
 */
package com.solritec.read.utils;

import android.view.animation.Interpolator;

/**
 * 弄个弹性效果
 */
public class ElasticInterpolator implements Interpolator {
    private float period;

    public ElasticInterpolator(float period) {
        //弹性周期，周期越长，弹簧越软
        this.period = period;
    }

    @Override
    public float getInterpolation(float input) {
        // Input 0 gives 1·sin(-π/2)+1 = 0; at input 1 the 2^-10 factor damps the sine, leaving
        // about 1.
        return (float) (Math.pow(2, -10 * input)
            * Math.sin((input - period / 4) * (2 * Math.PI) / period) + 1);
    }
}
