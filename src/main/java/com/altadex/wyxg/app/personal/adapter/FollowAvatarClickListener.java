/*
 * Opens the personal center for the user id captured when BindFollowUserRunnable bound a follow
 * row, using that row's item view as the context.
 */
package com.altadex.wyxg.app.personal.adapter;

import android.view.View;

import com.altadex.wyxg.app.jump.PageJumper;

class FollowAvatarClickListener implements View.OnClickListener {
    final BindFollowUserRunnable outer;

    final String userId;

    FollowAvatarClickListener(BindFollowUserRunnable outer, String userId) {
        this.outer = outer;
        this.userId = userId;
    }

    @Override
    public void onClick(View v) {
        PageJumper.openPersonalCenterById(outer.outer.viewHolder.itemView.getContext(), userId);
    }
}
