/*
 * Click listener for one indicator tab, created by IndicatorLayoutTask for each child; it scrolls
 * the indicator's view pager smoothly to the tab's index, and does nothing while no pager is set.
 */
package com.altadex.wyxg.app.xieci.view.view;

import android.view.View;

class IndicatorClickListener implements View.OnClickListener {
    final IndicatorLayoutTask parent;
    final int index;

    IndicatorClickListener(IndicatorLayoutTask parentTask, int i){
        parent = parentTask;
        index = i;
    }

    @Override
    public void onClick(View view) {//点击tab改变viewpager的当前项
        if(parent.indicator.viewPager != null) {
            parent.indicator.viewPager.setCurrentItem(index, true);
        }
    }
}
