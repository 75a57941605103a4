/*
 * Opens the hot songs list through PageJumper when clicked, taking the context from the view given
 * at construction, not from the clicked view.
 */
package com.altadex.wyxg.app.homeV2.viewholder;

import android.view.View;

import com.altadex.wyxg.app.jump.PageJumper;

class HotSongClickListener implements View.OnClickListener {
    final HotSongHolder holder;
    final View view;

    HotSongClickListener(HotSongHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        PageJumper.openHotSongs(view.getContext());
    }
}
