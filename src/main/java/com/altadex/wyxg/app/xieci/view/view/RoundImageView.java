/*
 * Renders an ImageView's drawable either as a circle (type 0) or as a rounded rectangle (type 1)
 * by painting with a BitmapShader. The constructor reads the corner radius and type from styled
 * attributes. For circles onMeasure forces a square size, and onSizeChanged builds the rectangle
 * used for rounded corners. Each onDraw turns the current drawable into a bitmap, scales it
 * through the shader matrix to fill the shape, and then draws the circle or the rounded rectangle.
 * Type and radius survive state saving through a Bundle.
 */
package com.altadex.wyxg.app.xieci.view.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.altadex.wyxg.R;

public class RoundImageView extends ImageView {
    private Paint paint;

    private Matrix matrix;
    private BitmapShader shader;
    private RectF rect;
    /**
     * Half of diameter; it is the circle's centre on both axes as well as its radius.
     */
    private int circleRadius;
    private int diameter;
    /**
     * 圆角的大小
     */
    private int borderRadius;
    /**
     * 图片的类型，圆形or圆角
     */
    private int type;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        matrix = new Matrix();
        paint = new Paint();
        paint.setAntiAlias(true);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);

        // Reads attribute index 0 as the corner radius in pixels, falling back to 10 dp converted
        // through the display density.
        borderRadius = a.getDimensionPixelSize
                (0,
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f,
                                getResources().getDisplayMetrics()));
        // Attribute index 1 selects the shape, defaulting to 0 (circle).
        type = a.getInt(1, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        /**
         * 如果类型是圆形，则强制改变view的宽高一致，以小值为准
         */
        if (type == 0) {
            /**
             * 如果使用了背景颜色，则背景颜色裁成圆
             */
            if (getDrawable() == null || !(getDrawable() instanceof ColorDrawable)) {
                // An image is cropped to the smaller side, while a plain colour fills the larger
                // one; a 200 x 120 view becomes 120 x 120 with radius 60 for an image.
                diameter = Math.min(getMeasuredWidth(), getMeasuredHeight());
            } else {
                diameter = Math.max(getMeasuredWidth(), getMeasuredHeight());
            }
            circleRadius = diameter / 2;
            setMeasuredDimension(diameter, diameter);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable d = getDrawable();

        if (d != null) {

            // The shader is rebuilt on every draw so it always follows the current drawable and
            // size.
            updateShader();

            if (type == 1) {
                // rect is created in onSizeChanged.
                canvas.drawRoundRect(rect, borderRadius, borderRadius, paint);
            } else {
                canvas.drawCircle(circleRadius, circleRadius, circleRadius, paint);
            }
        }
    }

    private void updateShader() {
        Drawable d = getDrawable();
        if (null == d) {
            return;
        }
        Bitmap bitmap = toBitmap(d);
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        float scale = 1.0f;
        if (type == 0) {

            int bSize = Math.min(bitmap.getWidth(), bitmap.getHeight());
            // Scales the shorter bitmap side to the diameter; e.g. a 300 x 200 bitmap in a 120 px
            // circle gets 0.6, giving 180 x 120, and the circle shows the top-left part of it.
            scale = diameter * 1.0f / bSize;

        } else if (type == 1) {
            if (bitmap.getWidth() != getWidth() || bitmap.getHeight() != getHeight()) {

                float scaleX = getWidth() * 1.0f / bitmap.getWidth();
                float scaleY = getHeight() * 1.0f / bitmap.getHeight();
                // Taking the larger ratio makes the bitmap cover the whole view; e.g. a 100 x 100
                // bitmap in a 200 x 100 view scales by 2, and the overflow is cut off.
                scale = Math.max(scaleX, scaleY);
            }
        }
        matrix.setScale(scale, scale);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rect = new RectF(0, 0, w, h);
    }

    /**
     * Takes dp, stores pixels, and redraws only when the pixel value actually changes.
     */
    public void setBorderRadius(int borderRadius) {
        int pxVal = dpToPx(borderRadius);
        if (this.borderRadius != pxVal) {
            this.borderRadius = pxVal;
            invalidate();
        }
    }

    /**
     * 传入Drawable，返回一个bitmap
     */
    private Bitmap toBitmap(Drawable drawable) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            bitmap = bitmapDrawable.getBitmap();
        } else {
            // A ColorDrawable, or any drawable without an intrinsic size, is rendered into a
            // 10x10 bitmap that the shader then scales.
            int w = drawable instanceof ColorDrawable || drawable.getIntrinsicWidth() <= 0 ? 10
                    : drawable.getIntrinsicWidth();
            int h = drawable instanceof ColorDrawable || drawable.getIntrinsicHeight() <= 0 ? 10
                    : drawable.getIntrinsicHeight();
            bitmap = Bitmap.createBitmap(w, h,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
        }
        return bitmap;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        //生成一个Bundle 将状态的数据保存在Bundle中
        Bundle bundle = new Bundle();
        // The parent state is nested under its own key, so onRestoreInstanceState can hand it back
        // to the superclass unchanged.
        bundle.putParcelable("state_instance", super.onSaveInstanceState());
        bundle.putInt("state_type", type);
        bundle.putInt("state_border_radius", borderRadius);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable("state_instance"));
            type = bundle.getInt("state_type");
            borderRadius = bundle.getInt("state_border_radius");
        } else {
            super.onRestoreInstanceState(state);
        }

    }

    /**
     * 设置图片的类型，圆形(0)or圆角(1)
     */
    public void setType(int type) {
        if (this.type != type) {
            this.type = type;
            // Any value other than 0 or 1 becomes 0. A layout pass is requested because onMeasure
            // squares the view only for type 0.
            if (this.type != 1
                    && this.type != 0) {
                this.type = 0;
            }
            requestLayout();
        }
    }

    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
