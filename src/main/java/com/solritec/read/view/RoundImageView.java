/*
 * An image view that draws its drawable through a bitmap shader filled into a circle, a rounded
 * rectangle or an oval, then strokes a border along the same outline. onMeasure squares the view
 * and sets the radius in circle mode, while onSizeChanged and onDraw inset the drawing bounds by
 * half the border. On every draw, updateShader turns the drawable into a bitmap and scales it to
 * cover the shape. Setters take dp, convert it to pixels, and then either redraw or relayout.
 */
package com.solritec.read.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import com.solritec.read.R;

public class RoundImageView extends AppCompatImageView {
    private float cornerRadius;             // 图片默认圆角度
    private float bottomLeftRadius;         // 左下角圆角
    private float bottomRightRadius;        // 右下角圆角
    private float topLeftRadius;            // 左上角圆角
    private float topRightRadius;           // 右上角圆角

    private Paint bitmapPaint;
    private Paint borderPaint;
    private BitmapShader shader;
    private Matrix shaderMatrix;
    /**
     * The border-inset rectangle filled by the round-rect and oval shapes; buildRoundRectPath
     * reads it, so it must be set first.
     */
    private RectF bounds;

    private float borderWidth;
    private int borderColor;

    private Path roundPath;
    /**
     * Both are set only by onMeasure in circle mode; radius is already reduced by half the border
     * width.
     */
    private float radius;
    private int circleDiameter;

    public final static int MODE_CIRCLE = 0;        // 圆形
    public final static int MODE_ROUND_RECT = 1;    // 圆角矩形和普通矩形
    public final static int MODE_OVAL = 2;

    /**
     * setShapeMode limits it to the MODE_ constants, but the constructor stores the attribute as
     * read; onDraw draws an oval for anything but round-rect or circle.
     */
    private int shapeMode;

    public RoundImageView(Context context) {
        this(context, null);
    }

    /**
     * Truncates: 10 dp at density 2.75 gives 27.5, stored as 27.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
    /**
     * Non-bitmap drawables are drawn at their intrinsic size. A drawable with no intrinsic size is
     * drawn at the view's size instead, and never smaller than 1 pixel.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(1, getWidth());
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(1, getHeight());
        // A new bitmap is made on each call, and onDraw reaches this through updateShader on every
        // draw.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
    private void initPaints() {
        roundPath = new Path();
        shaderMatrix = new Matrix();
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
    }
    private void buildRoundRectPath() {
        roundPath.reset();
        float tlr = topLeftRadius, trr = topRightRadius, brr = bottomRightRadius, blr = bottomLeftRadius;
        // Any non-zero corner switches to per-corner radii: topLeftRadius 12 with the rest 0
        // rounds only the top-left corner and ignores cornerRadius.
        if (tlr == 0 && blr == 0 && trr == 0 && brr == 0) {
            // Radii are x,y pairs, clockwise from top-left: top-left, top-right, bottom-right,
            // bottom-left.
            roundPath.addRoundRect(bounds, new float[]{
                    cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius
            }, Path.Direction.CW);
        } else {
            roundPath.addRoundRect(bounds, new float[]{
                    tlr, tlr,
                    trr, trr,
                    brr, brr,
                    blr, blr
            }, Path.Direction.CW);
        }
    }
    private void updateShader() {
        Drawable d = getDrawable();

        if (d == null) {
            return;
        }

        Bitmap bmp = drawableToBitmap(d);
        shader = new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        float scale = 1.0f;
        if (shapeMode == MODE_CIRCLE) {
            // Center-crops to the circle's square: a 200x100 bitmap with diameter 50 gives scale
            // 0.5, a 100x50 image, and a shift of 25 to the left.
            int bSize = Math.min(bmp.getWidth(), bmp.getHeight());
            scale = circleDiameter * 1.0f / bSize;
            float distX = (bmp.getWidth() * scale - circleDiameter) / 2.0f;
            float distY = (bmp.getHeight() * scale - circleDiameter) / 2.0f;
            shaderMatrix.setTranslate(-distX, -distY);
        } else if (shapeMode == MODE_ROUND_RECT || shapeMode == MODE_OVAL) {
            // Scales so both axes cover the view: a 150x150 bitmap in a 300x200 view takes scale
            // 2, becomes 300x300, and shifts 50 up.
            if (bmp.getWidth() != getWidth() || bmp.getHeight() != getHeight()) {
                float scaleX = getWidth() * 1.0f / bmp.getWidth();
                float scaleY = getHeight() * 1.0f / bmp.getHeight();
                scale = Math.max(scaleX, scaleY);
                float distX = (bmp.getWidth() * scale - getWidth()) / 2.0f;
                float distY = (bmp.getHeight() * scale - getHeight()) / 2.0f;
                shaderMatrix.setTranslate(-distX, -distY);
            }
        }

        // preScale applies the scale before the translation set above, so the shift is in pixels
        // of the scaled bitmap.
        shaderMatrix.preScale(scale, scale);
        shader.setLocalMatrix(shaderMatrix);
        shader.setLocalMatrix(shaderMatrix);
        bitmapPaint.setShader(shader);
    }
    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by index. The corner radii default to 0, so cornerRadius, 10 dp by
        // default, applies until one of them is set.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView, defStyleAttr, 0);
        shapeMode = typedArray.getInt(7, MODE_OVAL);
        borderColor = typedArray.getColor(0, 0xFFFFFFFF);
        borderWidth = typedArray.getDimension(1, 0);
        cornerRadius = typedArray.getDimension(2, dpToPx(10));
        topLeftRadius = typedArray.getDimension(4, 0);
        bottomLeftRadius = typedArray.getDimension(3, 0);
        topRightRadius = typedArray.getDimension(6, 0);
        bottomRightRadius = typedArray.getDimension(5, 0);
        typedArray.recycle();
        initPaints();
    }

    public RoundImageView setBorderColor(int borderColor) {
        if (this.borderColor != borderColor) {
            this.borderColor = borderColor;
            invalidate();
        }
        return this;
    }

    /**
     * A relayout is needed because onMeasure derives the circle radius from the border width.
     */
    public RoundImageView setBorderWidth(int borderWidth) {
        int w = dpToPx(borderWidth);
        if (this.borderWidth != w) {
            this.borderWidth = w;
            requestLayout();
            invalidate();
        }
        return this;
    }

