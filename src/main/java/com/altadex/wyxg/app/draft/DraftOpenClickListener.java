/*
 * Click handler for a draft row that opens the song-first (Zy) draft page through PageJumper,
 * passing the row's adapter position as a string.
 */
package com.altadex.wyxg.app.draft;

import android.view.View;

import com.altadex.wyxg.app.jump.PageJumper;

class DraftOpenClickListener implements View.OnClickListener {
    final LyricDraftAdapter adapter;
    final int position;

    DraftOpenClickListener(LyricDraftAdapter lyricDraftAdapter, int position) {
        this.adapter = lyricDraftAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PageJumper.openZyXieciDraft(adapter.context, "" + position);
    }
}
