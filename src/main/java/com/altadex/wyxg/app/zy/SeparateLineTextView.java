/*
 * Single-line monospace edit field that draws its empty slots as underlines. setMaxLengh caps
 * input with a length filter and records the slot count. onDraw then underlines each position
 * after the typed text, with the slot width measured from one CJK character.
 */
package com.altadex.wyxg.app.zy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

import com.altadex.wyxg.R;

public class SeparateLineTextView extends EditText {

    private Paint linePaint;
    /**
     * Stays 0 until setMaxLengh is called, so no underlines are drawn before then.
     */
    private int maxLength;
    public SeparateLineTextView(Context context) {
        super(context);
        initView(context);
    }

    public SeparateLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SeparateLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // The transparent background removes the default edit-field underline, so only the drawn
        // slot lines show.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setSingleLine();
        setIncludeFontPadding(false);
        setTypeface(Typeface.MONOSPACE);
        setPadding(0,0,0,0);
        linePaint = new Paint();
        linePaint.setDither(true);
        linePaint.setAntiAlias(true);
        linePaint.setColor(getContext().getResources().getColor(R.color.font_color_dark));
    }

    public void setMaxLengh(int length){
        maxLength = length;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // After this translate, y 0 lies 3 px above the bottom edge of the view.
        canvas.translate(0, getMeasuredHeight() - 3);
        //Draw one underline, inset by 2 on each side, under every character slot not yet filled.
        float charWidth = getPaint().measureText("一");
        int length = getText().toString().length();
        // Example: with maxLength 5, 2 characters typed and charWidth 40, lines are drawn for
        // slots 2 to 4, the first from x 82 to 118.
        for(int i = length; i < maxLength; i++){
            canvas.drawLine(2+((float)i)*charWidth, 0, ((float)i)*charWidth+(charWidth-2), 0, linePaint);
        }
        canvas.restore();
    }
}
