/*
 * Handles a song lookup for the comment screen: it logs the raw reply, reads its code field and
 * opens the play page for that code. Request errors are only logged.
 */
package com.altadex.wyxg.app.message;

import android.text.TextUtils;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.app.jump.PageJumper;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class MsgComSongCallback extends StringCallback {
    final MsgComActivity activity ;

    MsgComSongCallback(MsgComActivity activity) {
        this.activity = activity ;
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.logInfo("get songInfo error");
    }

    @Override
    public void onResponse(String response) { parseSongCode((String)response); }

    /**
     * A reply with no code or an empty code opens nothing; text that is not valid JSON has its
     * stack trace printed, and nothing else happens.
     */
    public void parseSongCode(String response) {
        LogUtils.logInfo("get songInfo :" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.optString("code");
            if (!TextUtils.isEmpty(code)) {
                PageJumper.openPlayPageByCode(activity.activity, code);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
