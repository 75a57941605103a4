/*
 * Runs on the UI thread after SongInfoCallback stores the parsed song. It refreshes the artist
 * views and shows the play count through UrlUtils.formatCount, plus the like count. It then asks
 * the activity to load comments and gifts for the song id, and also likes and the focus list when
 * a user id is saved.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.text.TextUtils;

import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.utils.UrlUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

class SongInfoUpdater implements Runnable {
    final SongInfoCallback callback;

    SongInfoUpdater(SongInfoCallback songInfoCallback) {
        this.callback = songInfoCallback;
    }

    @Override
    public void run() {
        this.callback.activity.refreshArtistViews();
        String playNum = UrlUtils.formatCount(this.callback.activity.songInfo.getPlay_count());
        this.callback.activity.playDemoNum.setText(playNum);
        this.callback.activity.likeNum.setText(this.callback.activity.songInfo.getUp_count());
        ParsePosition position = new ParsePosition(0);
        Date strtodate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(this.callback.activity.songInfo.getModify_time(), position);
        if (strtodate != null) {
            new SimpleDateFormat("yyyy.MM.dd").format(strtodate);
        }
        this.callback.activity.loadComments(this.callback.activity.songInfo.getId());
        this.callback.activity.loadGift(this.callback.activity.songInfo.getId());
        // An empty or null saved id skips both loads.
        if (!TextUtils.isEmpty(UserSession.getSavedUserId())) {
            this.callback.activity.loadLikes(false);
            this.callback.activity.loadFocusList(false);
        }
    }
}
