/*
 * Draws a small grey dot centred in a square view. RuleView stacks these above and below a note
 * label.
 */
package com.altadex.wyxg.app.tune;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.altadex.wyxg.utils.DensityUtils;

/**
 * 标尺中音符上下的圆点
 */
public class DotView extends View {

    public int size = 10;
    private Paint paint = new Paint();

    public DotView(Context context) {
        this(context, null);
    }

    public DotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.parseColor("#808080"));
        // The field starts at 10 and is replaced here by DensityUtils.dp2px(10).
        size = DensityUtils.dp2px(10);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs, so the view always measures size by size pixels.
        setMeasuredDimension(size, size);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is a fixed 2 px and is not scaled with size, so only the square grows on
        // denser screens, not the dot.
        canvas.drawCircle(size / 2, size / 2, 2, paint);
    }
}
