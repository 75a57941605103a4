/*
 * Parses the user JSON and converts emoji shortcodes in the name. It sets the name and an avatar
 * image whose address comes from the phone field, then tags both views with the owner's songId. A
 * parse failure prints the trace and sets nothing.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.net.Uri;

import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.EmojiUtils;
import com.altadex.wyxg.utils.UrlUtils;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoOneRunnable implements Runnable {
    final UserInfoOneCallback owner;
    final String json;

    UserInfoOneRunnable(UserInfoOneCallback owner, String json) {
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
            // nameView is null-checked here and for the setTag call further down.
            if (owner.nameView != null)
                owner.nameView.setText(name);
            // Unlike nameView, avatarView has no null check, so the owner must be built with a
            // real avatar view.
            owner.avatarView.setImageURI(Uri.parse(UrlUtils.getUserPngUrl(data.optString("phone"))));
            owner.avatarView.setTag(R.id.play_add_current_id, owner.songId);
            if (owner.nameView != null)
                owner.nameView.setTag(R.id.play_add_current_id, owner.songId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
