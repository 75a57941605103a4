/*
 * Extends a radio button so it always measures as a square, using the smaller of the measured
 * width and height, and paints a thin circular outline the size of that square over the normal
 * button drawing. A blue stroke paint is set up once in every constructor, which also sets the
 * button text and makes it focusable, and onMeasure stores the radius that onDraw then uses to
 * centre the circle.
 */
package com.altadex.wyxg.app.xieci.view.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class StrokeButton extends RadioButton {

    private int diameter;

    private int radius;

    private String strokeColor = "#0000ff";

    private Paint paint ;

    public StrokeButton(Context context) {
        this(context,null);
    }

    public StrokeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public StrokeButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, 0);
        initPaint(context);
    }

    /**
     * 初始化画笔
     */
    private void initPaint(Context context){
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        // Converts the hex colour string to a colour int once, when the paint is created.
        paint.setColor(Color.parseColor(strokeColor));

        setText("正太");
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        diameter = Math.min(getMeasuredWidth(),getMeasuredHeight());
        radius = diameter/2;

        // Forces a square; e.g. 160 x 100 becomes 100 x 100, and the circle drawn later has radius
        // 50.
        setMeasuredDimension(diameter,diameter);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centring at (radius, radius) places the circle inside the square, and it is drawn after
        // the button's own content so the outline lies on top.
        canvas.drawCircle(radius,radius,radius,paint);
    }
}
