/*
 * Applies a single user JSON response to three sets of views at once. Each non-null name view gets
 * the emoji-converted name, each avatar view gets the image address built from the phone field,
 * and every filled view is tagged with the owner's songId. Parsing comes first, so a parse error
 * prints the trace and changes no view.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.net.Uri;

import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.EmojiUtils;
import com.altadex.wyxg.utils.UrlUtils;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoThreeRunnable implements Runnable {
    final UserInfoThreeCallback owner;
    final String json;

    UserInfoThreeRunnable(UserInfoThreeCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        JSONObject data;
        try {
            data = new JSONObject(json);
            String name = data.optString("name");
            // Shortcodes are converted once, and the result is reused for all three name views.
            name = EmojiUtils.replaceShortcodes(name);
            // The name views are null-checked for setText and for the setTag calls below.
            if (owner.nameView != null)
                owner.nameView.setText(name);
            if (owner.secondNameView != null)
                owner.secondNameView.setText(name);
            if (owner.thirdNameView != null)
                owner.thirdNameView.setText(name);
            // The avatar address is rebuilt from the same phone value for each of the three views;
            // a missing phone becomes an empty string before getUserPngUrl.
            owner.avatarView.setImageURI(Uri.parse(UrlUtils.getUserPngUrl(data.optString("phone"))));
            owner.secondAvatarView.setImageURI(Uri.parse(UrlUtils.getUserPngUrl(data.optString("phone"))));
            owner.thirdAvatarView.setImageURI(Uri.parse(UrlUtils.getUserPngUrl(data.optString("phone"))));
            owner.avatarView.setTag(R.id.play_add_current_id, owner.songId);
            owner.secondAvatarView.setTag(R.id.play_add_current_id, owner.songId);
            owner.thirdAvatarView.setTag(R.id.play_add_current_id, owner.songId);
            if (owner.nameView != null)
                owner.nameView.setTag(R.id.play_add_current_id, owner.songId);
            if (owner.secondNameView != null)
                owner.secondNameView.setTag(R.id.play_add_current_id, owner.songId);
            if (owner.thirdNameView != null)
                owner.thirdNameView.setTag(R.id.play_add_current_id, owner.songId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
