/*
 * Resizes the activity's drag view to twice the screen width, minus the grid's content width and
 * one more cell.
 */
package com.altadex.wyxg.app.tune;

import android.view.ViewGroup;

import com.altadex.wyxg.utils.ScreenUtils;

class LayoutWidthUpdater implements Runnable {
    final TuningActivity activity;

    LayoutWidthUpdater(TuningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ViewGroup.LayoutParams params = activity.dragView.getLayoutParams();
        // For example, a 1040 px screen gives cellSize 80 and content width 16*80+4 = 1284, so the
        // width becomes 2080 - 1284 - 80 = 716.
        params.width = (int) (ScreenUtils.getScreenWidth() * 2 - activity.xgView.getContentWidth() -
                activity.xgView.cellSize);
        activity.dragView.setLayoutParams(params);
    }
}
