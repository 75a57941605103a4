/*
 * Click handler for a draft row that opens the lyric-first draft page through PageJumper, passing
 * the row's adapter position converted to a string.
 */
package com.altadex.wyxg.app.draft;

import android.view.View;

import com.altadex.wyxg.app.jump.PageJumper;

class DraftItemClickListener implements View.OnClickListener {
    final LyricDraftAdapter adapter;
    final int position;

    DraftItemClickListener(LyricDraftAdapter lyricDraftAdapter, int position) {
        this.adapter = lyricDraftAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PageJumper.openXieciDraft(adapter.context, "" + position);
    }
}
