/*
 * Sets a focus row's follow button on the UI thread from the follow_id list built by
 * FocusListCallback. If the user is logged in and the list holds their saved id, the button gets
 * the had-focus icon and a true item_tag_focus tag; otherwise it gets the add-focus icon and a
 * false tag.
 */
package com.altadex.wyxg.app.personal.adapter;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.login.UserSession;

import java.util.ArrayList;

class ApplyFocusStateRunnable implements Runnable {
    final FocusListCallback outer;

    final ArrayList list;

    ApplyFocusStateRunnable(FocusListCallback outer, ArrayList list) {
        this.outer = outer;
        this.list = list;
    }

    @Override
    public void run() {
        // The list is raw, so contains matches by equals and the saved id must equal a collected
        // follow_id string. Without a login the add-focus state is applied, whatever the list
        // holds.
        if(UserSession.isLogined() && list.contains(UserSession.getSavedUserId())) {
            outer.focusHolder.followButton.setImageResource(R.drawable.person_center_had_focus);
            outer.focusHolder.followButton.setTag(R.id.item_tag_focus, true);
        }
        else {
            outer.focusHolder.followButton.setImageResource(R.drawable.person_center_add_focus);
            outer.focusHolder.followButton.setTag(R.id.item_tag_focus, false);
        }
    }
}
