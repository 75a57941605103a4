/*
 * Draws a button with a rounded pill-shaped background, filled and optionally outlined, behind the
 * normal button text. The constructor reads the border mode and four colors from XML attributes.
 * onDraw renders the fill into a new bitmap with createArcBitmap, strokes the outline with
 * drawArcStroke when border mode is 1, and then lets Button draw the text. Both helpers share one
 * Paint, so each sets its own style and color first. The pressed flag chooses between the normal
 * and pressed colors.
 */
package com.altadex.wyxg.app.xieci.view.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Button;

import com.altadex.wyxg.R;

public class ArcButton extends Button{

    private static final String TAG = ArcButton.class.getName();
    // 边框模式，0-不需要边框，1-需要边框
    private int borderMode;
    // 普通状态背景色、边框色
    private int fillColor, strokeColor;
    // 按下之后背景色、边框色
    private int pressedFillColor, pressedStrokeColor;

    private Paint paint;

    private boolean pressed;

    public ArcButton(Context context) {
        this(context, null);
    }

    public ArcButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Values are read by index 0 to 4, so the ArcButton styleable must list border mode, fill,
        // stroke, pressed fill and pressed stroke in that order.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ArcButton);
        // 默认为无边框模式
        borderMode = ta.getInt(0, 0);
        // 默认背景色为透明
        fillColor = ta.getColor(1, 0x00000000);
        strokeColor = ta.getColor(2, 0x00000000);
        pressedFillColor = ta.getColor(3, 0x00000000);
        pressedStrokeColor = ta.getColor(4, 0x00000000);
        ta.recycle();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2f);
        // Clears the default button background so only the drawn pill shows.
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Only stores the flag; the pressed colors appear on the next redraw, which this method does
     * not request.
     */
    public void setIsPressed(boolean isPressed) {
        pressed = isPressed;
    }

    /**
     * Takes a color resource id and resolves it through resources. invalidate may only run on the
     * UI thread, so other threads use postInvalidate.
     */
    public void setFillColor(int fillColor) {
        this.fillColor = getResources().getColor(fillColor);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 宽度必须大于高度
        int width = getMeasuredWidth() - 1;
        int height = getMeasuredHeight() - 1;
        // Two half circles of diameter height must fit, so no background is drawn unless the view
        // is wider than tall; the text is still drawn.
        if (width > height) {
            canvas.drawBitmap(createArcBitmap(paint, width, height), 0, 0, null);
            if (borderMode == 1) {
                drawArcStroke(canvas, paint, width, height);
            }
        }
        // Runs last so the text paints over the background.
        super.onDraw(canvas);
    }

    /**
     * 创建背景位图
     * @param paint 画笔
     * @param width 位图长度
     * @param height 位图高度
     * @return 位图
     */
    private Bitmap createArcBitmap(Paint paint, int width, int height) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(pressed ? pressedFillColor : fillColor);
        Bitmap fillBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas fillCanvas = new Canvas(fillBitmap);
        paint.setAntiAlias(true);
        // Left cap: a half circle in a height-sized square, from 90 degrees (bottom) sweeping 180
        // through the left. For width 200 and height 60, the caps span x 0..60 and 140..200 and
        // the rectangle spans x 30..170.
        fillCanvas.drawArc(new RectF(0, 0, height, height), 90, 180, true, paint);
        fillCanvas.drawArc(new RectF(width - height, 0, width, height), 270, 180, true, paint);
        fillCanvas.drawRect(height / 2, 0, width - height / 2, height, paint);
        return fillBitmap;
    }

    /**
     * 绘制背景边框
     * @param canvas 画布
     * @param paint 画笔
     * @param width 绘制的长度
     * @param height 绘制的高度
     */
    private void drawArcStroke(Canvas canvas, Paint paint, int width, int height) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(pressed ? pressedStrokeColor : strokeColor);
        canvas.drawArc(new RectF(0, 0, height, height), 90, 180, false, paint);
        canvas.drawArc(new RectF(width - height, 0, width, height), 270, 180, false, paint);
        // The edges join the arcs at x = height/2 and width - height/2.
        canvas.drawLine(height / 2, 1, width - height / 2, 1, paint);
        canvas.drawLine(height / 2, height, width - height / 2, height, paint);
    }
}
