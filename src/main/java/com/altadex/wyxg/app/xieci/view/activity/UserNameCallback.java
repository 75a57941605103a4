/*
 * Receives a user lookup response, logs it and hands it through the activity's runOnUiThread to
 * UserNameRunnable, which sets only the name text on the UI thread. Errors are only logged.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

class UserNameCallback extends StringCallback {

    final HomePagePlayActivity activity;
    /**
     * May be null; the runnable then parses the response but sets nothing.
     */
    final TextView nameView;

    UserNameCallback(final HomePagePlayActivity homePagePlayActivity,
                     final TextView nameView) {
        this.activity = homePagePlayActivity;
        this.nameView = nameView;
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.logDebug("get user by id error");
    }

    @Override
    public void onResponse(String response) {
        showUserName(response);
    }


    public void showUserName(String response) {
        LogUtils.logDebug("get user by id:" + response);
        activity.runOnUiThread(new UserNameRunnable(this, response));
    }

}
