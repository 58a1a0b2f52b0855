/*
 * An image view that shows one fixed drawable resource, set by initBackImage from each of its
 * three constructors.
 */
package com.solritec.read.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.solritec.read.R;

public class BackImageView extends AppCompatImageView {

    public BackImageView(Context context) {
        super(context);

        initBackImage(context);
    }

    /**
     * Public, so callers can restore the fixed image after replacing it.
     */
    public void initBackImage(Context context){
        setImageResource(R.drawable.ing_back);
    }

    public BackImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBackImage(context);
    }

    public BackImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBackImage(context);
    }
}
