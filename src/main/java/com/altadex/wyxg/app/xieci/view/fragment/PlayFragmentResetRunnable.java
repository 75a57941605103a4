package com.altadex.wyxg.app.xieci.view.fragment;

import android.view.View;

/**
 * Runs when the song has played to the end: the play button shows again, the seek bar goes back to
 * the start and no line stays highlighted.
 */
class PlayFragmentResetRunnable implements Runnable {
    final PlayFragment fragment;

    PlayFragmentResetRunnable(PlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.btnMusicPlay != null) {
            fragment.btnMusicPlay.setVisibility(View.VISIBLE);
            fragment.seekBar.setProgress(0);
        }
        fragment.lyricIndex = -1;
        fragment.resetLyricColors();
    }
}
