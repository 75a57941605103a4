/*
 * Shows the SMS service error on the UI thread: the Throwable's message is parsed as JSON and a
 * non-empty detail field is toasted.
 */
package com.altadex.wyxg.app.login;

import android.text.TextUtils;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class SmsErrorToastRunnable implements Runnable {
    final SmsEventHandler2 handler;
    final Object error;

    SmsErrorToastRunnable(SmsEventHandler2 handler, Object error) {
        this.handler = handler;
        this.error = error;
    }

    @Override
    public void run() {
        Throwable throwable = (Throwable) error;

        JSONObject object;
        try {
            String msg = throwable.getMessage();
            // A message that is not JSON only prints a stack trace, and an empty detail shows
            // nothing either.
            object = new JSONObject(msg);
            String des = object.optString("detail");
            if (!TextUtils.isEmpty(des)) {
                Toast.makeText(handler.activity.activity, des, Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
