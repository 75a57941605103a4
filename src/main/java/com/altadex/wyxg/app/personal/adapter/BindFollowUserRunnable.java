/*
 * Parses one user's JSON on the UI thread and fills a follow row: name, avatar, gender icon and
 * signature, then name, avatar and follow-button click handlers keyed to the user's id. If the
 * JSON does not parse, the exception is only printed and the row's views keep their previous
 * content.
 */
package com.altadex.wyxg.app.personal.adapter;

import android.net.Uri;
import android.text.TextUtils;

import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.UrlUtils;

import org.json.JSONException;
import org.json.JSONObject;

class BindFollowUserRunnable implements Runnable {
    final FollowUserInfoCallback outer;

    final String json;

    BindFollowUserRunnable(FollowUserInfoCallback outer, String json) {
        this.outer = outer;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject user = new JSONObject(json);
            outer.followHolder.nameView.setText(user.optString("name"));
            // The avatar URL is built from the phone field, not from the id.
            outer.followHolder.avatar.setImageURI(Uri.parse(UrlUtils.getUserPngUrl(user.optString("phone"))));
            String gender = user.optString("gender");
            // Only gender "1" gets the male icon; any other value, including a missing one, gets
            // the female icon.
            outer.followHolder.genderIcon.setImageResource(TextUtils.equals(gender, "1") ? R.drawable.male_home_icon : R.drawable.female_home_icon);
            String signature = user.optString("signature");
            // An empty or missing signature shows a fixed placeholder text instead.
            outer.followHolder.contentView.setText(TextUtils.isEmpty(signature) ? "这个家伙很懒，什么也没留下" : signature);
            final String userId = user.optString("id");
            outer.followHolder.nameView.setOnClickListener(new FollowNameClickListener(this, userId));
            outer.followHolder.avatar.setOnClickListener(new FollowAvatarClickListener(this, userId));
            // The follow button of every row shares one adapter listener, so the next line stores
            // this row's user id on the button itself under item_tag_current_id.
            outer.followHolder.followButton.setOnClickListener(outer.adapter);
            outer.followHolder.followButton.setTag(R.id.item_tag_current_id, userId);
        }
        catch(JSONException ex) {
            ex.printStackTrace();
        }
    }
}
