/*
 * Runnable that shows a short toast on the host activity saying the song was downloaded, followed
 * by the callback's savePath.
 */
package com.altadex.wyxg.app.personal.view;

import android.widget.Toast;

class SongDownloadedToast implements Runnable {

    final SongDownloadCallback callback;

    SongDownloadedToast(SongDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.fragment.hostActivity, "歌曲已下载至" + callback.savePath, Toast.LENGTH_SHORT).show();
    }
}
