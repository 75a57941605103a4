/*
 * Vertical, centred column of ruler cells that paints a grid behind its children: 17 horizontal
 * lines and 2 vertical lines, one cell apart. TuningActivity sizes each RuleView's height and the
 * container's width to the same screen width / 13. Its 16 rows therefore line up with the grid.
 */
package com.altadex.wyxg.app.tune;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.altadex.wyxg.utils.ScreenUtils;

/**
 * 左侧标尺的容器, 绘制网格线背景
 */
public class RuleContainer extends LinearLayout {

    private int cellSize;
    private Paint gridPaint;

    public RuleContainer(Context context) {
        this(context, null);
    }

    public RuleContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RuleContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setPadding(0,4, 0,0);
        setBackgroundColor(Color.parseColor("#0e1720"));
        // One cell is a 13th of the screen width, using integer division; a 1080 px screen gives
        // 83 px.
        cellSize = ScreenUtils.getScreenWidth() / 13;
        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setDither(true);
        gridPaint.setStyle(Paint.Style.FILL);
        gridPaint.setColor(Color.parseColor("#262e36"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Shifting by 2 px keeps the 4 px edge lines from being half cut off at the top and left.
        // restore undoes the shift before the children draw.
        canvas.translate(2, 2);
        for (int i = 0; i < 17; i++) {
            if (i % 16 == 0) {
                gridPaint.setStrokeWidth(4);
            } else {
                gridPaint.setStrokeWidth(1);
            }
            canvas.drawLine(0, i * cellSize, cellSize * 16, i * cellSize, gridPaint);
        }
        for (int i = 0; i < 2; i++) {
            // Only two vertical lines are drawn: i = 0, the 4 px left edge, and i = 1, a 1 px line
            // one cell to the right.
            if (i % 4 == 0) {
                gridPaint.setStrokeWidth(4);
            } else {
                gridPaint.setStrokeWidth(1);
            }
            canvas.drawLine(i * cellSize, 0, i * cellSize, cellSize * 16, gridPaint);
        }
        canvas.restore();
        // The grid is drawn before super.onDraw, so the layout's own drawing goes over it.
        super.onDraw(canvas);
    }
}
