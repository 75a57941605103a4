/*
 * Receives a user lookup response and hands it to GenderRunnable through the activity's
 * runOnUiThread, so only the gender icon is updated, on the UI thread. Failures are just logged.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.widget.ImageView;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

class GenderCallback extends StringCallback {
    final HomePagePlayActivity activity;
    /**
     * May be null; GenderRunnable then parses the response but sets nothing.
     */
    final ImageView genderView;

    GenderCallback(final HomePagePlayActivity activity,
                   final ImageView genderView) {
        this.activity = activity;
        this.genderView = genderView;
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.logDebug("get user by id error");
    }

    @Override
    public void onResponse(String response) {
        showGenderResponse(response);
    }


    public void showGenderResponse(String response) {
        activity.runOnUiThread(new GenderRunnable(this, response));
    }

}
