/*
 * Handles the song-info reply for HomePagePlayActivity. fastjson maps the reply onto a
 * SongInfoEntity, and the owner, singer, lyricist and composer ids are copied into activity
 * fields. A SongInfoUpdater is then given to runOnUiThread to refresh the screen. A numeric
 * template id triggers loadTemplate, and loadUserName is asked for the owner's name.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.altadex.wyxg.app.xieci.engine.entity.SongInfoEntity;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

class SongInfoCallback extends StringCallback {
    final HomePagePlayActivity activity;

    SongInfoCallback(HomePagePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        loadSongInfo(response);
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.logDebug("get song info error");
    }

    public void loadSongInfo(String response) {
        LogUtils.logDebug("get song info:" + response);
        // Later lines dereference the parse result, so an empty result returns early.
        SongInfoEntity parsed = JSON.parseObject(response, SongInfoEntity.class);
        if (parsed == null) {
            return;
        }
        // The fields are filled before the updater is queued because SongInfoUpdater reads
        // activity.songInfo when it runs.
        this.activity.songInfo = parsed;
        this.activity.defaultUserId = this.activity.songInfo.getUser_id();
        this.activity.singerId = this.activity.songInfo.yanchang_id;
        this.activity.lyricistId = this.activity.songInfo.zuoci_id;
        this.activity.composerId = this.activity.songInfo.zuoqu_id;
        this.activity.runOnUiThread(new SongInfoUpdater(this));
        // Only an all-digit template id is parsed. For example, "12" loads template "12", "0"
        // loads nothing, and "" or "a1" leave templateId as it was.
        if (!TextUtils.isEmpty(this.activity.songInfo.template_id) && TextUtils.isDigitsOnly(this.activity.songInfo.template_id)) {
            this.activity.templateId = Integer.parseInt(this.activity.songInfo.template_id);
            if (this.activity.templateId != 0) {
                this.activity.loadTemplate(this.activity.templateId + "");
            }
        }
        this.activity.loadUserName("", this.activity.songInfo.getUser_id(), null);
    }
}
