package com.altadex.wyxg.app.xieci.view.fragment;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.view.view.LyricItemHolder;

/**
 * Sets the lyric edit background for the given holder; it is meant to be posted for later
 * execution.
 */
class LyricBackgroundTask implements Runnable {
    final XieciFragment fragment;
    final LyricItemHolder holder;

    LyricBackgroundTask(XieciFragment fragment, LyricItemHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.lyricEdit.setBackgroundResource(R.drawable.xiecie_lyric_bg);
    }
}
