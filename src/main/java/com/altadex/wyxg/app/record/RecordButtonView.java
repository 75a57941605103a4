/*
 * Draws a round record button centred in the view with y pointing up: a light-gray ring of radius
 * 110 around a red disc whose outline is traced again as four cubic Bezier segments. A press calls
 * the listener, and a release flips isToggle and restarts the animation; setIsToggle does the same
 * from code. onDraw performs each step by moving radius toward minRadius or maxRadius, rebuilding
 * the points and posting the next redraw.
 */
package com.altadex.wyxg.app.record;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RecordButtonView extends View {

    private Paint paint;
    private OnRecordViewClickListener clickListener;

    //四段贝塞尔曲线的控制点比率
    private float controlFactor = 0.55191505f;
    /**
     * Each shrinking step adds controlFactorStep / stepCount (about 0.0248) to controlFactor, and
     * each growing step subtracts it.
     */
    private float controlFactorStep = 0.24808498f;

    private PointF center = new PointF(0f, 0f);

    //圆半径
    private float radius = 100f;

    //控制点偏移量
    private float controlOffset = radius * controlFactor;

    //贝塞尔曲线锚点，4段贝塞尔曲线每个坐标点都有x和y两个轴的坐标，便于后续计算；
    private float[] anchorPoints = new float[8];

    //贝塞尔曲线控制点，4段贝塞尔曲线每个锚点都有左右两个控制点，每个控制点都有x和y两个轴的坐标；
    private float[] controlPoints = new float[16];

    //动画进度，每步的步长同时用作重绘间隔（毫秒）
    private float maxProgress = 100f;
    /**
     * With these values stepSize is 100 / 10 = 10. A reset to 0 allows nine animated steps, with
     * progress at 10 through 90, before the test in onDraw fails at 100.
     */
    private float progress = 0f;
    private float stepCount = 10f;
    private float stepSize = maxProgress / stepCount;
    /**
     * Final and copied from radius at construction, so it stays 100 while radius changes.
     */
    private final float maxRadius = radius;
    /**
     * 100 - 60 × 9 / 10 = 46. Nine steps of 6 take radius from 100 to exactly 46.
     */
    private final float minRadius = radius - 60f * (stepCount - 1) / stepCount;

    /**
     * Flipped on each release and set by setIsToggle; true makes onDraw shrink the button, and
     * false grows it back.
     */
    private boolean isToggle = false;
    /**
     * Never cleared; the animation stops only because onDraw posts no redraw once progress reaches
     * maxProgress.
     */
    private boolean animating = false;

    /**
     * Half the view size from onSizeChanged; 0 until the first layout.
     */
    private int centerX;
    private int centerY;

    public RecordButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        initShapePoints();
    }

    public RecordButtonView(Context context) {
        this(context, null);
    }


    /**
     * <p> 初始化贝塞尔曲线锚点和控制点，四段贝塞尔曲线组成一个圆形 </p>
     */
    private void initShapePoints() {
        //y正半轴上的锚点，第一段贝塞尔曲线的起点
        anchorPoints[0] = 0;
        anchorPoints[1] = radius;

        //x正半轴上的锚点，第二段贝塞尔曲线的起点
        anchorPoints[2] = radius;
        anchorPoints[3] = 0;

        //y负半轴上的锚点，第三段贝塞尔曲线的起点
        anchorPoints[4] = 0;
        anchorPoints[5] = -radius;

        //x负半轴上的锚点，第四段贝塞尔曲线的起点
        anchorPoints[6] = -radius;
        anchorPoints[7] = 0;

        //圆的第一段贝塞尔曲线，左控制点
        controlPoints[0] = anchorPoints[0] + controlOffset;
        // With radius 100, controlOffset is 100 × 0.55191505 ≈ 55.19, so the first segment runs
        // from (0, 100) through (55.19, 100) and (100, 55.19) to (100, 0). controlOffset is set
        // only at construction, so it keeps that value as radius shrinks.
        controlPoints[1] = anchorPoints[1];
        //圆的第一段贝塞尔曲线，右控制点
        controlPoints[2] = anchorPoints[2];
        controlPoints[3] = anchorPoints[3] + controlOffset;

        //圆的第二段贝塞尔曲线，左控制点
        controlPoints[4] = anchorPoints[2];
        controlPoints[5] = anchorPoints[3] - controlOffset;
        //圆的第二段贝塞尔曲线，右控制点
        controlPoints[6] = anchorPoints[4] + controlOffset;
        controlPoints[7] = anchorPoints[5];

        //圆的第三段贝塞尔曲线，左控制点
        controlPoints[8] = anchorPoints[4] - controlOffset;
        controlPoints[9] = anchorPoints[5];
        //圆的第三段贝塞尔曲线，右控制点
        controlPoints[10] = anchorPoints[6];
        controlPoints[11] = anchorPoints[7] - controlOffset;

        //圆的第四段贝塞尔曲线，左控制点
        controlPoints[12] = anchorPoints[6];
        controlPoints[13] = anchorPoints[7] + controlOffset;
        //圆的第四段贝塞尔曲线，右控制点
        controlPoints[14] = anchorPoints[0] - controlOffset;
        controlPoints[15] = anchorPoints[1];
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The ring reaches 115 px from the centre (110 plus half the 10 px stroke), so the view
        // needs at least 230 × 230 px or the ring is clipped.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2;
        centerY = h / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        canvas.translate(centerX, centerY);
        // Flipping y puts anchorPoints[1] = radius at the top of the circle.
        canvas.scale(1, -1);

        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(10f);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(0, 0, 110, paint);

        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(center.x, center.y, radius, paint);

        Path path = new Path();
        path.moveTo(anchorPoints[0], anchorPoints[1]);
        path.cubicTo(controlPoints[0], controlPoints[1], controlPoints[2], controlPoints[3], anchorPoints[2], anchorPoints[3]);
        path.cubicTo(controlPoints[4], controlPoints[5], controlPoints[6], controlPoints[7], anchorPoints[4], anchorPoints[5]);
        path.cubicTo(controlPoints[8], controlPoints[9], controlPoints[10], controlPoints[11], anchorPoints[6], anchorPoints[7]);
        path.cubicTo(controlPoints[12], controlPoints[13], controlPoints[14], controlPoints[15], anchorPoints[0], anchorPoints[1]);
        canvas.drawPath(path, paint);

        if (animating) {
            if (isToggle) {
                // progress rises before the test, so the first draw after a reset already takes a
                // step; the draw that reaches 100 posts nothing more.
                progress += stepSize;
                if (progress < maxProgress) {
                    paint.setColor(Color.WHITE);
                    controlFactor += controlFactorStep / stepCount;
                    radius = Math.max(radius - 60f / stepCount, minRadius);
                    initShapePoints();
                    postInvalidateDelayed((long) stepSize);
                }
            } else {
                progress += stepSize;
                if (progress < maxProgress) {
                    controlFactor -= controlFactorStep / stepCount;
                    radius = Math.min(radius + 60f / stepCount, maxRadius);
                    initShapePoints();
                    postInvalidateDelayed((long) stepSize);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // setOnRecordViewClickListener must be called before the first touch, since the
                // listener is called directly here.
                clickListener.onRecordClick();
                animating = true;
                break;

            case MotionEvent.ACTION_UP:
                // Each release flips the state and resets progress, and invalidate then starts a
                // fresh animation toward the new state.
                if (isToggle) {
                    isToggle = false;
                    progress = 0f;
                    invalidate();
                } else {
                    isToggle = true;
                    progress = 0f;
                    invalidate();
                }
                break;

            default:
                break;
        }

        // Consuming the press lets the view receive the matching ACTION_UP; ACTION_CANCEL and
        // other actions leave the state unchanged.
        return true;
    }

    public void setIsToggle(boolean flag) {
        // Animates toward the given state even when it already matches, restarting from progress
        // 0.
        isToggle = flag;
        animating = true;
        progress = 0f;
        invalidate();
    }

    public boolean getIsToggle() {
        return isToggle;
    }

    public void setOnRecordViewClickListener(OnRecordViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnRecordViewClickListener {
        void onRecordClick();
    }
}
