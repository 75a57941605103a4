/*
 * Runnable posted by SongInfoCallback to a topic row's view. When run on the UI thread, it writes
 * the fetched song's play count (formatted with UrlUtils.formatCount), user name and title into
 * that row's TopicHolder.
 */
package com.altadex.wyxg.app.homeV2.adapter;

import com.altadex.wyxg.app.xieci.engine.entity.SongInfoEntity;
import com.altadex.wyxg.utils.UrlUtils;

class SongInfoUpdater implements Runnable {
    final SongInfoCallback callback;
    final SongInfoEntity entity;

    SongInfoUpdater(SongInfoCallback songInfoCallback, SongInfoEntity songInfoEntity) {
        this.callback = songInfoCallback;
        this.entity = songInfoEntity;
    }

    /**
     * Casts the holder to TopicHolder. The callback posts only a parsed entity.
     */
    @Override
    public void run() {
        ((TopicAdapter.TopicHolder) callback.holder).playCount.setText(UrlUtils.formatCount(entity.getPlay_count()));
        ((TopicAdapter.TopicHolder) callback.holder).userName.setText(entity.getUser_name());
        ((TopicAdapter.TopicHolder) callback.holder).songName.setText(entity.getTitle());
    }
}
