/*
 * Infers whether the soft keyboard is up from how far the activity's root view has shrunk, hiding
 * nextContainer while it is shown and restoring it after.
 */
package com.altadex.wyxg.app.zy;

import android.view.View;
import android.view.ViewTreeObserver;

import com.altadex.wyxg.utils.ScreenUtils;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LyricLoadTask holder;

    KeyboardLayoutListener(LyricLoadTask holder) {
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {
        // a height loss above 15% of the screen means the soft keyboard is shown
        int heightDiff = holder.owner.activity.rootView.getRootView().getHeight() - ScreenUtils.getStatusBarHeight() - holder.owner.activity.rootView.getHeight();
        // With a 1920 px screen, a 60 px status bar and content shrunk to 1060 px, diff is 800,
        // above 288, so the keyboard counts as shown.
        if(heightDiff > ScreenUtils.getScreenHeight()*0.15){
            holder.owner.activity.keyboardShown = true;
            holder.owner.activity.nextContainer.setVisibility(View.GONE);
        }else{
            // The flag makes VISIBLE apply only on the change from shown to hidden.
            if(holder.owner.activity.keyboardShown){
                holder.owner.activity.keyboardShown = false;
                holder.owner.activity.nextContainer.setVisibility(View.VISIBLE);
            }
        }
    }
}
