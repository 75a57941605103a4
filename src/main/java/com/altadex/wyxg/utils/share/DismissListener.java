/*
 * Finishes a ShareDialogActivity once its exit animation ends, calling superFinish to bypass the
 * overridden finish and then suppressing the window transition.
 */
package com.altadex.wyxg.utils.share;

import android.view.animation.Animation;

class DismissListener implements Animation.AnimationListener {

    final ShareDialogActivity activity;

    DismissListener(ShareDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.superFinish();
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
