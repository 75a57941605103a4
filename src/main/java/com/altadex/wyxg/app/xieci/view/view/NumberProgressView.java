/*
 * A horizontal slider: a thin line across the middle with a round thumb that shows a percentage
 * and can be dragged. progress runs from 0 to 150 and is displayed as progress + 50, so the label
 * reads 50% to 200%. The left half of the track covers progress 0..50 and the right half covers
 * 50..150, so progress changes twice as fast per pixel on the right. onMeasure sets the radius.
 * setProgress marks the position dirty so onDraw recomputes it. A touch drag moves thumbOffset
 * directly and derives progress from the result.
 */
package com.altadex.wyxg.app.xieci.view.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.altadex.wyxg.utils.ScreenUtils;

/**
 * 自定义进度条view，内部传参可修改进度条宽度、大小、颜色
 */
public class NumberProgressView extends View {
    private Context context;

    // 圆的半径、进度条宽度、文字大小
    private float radius = 101;
    private int strokeWidthDp = 3;
    private int textSizeDp = 12;

    private int viewWidth;
    private int viewHeight;
    //进度 0~150

    private int progress;
    private int progressColor = 0xff67aae4;
    private int trackColor = 0xffaaaaaa;
    private int textColor = 0xffff0077;


    private Paint progressPaint = new Paint();
    private Paint linePaint = new Paint();
    private Paint textPaint = new Paint();

    Paint outerRingPaint =new Paint();
    Paint innerCirclePaint = new Paint();
    private Rect textBounds = new Rect();


    //小圆圈横向移动的偏移量
    private float thumbOffset;
    //纵向手指按下的偏移量
    private float dragOffsetY;
    //小圆圈是否被按下
    private boolean dragging = false;
    //进度被设置后需重新计算偏移量
    private boolean positionDirty = false;

    private float lastTouchX;
    private float lastTouchY;


    public NumberProgressView(Context context , AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }

    /**初始化画笔
     * */
    private void initPaints() {
        // Dp and sp are converted to pixels once, so later changes to those fields do not reach
        // the paints.
        int strokeWidth = ScreenUtils.dpToPx(context , strokeWidthDp);
        int textSize = ScreenUtils.spToPx(context , textSizeDp);

        // 画笔 - 进度
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.FILL);

