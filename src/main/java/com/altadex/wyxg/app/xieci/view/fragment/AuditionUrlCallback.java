/*
 * Handles the server reply that supplies an audition audio URL. A body goes to parseMusicResponse,
 * which dismisses the progress indicator through an EventBus event. It then stores the URL's base
 * file name on the fragment and posts a PlayAuditionUrlRunnable to the fragment's handler to start
 * playback. A request error shows a no-network toast, dismisses the progress and finishes the host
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
import com.altadex.wyxg.utils.UrlUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

class AuditionUrlCallback extends StringCallback {

        final AuditionFragment fragment;

        AuditionUrlCallback(AuditionFragment fragment) {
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
            // Finishing after the toast means any request failure closes the hosting screen.
            fragment.activity.finish();
        }

        public void parseMusicResponse(String result) {
            LogUtils.logDebug("get music callback:" + result);
            // Posted before parsing, so the progress is dismissed even when the body is not valid
            // JSON.
            EventBus.getDefault().post(new ApiException("EVENT_TYPE_DISMISS_PROGRESS"));
            try {
                JSONObject jo = new JSONObject(result);
                final String url = jo.optString("url");
                if (!TextUtils.isEmpty(url)) {
                    fragment.fileName = UrlUtils.getFileBaseName(url);
                    fragment.handler.post(new PlayAuditionUrlRunnable(this, url));
                } else {
                    ToastUtils.showToast(fragment.activity.getString(R.string.server_not_response));
                    EventBus.getDefault().post(new ApiException("EVENT_TYPE_DISMISS_PROGRESS"));
                }
                // Runs on both branches; optString gives an empty string for a missing key, which
                // replaces any earlier share text.
                MusicSession.getInstance().content = jo.optString("fenxiang");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