    /**
     * The radius setters only invalidate, because onDraw rebuilds the path from these fields on
     * each draw.
     */
    public RoundImageView setCornerRadius(int radius) {
        int r = dpToPx(radius);
        if (this.cornerRadius != r) {
            this.cornerRadius = r;
            invalidate();
        }
        return this;
    }

    public RoundImageView setBottomLeftRadius(int radius) {
        int r = dpToPx(radius);
        if (this.bottomLeftRadius != r) {
            this.bottomLeftRadius = r;
            invalidate();
        }
        return this;
    }

    public RoundImageView setTopLeftRadius(int radius) {
        int r = dpToPx(radius);
        if (this.topLeftRadius != r) {
            this.topLeftRadius = r;
            invalidate();
        }
        return this;
    }

    public RoundImageView setBottomRightRadius(int radius) {
        int r = dpToPx(radius);
        if (this.bottomRightRadius != r) {
            this.bottomRightRadius = r;
            invalidate();
        }
        return this;
    }

    public RoundImageView setTopRightRadius(int radius) {
        int r = dpToPx(radius);
        if (this.topRightRadius != r) {
            this.topRightRadius = r;
            invalidate();
        }
        return this;
    }

    /**
     * Relayout lets circle mode square the view and recompute radius, and lets onSizeChanged
     * refresh bounds.
     */
    public RoundImageView setShapeMode(int shapeMode) {
        if (this.shapeMode != shapeMode) {
            this.shapeMode = shapeMode;
            if (shapeMode != MODE_ROUND_RECT && shapeMode != MODE_CIRCLE && shapeMode != MODE_OVAL) {
                this.shapeMode = MODE_OVAL;
            }
            requestLayout();
        }
        return this;
    }



    @Override
    protected void onDraw(Canvas canvas) {
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        // With no drawable nothing is drawn, not even the border.
        if(getDrawable() == null) {
            return;
        }

        updateShader();
        bounds = new RectF(borderWidth / 2.0f, borderWidth / 2.0f, getWidth() - borderWidth / 2.0f, getHeight() - borderWidth / 2.0f);

        if (shapeMode == MODE_ROUND_RECT) {
            buildRoundRectPath();
            canvas.drawPath(roundPath, bitmapPaint);
            canvas.drawPath(roundPath, borderPaint);
        } else if (shapeMode == MODE_CIRCLE) {
            // With diameter 100 and border 4, radius is 48 and the centre is at 50, so the stroke
            // stays inside the square.
            canvas.drawCircle(radius + borderWidth / 2, radius + borderWidth / 2, radius, bitmapPaint);
            canvas.drawCircle(radius + borderWidth / 2, radius + borderWidth / 2, radius, borderPaint);
        } else {
            canvas.drawOval(bounds, bitmapPaint);
            canvas.drawOval(bounds, borderPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (shapeMode == MODE_CIRCLE) {
            // Uses the spec sizes whatever their mode: specs of 300 and 200 give a 200x200 view;
            // an odd 201 gives a half-diameter of 100 through integer division.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            circleDiameter = Math.min(width, height);
            radius = circleDiameter / 2 - borderWidth / 2.0f;
            setMeasuredDimension(circleDiameter, circleDiameter);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bounds are inset by half the border so the stroke stays within the view. They are only
        // computed here for these two modes, and onDraw refreshes them before drawing.
        if (shapeMode == MODE_ROUND_RECT || shapeMode == MODE_OVAL) {
            bounds = new RectF(borderWidth / 2.0f, borderWidth / 2.0f, w - borderWidth / 2.0f, h - borderWidth / 2.0f);
        }
    }
}
