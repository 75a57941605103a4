/*
 * Parses the user JSON, converts emoji shortcodes in the name field and sets the result on the
 * owner's name view when that view exists. A parse error prints the trace.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import com.altadex.wyxg.utils.EmojiUtils;

import org.json.JSONException;
import org.json.JSONObject;

class UserNameRunnable implements Runnable {
    final UserNameCallback owner;
    final String json;

    UserNameRunnable(UserNameCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        JSONObject data;
        try {
            data = new JSONObject(json);
            // A missing name is read as an empty string before shortcode conversion.
            String name = data.optString("name");
            name = EmojiUtils.replaceShortcodes(name);
            if (owner.nameView != null)
                owner.nameView.setText(name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
