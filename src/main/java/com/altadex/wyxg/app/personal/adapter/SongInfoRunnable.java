/*
 * Carries one parsed song from SongInfoCallback to the UI thread and binds it into the callback's
 * card holder through the adapter's bindSong.
 */
package com.altadex.wyxg.app.personal.adapter;

import com.altadex.wyxg.app.xieci.engine.entity.HomeSongEntity;

class SongInfoRunnable implements Runnable {
    final SongInfoCallback callback;
    final HomeSongEntity entity;

    SongInfoRunnable(SongInfoCallback callback,HomeSongEntity entity) {
        this.callback=callback;
        this.entity=entity;
    }

    @Override
    public void run() {
        callback.adapter.bindSong(callback.homeHolder, entity);
    }
}
