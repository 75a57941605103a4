/*
 * Draws a radio button as a pill whose border and text color switch between two fixed colors
 * depending on the checked state. onDraw builds the filled pill in a bitmap and draws it. It then
 * strokes a border inset by one to two pixels, sets the text color, and lets RadioButton draw the
 * text. setChecked forces a redraw so the new state shows at once.
 */
package com.altadex.wyxg.app.xieci.view.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class ArcRadioButton extends RadioButton {

    private static final String TAG = ArcButton.class.getName();

    private Paint paint;

    public ArcRadioButton(Context context) {
        this(context, null);
    }

    public ArcRadioButton(Context context, AttributeSet attrs) {
        // This constructor calls the superclass directly instead of the three-argument one, so
        // each constructor path calls initPaint itself.
        super(context, attrs);
        initPaint();
    }

    public ArcRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2f);
        setBackgroundColor(Color.TRANSPARENT);
        // Padding is cleared so the text is laid out across the whole pill.
        setPadding(0,0,0,0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 宽度必须大于高度
        int width = getMeasuredWidth() - 1;
        int height = getMeasuredHeight() - 1;
        if (width > height) {
            canvas.drawBitmap(createArcBitmap(paint, width, height), 0, 0, null);
            drawArcBorder(canvas, paint, width, height);
        }
        // Set before super.onDraw so the text is drawn in the same color as the border.
        setTextColor(isChecked() ? Color.parseColor("#FF5ed9da"):Color.parseColor("#33FFFFFF"));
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
        Bitmap fillBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas fillCanvas = new Canvas(fillBitmap);
        paint.setAntiAlias(true);
        //左侧圆弧
        fillCanvas.drawArc(new RectF(0, 0, height, height), 90, 180, true, paint);
        //右侧圆弧
        fillCanvas.drawArc(new RectF(width - height, 0, width, height), 270, 180, true, paint);
        //中间矩形
        fillCanvas.drawRect(height / 2, 0, width - height / 2, height, paint);

        // With SRC_IN, only pixels already covered by the pill take the next rectangle's color, so
        // the corners stay untouched. The mode is reset afterwards because the border reuses this
        // paint.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        if (isChecked()) {
        }
        paint.setColor(Color.parseColor("#00FFFFFF"));
        fillCanvas.drawRect(0, 0, width, height, paint);
        paint.setXfermode(null);
        return fillBitmap;
    }

    /**
     * 绘制背景边框
     * @param canvas 画布
     * @param paint 画笔
     * @param width 绘制的长度
     * @param height 绘制的高度
     */
    private void drawArcBorder(Canvas canvas, Paint paint, int width, int height) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(isChecked() ? "#FF5ed9da" : "#33FFFFFF"));
        // The box is inset by one to two pixels so the 2-pixel stroke is not clipped at the view
        // edges.
        canvas.drawArc(new RectF(1, 1, height -2 , height -2), 90, 180, false, paint);
        canvas.drawArc(new RectF(width - height, 1, width -1, height - 2), 270, 180, false, paint);
        canvas.drawLine(height / 2, 1, width - height / 2 - 1, 1, paint);
        canvas.drawLine(height / 2, height - 2, width - height / 2 -1, height - 2, paint);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // Redraws so the border and text color follow the new state.
        invalidate();
    }
}
