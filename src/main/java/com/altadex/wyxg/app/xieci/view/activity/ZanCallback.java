/*
 * Handles the reply to liking a comment. When the JSON "status" is "0", the number in the count
 * view goes up by one and the icon switches to the liked drawable. Any other status leaves both
 * unchanged, and errors or malformed JSON change nothing on screen.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.R;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ZanCallback extends StringCallback {
    // Result of liking a comment
    final String countText;
    final TextView countView;
    final ImageView zanIcon;
    final HomePagePlayActivity activity;

    ZanCallback(HomePagePlayActivity activity, TextView countView, String countText, ImageView zanIcon) {
        this.activity = activity;
        this.countView = countView;
        this.countText = countText;
        this.zanIcon = zanIcon;
    }

    @Override
    public void onResponse(String response) {
        handleZanResult(response);
    }

    public void handleZanResult(String responseText) {
        try {
            JSONObject jsonObject = new JSONObject(responseText);
            // getString throws JSONException when the key is missing, which lands in the catch. A
            // numeric 0 is also returned as the text "0", so it matches the case below.
            String status = jsonObject.getString("status");
            switch (status) {
                case "0":
                    // The count is taken from the view's current text, so "7" becomes "8". The
                    // text must parse as an int.
                    countView.setText(String.valueOf(Integer.parseInt(countView.getText().toString()) + 1));
                    zanIcon.setImageResource(R.drawable.comment_zan);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Request request, Exception e) {

    }
}
