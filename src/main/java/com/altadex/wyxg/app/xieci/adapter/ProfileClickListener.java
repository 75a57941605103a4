/*
 * Opens the personal center for the author of the adapter's post. Context and post are read at
 * click time, so a later setPost changes which user opens.
 */
package com.altadex.wyxg.app.xieci.adapter;

import android.view.View;

import com.altadex.wyxg.app.jump.PageJumper;

class ProfileClickListener implements View.OnClickListener {
    final MSDetailAdapter activity;

    ProfileClickListener(MSDetailAdapter activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PageJumper.openPersonalCenterById(activity.context, activity.post.user_id);
    }
}
