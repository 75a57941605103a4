/*
 * Click listener bound to one user id when it is created. Each click opens that user's personal
 * center, using the activity's own activity field as the context for PageJumper.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.view.View;

import com.altadex.wyxg.app.jump.PageJumper;

class JumpClickListener implements android.view.View.OnClickListener  {
    // Opens the personal center of the given user
    final HomePagePlayActivity activity;
    final String userId;

    JumpClickListener(HomePagePlayActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onClick(
            View v) {
        PageJumper.openPersonalCenterById(activity.activity, userId);
    }
}
