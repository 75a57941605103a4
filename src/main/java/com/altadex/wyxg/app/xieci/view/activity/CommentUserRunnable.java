/*
 * Parses the response JSON and fills the owner's views: the gender icon, the name line and an
 * avatar image whose address is built from the phone field. A parse error only prints the stack
 * trace.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.net.Uri;
import android.text.TextUtils;

import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.UrlUtils;

import org.json.JSONException;
import org.json.JSONObject;

class CommentUserRunnable implements Runnable {
    final CommentUserCallback owner;
    final String json;

    CommentUserRunnable(CommentUserCallback o, String json) {
        this.owner = o;
        this.json = json;
    }

    @Override
    public void run() {
        JSONObject data;
        try {
            data = new JSONObject(json);
            String name = data.optString("name");
            if (owner.genderView != null) {
                String gender = data.optString("gender");
                // Only "0" or "1" changes the icon; any other or missing value keeps the current
                // image.
                if ("0".equals(gender))
                    owner.genderView.setImageResource(R.drawable.female_home_icon);
                else if ("1".equals(gender))
                    owner.genderView.setImageResource(R.drawable.male_home_icon);
            }
            // A missing name is read as an empty string; with songId "42" the line is the name,
            // the reply label, then "42".
            owner.nameView.setText(TextUtils.isEmpty(owner.songId) ? name : name + " 回复:" + owner.songId);
            owner.avatarView.setImageURI(Uri.parse(UrlUtils.getUserPngUrl(data.optString("phone"))));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
