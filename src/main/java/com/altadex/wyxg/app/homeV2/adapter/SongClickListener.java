/*
 * Click handler for a song row that opens the play page for the song code captured when the row
 * was drawn, using the context of the row's view.
 */
package com.altadex.wyxg.app.homeV2.adapter;

import android.view.View;

import com.altadex.wyxg.app.jump.PageJumper;

class SongClickListener implements View.OnClickListener {
    final SongListAdapter adapter;
    final SongListAdapter.SongViewHolder holder;
    final String code;

    SongClickListener(SongListAdapter songListAdapter, SongListAdapter.SongViewHolder songViewHolder, String code) {
        this.adapter = songListAdapter;
        this.holder = songViewHolder;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        PageJumper.openPlayPageByCode(holder.itemView.getContext(),code);
    }
}
