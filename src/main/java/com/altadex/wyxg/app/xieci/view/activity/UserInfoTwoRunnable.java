/*
 * Parses a user JSON response and mirrors it into two views of each kind. The emoji-converted name
 * goes into each non-null name view, and an avatar image addressed from the phone field goes into
 * both avatar views. All filled views are then tagged with the owner's songId. A parse failure
 * leaves every view unchanged.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.net.Uri;

import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.EmojiUtils;
import com.altadex.wyxg.utils.UrlUtils;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoTwoRunnable implements Runnable {
    final UserInfoTwoCallback owner;
    final String json;

    UserInfoTwoRunnable(UserInfoTwoCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        JSONObject data;
        try {
            data = new JSONObject(json);
            String name = data.optString("name");
            name = EmojiUtils.replaceShortcodes(name);
            // The name views are null-checked for setText and for the setTag calls below.
            if (owner.nameView != null)
                owner.nameView.setText(name);
            if (owner.secondNameView != null)
                owner.secondNameView.setText(name);
            // Both avatars use the same phone-derived address; a missing phone is read as an empty
            // string first.
            owner.avatarView.setImageURI(Uri.parse(UrlUtils.getUserPngUrl(data.optString("phone"))));
            owner.secondAvatarView.setImageURI(Uri.parse(UrlUtils.getUserPngUrl(data.optString("phone"))));
            // Both avatar views must be non-null here, as they are used without checks.
            owner.avatarView.setTag(R.id.play_add_current_id, owner.songId);
            owner.secondAvatarView.setTag(R.id.play_add_current_id, owner.songId);
            if (owner.nameView != null)
                owner.nameView.setTag(R.id.play_add_current_id, owner.songId);
            if (owner.secondNameView != null)
                owner.secondNameView.setTag(R.id.play_add_current_id, owner.songId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
