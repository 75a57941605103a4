/*
 * Handles the share request's JSON reply. "url" goes into songId and "fenxiang" into singerId,
 * which ZyPlayShareRunnable later uses as mp3Url and pageUrl. Playback of songId starts only when
 * both are non-empty.
 */
package com.altadex.wyxg.app.zy;

import android.text.TextUtils;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.MusicPlayer;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ZyPlayShareCallback extends StringCallback {
    final ZyPlayActivity activity;

    ZyPlayShareCallback(ZyPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onResponse(String response) {
        parseShareInfo(response);
    }

    public void parseShareInfo(String s){
        JSONObject reJsonObject = null;
        try {
            reJsonObject = new JSONObject(s);
            // optString yields an empty string for a missing key, so an absent field fails the
            // emptiness check below. Unparsable JSON leaves both fields unchanged.
            activity.songId = reJsonObject.optString("url");
            activity.singerId = reJsonObject.optString("fenxiang");
            if(!TextUtils.isEmpty(activity.songId) && !TextUtils.isEmpty(activity.singerId)) {
                MusicPlayer.getInstance().playUrl(activity.songId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