        //画笔 - 底线
        linePaint.setColor(Color.parseColor("#441d11"));
        linePaint.setStrokeWidth(1);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);

        //文字字体大小，粗体、颜色
        textPaint.setColor(0xFF000000);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);

        //白色背景圆
        innerCirclePaint.setAntiAlias(false);
        innerCirclePaint.setAntiAlias(true);
        innerCirclePaint.setColor(Color.WHITE);
        innerCirclePaint.setStrokeWidth(3);

        //边线
        outerRingPaint.setAntiAlias(false);
        outerRingPaint.setAntiAlias(true);
        outerRingPaint.setColor(Color.parseColor("#441d11"));
        outerRingPaint.setStrokeWidth(1);
        outerRingPaint.setStyle(Paint.Style.STROKE);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = this.getMeasuredWidth();
        viewHeight = this.getMeasuredHeight();
        // Half the height minus 3 pixels, capped at 60; a 100-pixel-tall view gets 47.
        radius =(viewHeight)/2f-3;
        if (radius > 60 ){
            radius = 60;
        }

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        final float fraction = progress / 100f;


        // thumbOffset is the thumb center's distance from the view center. It is recomputed only
        // after setProgress; while dragging it follows the finger instead.
        if (positionDirty) {
            if (progress<=50) {
                // Progress 0 puts the center at radius + 1, and 50 at the view center + 1. For
                // width 400 and radius 20, progress 25 gives 25*180/50 + 20 - 200 + 1 = -89, so
                // the center is at x 111.
                thumbOffset = progress*(viewWidth / 2f - radius)/50+radius -viewWidth/2f+1;
            }else if (progress > 50 ){
                // Each 100 steps span viewWidth/2 - radius, so progress 150 puts the center at
                // viewWidth - radius - 1.
                thumbOffset = (progress-50)*(viewWidth / 2f - radius)/100-1;
            }
            positionDirty = false;
        }


        //绘制线
        canvas.drawLine(0, viewHeight/2f, viewWidth, viewHeight/2f, linePaint);

        //绘制边线
        canvas.drawCircle(viewWidth /2f+ thumbOffset, viewHeight/2f, radius-1, outerRingPaint);
        //绘制背景
        canvas.drawCircle(viewWidth /2f+ thumbOffset, viewHeight/2f, radius -2, innerCirclePaint);

        //绘制文字
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // top is negative and bottom positive, so subtracting their average from the middle
        // centers the text vertically.
        float baseline = (float) ((viewHeight) /2.0 - (fontMetrics.bottom / 2.0 + fontMetrics.top / 2.0));

        int nom = progress+50;
        String text = ""+nom+"%";
        canvas.drawText(text, viewWidth /2f+ thumbOffset, baseline, textPaint);
    }


    /**
     * 设置进度
     */
    public void setProgress(int progress) {
        this.progress = progress;
        positionDirty = true;
        invalidate();
    }

    /**
     * 获取进度
     */
    public int getProgress() {
        return progress;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handleTouchDown(event);
                break;
            case MotionEvent.ACTION_UP:
                handleTouchUp(event);
                break;
            case MotionEvent.ACTION_MOVE:
                handleTouchMove(event);
                break;
        }
        // Returning true, including for ACTION_DOWN, keeps the later move and up events coming to
        // this view.
        return true;
    }

    private void handleTouchDown(MotionEvent event) {


        float x = event.getX();
        float y = event.getY();

        final float thumbPosX = viewWidth/2f+ thumbOffset;
        final float thumbPosY = viewHeight/2f;

        // The hit test uses the square around the thumb, so a press near its corners, just outside
        // the circle, also starts a drag.
        if (x >= thumbPosX - radius && x <= thumbPosX + radius && y >= thumbPosY - radius && y <= thumbPosY + radius) {
            dragging = true;
        } else {
            dragging = false;
        }


        lastTouchX = x;
        lastTouchY = y;
    }

    private void handleTouchMove(MotionEvent event) {

        //判断小圆球是否按下状态
        if (!dragging) {
            return;
        }

        // Moves by the change since the last event; the code below clamps the result and derives
        // progress from the new center X.
        thumbOffset += event.getX() - lastTouchX;
        dragOffsetY += event.getY() - lastTouchY;
        final float thumbPosY = viewHeight/2f + dragOffsetY;



        //这里是为了随手指滑动 设置边界
        float X = thumbOffset + viewWidth /2f;

        // Past the left end, the thumb snaps to the same spot onDraw uses for progress 0.
        if (X <= radius) {
            thumbOffset = radius -viewWidth /2f+1;
            progress = 0;
        }else if ( X > radius && X <= viewWidth/2f){
            // For width 400 and radius 20, X 200 gives 180*100/360 = 50 and X 111 gives 25.
            progress = (int)((X-radius)*100/(viewWidth-radius*2));
        }else if ( X > viewWidth/2f && X < viewWidth-radius ){
            // Uses the offset from center: an offset of 100 gives 100*100/180 = 55, plus 50 = 105.
            progress= (int)((thumbOffset*100/(viewWidth/2f-radius)))+50;
        }else if ( X >= viewWidth-radius){
            // Past the right end, the thumb snaps to the progress-150 spot.
            thumbOffset = (( viewWidth )/2f)-radius-1;
            progress =150;
        }
        // The finger position is stored, not the clamped thumb, so after hitting an end the thumb
        // moves back as soon as the finger does.
        lastTouchX = event.getX();
        lastTouchY = event.getY();
        invalidate();

    }

    private void handleTouchUp(MotionEvent event) {

        // Ends the drag; progress keeps the last value set during the move.
        dragging = false;
    }
}
