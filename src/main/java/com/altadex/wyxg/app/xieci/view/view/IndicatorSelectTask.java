/*
 * Selects tab index by simulating a click on that child, so the listener set by
 * IndicatorLayoutTask moves the pager; an index past the last child does nothing.
 */
package com.altadex.wyxg.app.xieci.view.view;

class IndicatorSelectTask implements Runnable {
    final XGIndicator indicator;
    final int index;

    IndicatorSelectTask(XGIndicator parent, int i){
        indicator = parent;
        index = i;
    }

    @Override
    public void run() {
        if(index < indicator.getChildCount()) {//选中当前位置的tab
            indicator.getChildAt(index).performClick();
        }
    }
}
