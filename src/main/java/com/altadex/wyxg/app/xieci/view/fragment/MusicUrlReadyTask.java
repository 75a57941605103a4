/*
 * Starts playback of a fetched music URL and resets the play screen's lyric and button state.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import android.view.View;

import com.altadex.wyxg.app.xieci.common.utils.MusicSession;
import com.altadex.wyxg.utils.MusicPlayer;

class MusicUrlReadyTask implements Runnable {
    final MusicUrlCallback callback;
    final String musicUrl;

    MusicUrlReadyTask(MusicUrlCallback callback, String musicUrl) {
        this.callback = callback;
        this.musicUrl = musicUrl;
    }

    @Override
    public void run() {
        callback.fragment.progressShown = false;
        MusicPlayer.getInstance().playUrl(musicUrl);
        MusicSession.getInstance().subtitle = musicUrl;
        // Resetting to -1 makes the next progress update see a changed index and highlight the
        // current lyric line.
        callback.fragment.lyricIndex = -1;
        if (callback.fragment.btnMusicPlay != null) {
            callback.fragment.btnMusicPlay.setVisibility(View.GONE);
        }
    }
}
