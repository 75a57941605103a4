/*
 * Runnable that sets the lyric view in the given holder to the lyric background drawable once it
 * is run.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.view.view.XieciLyricViewHolder;

class LyricBackgroundTask implements Runnable {
    final XieciFragment fragment;
    final XieciLyricViewHolder holder;

    LyricBackgroundTask(XieciFragment fragment, XieciLyricViewHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.lyric.setBackgroundResource(R.drawable.xiecie_lyric_bg);
    }
}
