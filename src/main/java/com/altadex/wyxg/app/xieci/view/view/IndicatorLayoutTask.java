package com.altadex.wyxg.app.xieci.view.view;

import android.view.View;
import android.widget.LinearLayout;

import com.altadex.wyxg.utils.DensityUtils;

/**
 * Sizes the tabs after layout, when the indicator's width is known. Each tab gets width divided by
 * min(childCount, 3), so 900 px with 5 tabs gives 300 px tabs. With no children there is nothing
 * to size.
 */
class IndicatorLayoutTask implements Runnable {
    final XGIndicator indicator;

    IndicatorLayoutTask(XGIndicator parent){
        indicator = parent;
    }
    @Override
    public void run() {
        if (indicator.getChildCount() == 0) return;
        for(int i = 0; i < indicator.getChildCount(); i++) {
            View child = indicator.getChildAt(i);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
            lp.weight = 1.0f;
            lp.width = indicator.getWidth()/(indicator.getChildCount()>3?3:indicator.getChildCount());
            lp.height = indicator.getHeight();
            child.setLayoutParams(lp);
            // The index is captured per tab so a click selects the matching page.
            child.setOnClickListener(new IndicatorClickListener(IndicatorLayoutTask.this, i));
        }

        indicator.tabWidth = indicator.getWidth()/(indicator.getChildCount()>3?3:indicator.getChildCount());
        indicator.lineHeight = DensityUtils.dpToPx(4);
    }
}
