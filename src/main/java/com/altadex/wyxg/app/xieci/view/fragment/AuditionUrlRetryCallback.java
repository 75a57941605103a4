/*
 * Handles a repeated request for the audition audio URL. Its flow mirrors the first request:
 * dismiss progress via EventBus, parse the JSON, store the file base name and post a playback
 * runnable to the fragment's handler. It differs in two ways. It posts
 * PlayAuditionUrlFallbackRunnable, which leaves stateFlag untouched. An empty URL also finishes
 * the host activity, as a request error does.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import android.text.TextUtils;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.common.model.ApiException;
import com.altadex.wyxg.app.xieci.common.utils.MusicSession;
import com.altadex.wyxg.utils.LogUtils;
import com.altadex.wyxg.utils.ToastUtils;
import com.altadex.wyxg.utils.UrlUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

class AuditionUrlRetryCallback extends StringCallback {

        final AuditionFragment fragment;

        AuditionUrlRetryCallback(AuditionFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResponse(String result) {
            String response = (String) result;
            parseMusicResponse(response);
        }

        @Override
        public void onError(Request request, Exception e) {
            ToastUtils.showToast(fragment.activity.getString(R.string.no_network_tips));
            EventBus.getDefault().post(new ApiException("EVENT_TYPE_DISMISS_PROGRESS"));
            fragment.activity.finish();
        }

        public void parseMusicResponse(String result) {
            LogUtils.logDebug("get music callback:" + result);
            // Dismissal comes before the try block, so malformed JSON still clears the progress;
            // the exception is only printed.
            EventBus.getDefault().post(new ApiException("EVENT_TYPE_DISMISS_PROGRESS"));
            try {
                JSONObject jo = new JSONObject(result);
                final String url = jo.optString("url");
                if (!TextUtils.isEmpty(url)) {
                    fragment.fileName = UrlUtils.getFileBaseName(url);
                    fragment.handler.post(new PlayAuditionUrlFallbackRunnable(this, url));
                } else {
                    ToastUtils.showToast(fragment.activity.getString(R.string.server_not_response));
                    EventBus.getDefault().post(new ApiException("EVENT_TYPE_DISMISS_PROGRESS"));
                    // With no URL there is nothing to play, so the screen is closed just as in
                    // onError.
                    fragment.activity.finish();
                }
                // Runs on both branches; a missing "fenxiang" key stores an empty string.
                MusicSession.getInstance().content = jo.optString("fenxiang");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
