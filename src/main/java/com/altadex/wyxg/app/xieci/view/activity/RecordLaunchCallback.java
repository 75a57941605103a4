/*
 * Handles the server reply before recording. When the JSON carries a non-empty "name", a SongParam
 * is filled from the activity's lyric text and title plus URLs built from that name. The lyricist
 * and composer ids are then written to preferences and RecordActivity2 is started. The loading
 * dialog is closed after success, after an empty name, after bad JSON and on a network error.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.app.record.RecordActivity2;
import com.altadex.wyxg.app.xieci.view.view.LoadingDialog;
import com.altadex.wyxg.utils.PreferenceUtils;
import com.altadex.wyxg.utils.UrlUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class RecordLaunchCallback extends StringCallback {
    // Opens the record page for the song name returned by the server
    final HomePagePlayActivity activity;
    final LoadingDialog dialog;

    RecordLaunchCallback(HomePagePlayActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        handleRecordResult(response);
    }

    public void handleRecordResult(String responseText) {
        try {
            JSONObject jsonObject = new JSONObject(responseText);
            // optString returns an empty string for a missing key, so a reply without "name" opens
            // no record page.
            String songId = jsonObject.optString("name");
            if (!TextUtils.isEmpty(songId)) {
                RecordActivity2.SongParam param = new RecordActivity2.SongParam();
                param.lyric = activity.shareText;
                param.title = activity.songTitle;
                param.shareTitle = UrlUtils.getPlayPageUrl(songId);
                param.coverUrl = UrlUtils.getMp3Url(songId);
                param.songId = songId;
                Intent intent = new Intent(activity.activity,
                        RecordActivity2.class);
                // An id of "0" in songInfo is replaced by the activity's default user id. For
                // example, zuoqu_id "0" sets composerId to defaultUserId before it is stored. Any
                // other value leaves the existing field as it was.
                if (TextUtils.equals("0", activity.songInfo.zuoqu_id)) {
                    activity.composerId = activity.defaultUserId;
                }
                if (TextUtils.equals("0", activity.songInfo.zuoci_id)) {
                    activity.lyricistId = activity.defaultUserId;
                }
                // Both ids are saved before startActivity, so they are already in preferences when
                // the record page starts.
                PreferenceUtils.putString2(activity.activity, "zuoci_id",
                        activity.lyricistId);
                PreferenceUtils.putString2(activity.activity, "zuoqu_id",
                        activity.composerId);
                intent.putExtra("PARAM_INFO", param);
                activity.activity.startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This sits outside the try, so bad JSON still closes the dialog.
        dialog.dismiss();
    }

    @Override
    public void onError(
            Request request,
            Exception e) {
        e.printStackTrace();
        dialog.dismiss();
    }
}
