/*
 * Handles the server reply to a share request for an audition. A body is parsed for "url" and
 * "fenxiang"; when both are present the share text is stored in MusicSession, the file base name
 * is recorded, and a PlayShareUrlRunnable is posted to the fragment's handler. Errors and
 * incomplete replies dismiss the progress through an EventBus event.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import android.text.TextUtils;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.common.model.ApiException;
import com.altadex.wyxg.app.xieci.common.utils.MusicSession;
import com.altadex.wyxg.utils.ToastUtils;
import com.altadex.wyxg.utils.UrlUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

class ShareUrlCallback extends StringCallback {

        final AuditionFragment fragment;

        ShareUrlCallback(AuditionFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResponse(String result) {
            String response = (String) result;
            parseShareResponse(response);
        }

        @Override
        public void onError(Request request, Exception e) {
            // Unlike the audition callbacks, a request error here only dismisses the progress; no
            // toast is shown and the activity stays open.
            EventBus.getDefault().post(new ApiException("EVENT_TYPE_DISMISS_PROGRESS"));
        }

        public void parseShareResponse(String result) {
            try {
                JSONObject jo = new JSONObject(result);
                final String url = jo.optString("url");
                final String fenxiang = jo.optString("fenxiang");
                // Both url and share text must be non-empty. Otherwise neither is stored, a toast
                // is shown and the progress is dismissed.
                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(fenxiang)){
                    MusicSession.getInstance().content = fenxiang;
                    fragment.fileName = UrlUtils.getFileBaseName(url);
                    // The success path posts no dismiss event itself.
                    fragment.handler.post(new PlayShareUrlRunnable(this, url));
                }else {
                    // This path also dismisses the progress dialog.
                    EventBus.getDefault().post(new ApiException("EVENT_TYPE_DISMISS_PROGRESS"));
                    ToastUtils.showToast(fragment.activity.getString(R.string.server_not_response));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
