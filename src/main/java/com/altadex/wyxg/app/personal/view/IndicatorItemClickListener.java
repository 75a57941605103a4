/*
 * Click listener for one indicator tab. It switches the indicator's ViewPager to the tab's index,
 * and does nothing when no ViewPager is attached.
 */
package com.altadex.wyxg.app.personal.view;

import android.view.View;

class IndicatorItemClickListener implements View.OnClickListener {

    final IndicatorLayoutRunnable parent;
    final int index;

    IndicatorItemClickListener(IndicatorLayoutRunnable parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (parent.indicator.viewPager != null) {
            parent.indicator.viewPager.setCurrentItem(index);
        }
    }
}
