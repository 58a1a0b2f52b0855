/*
 * A Glide transformation that centre-crops an image to the requested size, then redraws it into an
 * ARGB_8888 bitmap with rounded, antialiased corners and an optional border. Radius and border
 * width are given in dp and turned into pixels with the system display density in the
 * constructors. The cropped image is painted through a BitmapShader, so only the rounded shape
 * receives pixels.
 */
package com.solritec.read.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.DisplayMetrics;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

public class RoundedCornersTransform extends CenterCrop {

    /**
     * Each instance keeps its own radius and border. Instances built without a border colour
     * draw no border.
     */
    private float cornerRadius;
    /**
     * Stroke width in pixels; stays zero unless the four-argument constructor sets it.
     */
    private float borderWidth;

    /**
     * A colour of 0, fully transparent black, is treated the same as no border.
     */
    private int borderColor;
    /**
     * Defaults to a 4 dp radius and no border.
     */
    public RoundedCornersTransform(Context context) {
        this(context, 4);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }

    /**
     * Insets the shape by half the stroke width so the centred stroke stays inside the bitmap,
     * fills it with the image shader, then strokes the same path.
     */
    private void drawRoundedBorder(Canvas canvas, Paint paint, float width,
                                          float height, Paint borderPaint) {

        float halfBorder = borderWidth / 2;
        Path path = new Path();
        float[] radii = new float[8];

        // 0xF的每一位对应一个圆角,置位的角使用cornerRadius
        for (int x = 3, y = 0xF, z; x >= 0; x--) {
            // Takes the mask's low bit per corner from last to first; every bit of 0xF is set, so
            // all eight entries become cornerRadius.
            radii[x * 2 + 1] = (z = y & 1) > 0 ? cornerRadius : 0;
            radii[x * 2] = z > 0 ? cornerRadius : 0;
            y >>= 1;
        }

        path.addRoundRect(new RectF(
                halfBorder,
                halfBorder,
                width - halfBorder,
                height - halfBorder),
                radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
        canvas.drawPath(path, borderPaint);
    }

    private Bitmap createRoundedBitmap(BitmapPool pool, Bitmap source) {

        // A null crop result passes through as null.
        if (source == null)
            return null;
        // Reuses a pooled bitmap of the source size when Glide has one, otherwise allocates.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        if( borderColor != 0 ) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setColor(borderColor);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(borderWidth);
            drawRoundedBorder(canvas, paint, source.getWidth(), source.getHeight(), border);
        } else
            canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), cornerRadius, cornerRadius, paint);
        return result;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Rounding runs on the cropped output, so corners are cut at the final size.
        return createRoundedBitmap(pool, super.transform(pool, toTransform, outWidth, outHeight));
    }

    /**
     * E.g. 4 dp at density 3.0 gives a 12 px radius.
     */
    public RoundedCornersTransform(Context context, int dpRadius) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        cornerRadius = dpRadius * metrics.density;
    }

    /**
     * E.g. 8 dp radius and 1 dp border at density 2.0 give 16 px and 2 px.
     */
    public RoundedCornersTransform(Context context, int dpRadius, @ColorInt int borderColor, int borderDp) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        cornerRadius = dpRadius * metrics.density;
        this.borderColor = borderColor;
        borderWidth = borderDp * metrics.density;
    }
}
