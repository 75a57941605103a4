/*
 * Opens the personal center for the user id captured when BindFocusUserRunnable bound a focus row,
 * using that row's item view as the context.
 */
package com.altadex.wyxg.app.personal.adapter;

import android.view.View;

import com.altadex.wyxg.app.jump.PageJumper;

class AvatarClickListener implements View.OnClickListener {
    final BindFocusUserRunnable parent;

    final String userId;

    AvatarClickListener(BindFocusUserRunnable parent, String userId) {
        this.parent = parent;
        this.userId = userId;
    }

    @Override
    public void onClick(View v) {
        PageJumper.openPersonalCenterById(parent.outer.viewHolder.itemView.getContext(), userId);
    }
}
