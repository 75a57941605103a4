/*
 * Handles the song-comments response for HomePagePlayActivity. The body is parsed as JSON and its
 * "comments" array is taken out. A CommentsUiRunnable then hands that array to
 * activity.showComments on the UI thread. Network failures are only logged.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CommentsCallback extends StringCallback {
    // Loads the song comments and shows them on the UI thread
    final HomePagePlayActivity activity;

    CommentsCallback(HomePagePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        handleCommentsResponse(response);
    }

    public void handleCommentsResponse(String responseText) {
        LogUtils.logDebug("get song comment:"
                + responseText);
        try {
            JSONObject jsonObject = new JSONObject(responseText);
            // optJSONArray yields null when the key is missing or is not an array, and that null
            // is still passed on to showComments.
            final JSONArray comments = jsonObject
                    .optJSONArray("comments");
            activity.runOnUiThread(new CommentsUiRunnable(this,comments));
        } catch (JSONException e) {
            // Malformed JSON stops before any UI update, so the shown comments stay as they were.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(
            Request request,
            Exception e) {
        LogUtils.logDebug("get song comment error");
    }
}
