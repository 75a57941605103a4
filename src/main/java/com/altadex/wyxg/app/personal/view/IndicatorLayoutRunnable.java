/*
 * Lays out the tabs of a PersonalCenterIndicator using its measured width. Each child gets an
 * equal share of that width, with at most six tabs across the visible width. Each child also gets
 * a click listener that selects its page. The indicator stores the resulting per-item width and a
 * 4dp indicator height.
 */
package com.altadex.wyxg.app.personal.view;

import android.view.View;
import android.widget.LinearLayout;

import com.altadex.wyxg.utils.DensityUtils;

class IndicatorLayoutRunnable implements Runnable {

    final PersonalCenterIndicator indicator;

    IndicatorLayoutRunnable(PersonalCenterIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void run() {
        for (int index = 0; index < indicator.getChildCount(); index++) {
            View child = indicator.getChildAt(index);
            LinearLayout.LayoutParams layoutLp = (LinearLayout.LayoutParams) child
                    .getLayoutParams();
            layoutLp.weight = 1;
            int showCount = 6;
            // For example, a width of 1080 with 3 children gives each child 360. With 8 children
            // the divisor caps at 6, giving 180.
            layoutLp.width = indicator.getWidth()
                    / (indicator.getChildCount() > showCount ? showCount
                    : indicator.getChildCount());
            child.setLayoutParams(layoutLp);
            child.setOnClickListener(new IndicatorItemClickListener(this, index));
        }

        // At least one child is needed, because itemCount is the divisor on the next line.
        int itemCount = indicator.getChildCount() > 6 ? 6 : indicator.getChildCount();
        indicator.itemWidth = indicator.getWidth() / itemCount;
        indicator.indicatorHeight = DensityUtils.dpToPx(4);
    }
}
