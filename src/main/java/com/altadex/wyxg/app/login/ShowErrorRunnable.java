/*
 * Shows an SMSSDK failure as a toast on the UI thread. The error is cast to Throwable and its
 * message is parsed as JSON; the detail text is shown when it is not empty.
 */
package com.altadex.wyxg.app.login;

import android.text.TextUtils;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class ShowErrorRunnable implements Runnable {
    final SmsEventHandler handler;
    final Object error;

    ShowErrorRunnable(SmsEventHandler handler, Object error) {
        this.handler = handler;
        this.error = error;
    }

    @Override
    public void run() {
        // the SDK error message is JSON carrying a "detail" text
        String errorMsg = ((Throwable) error).getMessage();
        // A message that is not JSON is only printed, so no toast appears.
        try {
            JSONObject object = new JSONObject(errorMsg);
            String des = object.optString("detail");
            if (!TextUtils.isEmpty(des)) {
                Toast.makeText(handler.activity, des, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
