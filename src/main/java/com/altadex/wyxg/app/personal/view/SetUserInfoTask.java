/*
 * Runnable that parses a user JSON object and fills the fragment's header. The name goes into the
 * user and title views, and an avatar image URI is built from the phone value.
 */
package com.altadex.wyxg.app.personal.view;

import android.net.Uri;

import com.altadex.wyxg.utils.EmojiUtils;
import com.altadex.wyxg.utils.UrlUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SetUserInfoTask implements Runnable {
    final GetUserCallback owner;
    final String json;

    SetUserInfoTask(GetUserCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String name = jsonObject.optString("name");
            // The field userAvatar receives the name with shortcodes replaced by EmojiUtils. That
            // converted text is what userNameView shows, while titleNameView below gets the raw
            // name.
            owner.fragment.userAvatar = EmojiUtils.replaceShortcodes(name);
            owner.fragment.userNameView.setText(owner.fragment.userAvatar);
            owner.fragment.titleNameView.setText(jsonObject.optString("name"));
            // The field userName receives the image URL built from the phone value. It is then
            // parsed into the URI that the header image loads.
            owner.fragment.userName = UrlUtils.getUserPngUrl(jsonObject.optString("phone"));
            owner.fragment.userHeaderView.setImageURI(Uri.parse(owner.fragment.userName));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
