/*
 * Horizontal row of equal TextView tabs with an underline drawn beneath the current one. setTitles
 * rebuilds the tabs, setCurrentItem stores the index and posts two tasks, and updateIndicator
 * recolours the tabs and requests a redraw so that dispatchDraw moves the underline.
 */
package com.altadex.wyxg.app.xieci.view.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altadex.wyxg.R;

/**
 * Row of tab titles over a ViewPager: a tap turns the pager to that tab, and the current tab is
 * highlighted and underlined.
 */
public class XGIndicator extends LinearLayout {
    ViewPager viewPager;
    int tabWidth;
    /**
     * Starts at 0, which draws an underline with no height until a value is assigned.
     */
    int lineHeight;
    private int currentItem;
    private final Paint linePaint = new Paint();

    public XGIndicator(Context context) {
        this(context, null);
    }

    public XGIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        linePaint.setColor(getResources().getColor(R.color.theme_color));
    }

    /**
     * One tab per title; the tabs are sized and made clickable once the row has been laid out.
     */
    public void setTitles(String[] titles) {
        removeAllViews();
        for (String title : titles) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(16);
            tab.setText(title);
            // A width of 0 with weight 1 gives every tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        post(new IndicatorLayoutTask(this));
        updateIndicator();
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void setCurrentItem(int index) {
        // Stored at once, so a redraw that happens before the posted tasks run already underlines
        // the new tab.
        currentItem = index;
        post(new IndicatorSelectTask(this, index));
        post(new IndicatorUpdateTask(this));
    }

    public void updateIndicator() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(getResources().getColor(i == currentItem ? R.color.white : R.color.font_light_gray));
        }
        // invalidate makes dispatchDraw run again, which moves the underline to the tab that is
        // now current.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children are drawn first, so the underline lies over the bottom edge of the tabs,
        // spanning the current tab's left and right edges.
        super.dispatchDraw(canvas);
        View tab = getChildAt(currentItem);
        // Null when currentItem is out of range, for example before any titles are set; no line is
        // drawn then.
        if (tab != null) {
            canvas.drawRect(tab.getLeft(), getHeight() - lineHeight, tab.getRight(), getHeight(), linePaint);
        }
    }
}
