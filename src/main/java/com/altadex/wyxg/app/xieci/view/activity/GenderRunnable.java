/*
 * Run through runOnUiThread by GenderCallback, it parses the stored response as JSON and sets the
 * owner's gender icon from the gender field.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import com.altadex.wyxg.R;

import org.json.JSONException;
import org.json.JSONObject;

class GenderRunnable implements Runnable {
    final GenderCallback owner;
    final String json;

    GenderRunnable(GenderCallback o, String json) {
        this.owner = o;
        this.json = json;
    }

    @Override
    public void run() {
        JSONObject data;
        try {
            data = new JSONObject(json);
            if (owner.genderView != null) {
                String gender = data.optString("gender");
                // Only "0" and "1" change the icon; a missing gender reads as an empty string and,
                // like any other value, keeps the current image.
                if ("0".equals(gender))
                    owner.genderView.setImageResource(R.drawable.female_home_icon);
                else if ("1".equals(gender))
                    owner.genderView.setImageResource(R.drawable.male_home_icon);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
