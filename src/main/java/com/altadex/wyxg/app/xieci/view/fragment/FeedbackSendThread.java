package com.altadex.wyxg.app.xieci.view.fragment;

import android.widget.Toast;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;

/**
 * Sends one feedback: the contact must be an e-mail address or an 11-digit phone number; the text
 * goes with the device description. Only one send runs at a time.
 */
class FeedbackSendThread extends Thread {
    final FeedBackFragment fragment;

    FeedbackSendThread(FeedBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!fragment.submitting.compareAndSet(false, true)) {
            return;
        }
        String content = fragment.feedbackContent.getText().toString();
        String contact = fragment.inputNumber.getText().toString().trim();
        if (!fragment.validationPattern.matcher(contact).matches()) {
            fragment.submitting.set(false);
            show(R.string.social_contact_invalid, false);
            return;
        }
        boolean sent = false;
        try {
            Request request = new Request.Builder()
                    .url("https://service.songapp.example/core/home/data/addFeedback")
                    .post(new FormEncodingBuilder()
                            .add("content", content)
                            .add("contact", contact)
                            .add("device", fragment.buildDeviceInfo())
                            .build())
                    .build();
            Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute();
            sent = response.isSuccessful() && new JSONObject(response.body().string()).optInt("status", -1) == 0;
        } catch (Exception e) {
            LogUtils.logWarn("send feedback failed: " + e.getMessage());
        }
        fragment.submitting.set(false);
        show(sent ? R.string.social_feedback_sent : R.string.server_not_response, sent);
    }

    /**
     * Back on the main thread: tells the user, and after a send clears the content.
     */
    private void show(final int message, final boolean sent) {
        fragment.handler.post(new Runnable() {
            @Override
            public void run() {
                if (fragment.context == null) {
                    return;
                }
                if (sent) {
                    fragment.feedbackContent.setText("");
                }
                Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
