/*
 * Handles the reply to a music request from the play screen. A successful body is parsed as JSON:
 * a non-empty "url" is handed to MusicUrlReadyTask on the fragment's handler, while a missing or
 * empty one, like a network error, shows a toast, dismisses progress and backs out of the
 * activity.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import android.text.TextUtils;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.common.model.ApiException;
import com.altadex.wyxg.app.xieci.common.utils.MusicSession;
import com.altadex.wyxg.utils.LogUtils;
import com.altadex.wyxg.utils.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

class MusicUrlCallback extends StringCallback {

    final PlayFragment fragment;

    MusicUrlCallback(PlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        // Parsing is kept in a public method so it can also be called directly with a body string.
        parseResponse(response);
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtils.showToast(fragment.activity.getString(R.string.no_network_tips));
        EventBus.getDefault().post(new ApiException("EVENT_TYPE_DISMISS_PROGRESS"));
        fragment.activity.onBackPressed();
    }

    public void parseResponse(String response) {
        LogUtils.logDebug("get music callback:" + response);
        // Posted before parsing, so the progress indicator is dismissed even when the body is not
        // valid JSON.
        EventBus.getDefault().post(new ApiException("EVENT_TYPE_DISMISS_PROGRESS"));
        try {
            JSONObject jsonObject = new JSONObject(response);
            // optString returns an empty string when the key is absent, which falls into the else
            // branch.
            String musicUrl = jsonObject.optString("url");
            if (!TextUtils.isEmpty(musicUrl)) {
                // Playback starts through the fragment's handler rather than in this callback.
                fragment.handler.post(new MusicUrlReadyTask(this, musicUrl));
            } else {
                ToastUtils.showToast(fragment.activity.getString(R.string.server_not_response));
                EventBus.getDefault().post(new ApiException("EVENT_TYPE_DISMISS_PROGRESS"));
                fragment.activity.onBackPressed();
            }
            // Runs in both branches, so the "fenxiang" value is stored even after backing out.
            MusicSession.getInstance().content = jsonObject.optString("fenxiang");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
