/*
 * A GridView whose height grows to fit all of its rows instead of scrolling, because onMeasure
 * always passes an AT_MOST height limit far larger than any screen.
 */
package com.altadex.wyxg.app.homeV2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class HomeFloorGridView extends GridView {
    public HomeFloorGridView(Context context) {
        super(context);
    }

    public HomeFloorGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeFloorGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits in the 30 size bits of a
        // MeasureSpec, whose top two bits hold the mode.
        int expandSize = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSize);
    }
}
