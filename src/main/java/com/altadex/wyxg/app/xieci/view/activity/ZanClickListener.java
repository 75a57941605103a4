/*
 * Captures one row's text view, its icon and the id stored as songId. On each click it hands all
 * three to HomePagePlayActivity.likeComment. The listener keeps no liked state itself, so every
 * click calls likeComment again.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ZanClickListener implements android.view.View.OnClickListener {
    // Likes a comment
    final TextView nameView;
    final ImageView iconView;
    final String songId;
    final HomePagePlayActivity activity;

    ZanClickListener(HomePagePlayActivity activity, TextView nameView, ImageView iconView, String songId) {
        this.activity = activity;
        this.nameView = nameView;
        this.iconView = iconView;
        this.songId = songId;
    }

    @Override
    public void onClick(
            android.view.View v) {
        activity.likeComment(nameView, iconView, songId);
    }
}
