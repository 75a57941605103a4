/*
 * Watches for a swipe on the guide pages and leaves for the home screen when the user swipes left
 * on the last page. The down and up coordinates are kept in fields between the two events. The
 * listener always returns false, so the event is not consumed and the view still handles the touch
 * itself.
 */
package com.altadex.wyxg.app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.altadex.wyxg.app.xieci.view.activity.HomeActivity;

/**
 * 引导页的滑动切换监听者
 */
class GuideTouchListener implements View.OnTouchListener {

    private final GuideActivity activity;
    float downX;
    float downY;
    float upX;
    float upY;

    GuideTouchListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                upX = event.getX();
                upY = event.getY();
                WindowManager wm = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

                Point size = new Point();
                wm.getDefaultDisplay().getSize(size);

                int screenWidth = size.x;
                // The leftward move must be at least a tenth of the screen width, using integer
                // division. On a 1080-pixel screen that is 108 pixels, so a 50-pixel drag does
                // nothing.
                if (activity.currentPage == activity.pageViews.size() - 1 && downX - upX > 0 && (downX - upX) >= screenWidth / 10) {
                    activity.startActivity(new Intent(activity, HomeActivity.class));
                    activity.finish();
                    activity.finish();
                }
                break;
        }
        return false;
    }
}
