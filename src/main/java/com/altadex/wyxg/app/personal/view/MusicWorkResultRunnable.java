/*
 * Applies a song-works result, comparing the status as a string. "-2" shows the
 * server-not-responding toast. "-1" or "0" posts UPDATE_WORK_NUM with the song count and user id,
 * then gives the songs to the adapter. Other statuses, including null, are ignored.
 */
package com.altadex.wyxg.app.personal.view;

import android.widget.Toast;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.personal.common.UserEvent;
import com.altadex.wyxg.app.xieci.engine.entity.RecommondEntity;

import de.greenrobot.event.EventBus;

class MusicWorkResultRunnable implements Runnable {

    final MusicWorkCallback callback;
    final RecommondEntity entity;

    MusicWorkResultRunnable(MusicWorkCallback musicWorkCallback, RecommondEntity recommondEntity) {
        callback = musicWorkCallback;
        entity = recommondEntity;
    }

    @Override
    public void run() {
        if ("-2".equals(entity.getStatus())) {
            Toast.makeText(callback.fragment.hostActivity,
                    R.string.server_not_response, Toast.LENGTH_SHORT).show();
        } else if ("-1".equals(entity.getStatus())
                || "0".equals(entity.getStatus())) {
            // getSongs() must be non-null here, because its size is read before the adapter
            // update.
            EventBus.getDefault().post(new UserEvent("UPDATE_WORK_NUM",""+entity.getSongs().size(),callback.fragment.userId));
            callback.fragment.adapter.setSongs(entity.getSongs());
        }
    }
}
