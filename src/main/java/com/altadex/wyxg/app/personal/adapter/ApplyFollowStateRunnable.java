/*
 * Sets a follow row's button on the UI thread from the follow_id list built by FollowListCallback.
 * If the user is logged in and the list holds their saved id, the button shows the had-focus icon
 * and a true item_tag_focus tag; otherwise it shows the add-focus icon and a false tag.
 */
package com.altadex.wyxg.app.personal.adapter;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.login.UserSession;

import java.util.ArrayList;

class ApplyFollowStateRunnable implements Runnable {
    final FollowListCallback outer;

    final ArrayList list;

    ApplyFollowStateRunnable(FollowListCallback outer, ArrayList list) {
        this.outer = outer;
        this.list = list;
    }

    @Override
    public void run() {
        // The list is raw, so contains matches by equals and the saved id must equal a collected
        // follow_id string. Without a login the add-focus state is applied, whatever the list
        // holds.
        if(UserSession.isLogined() && list.contains(UserSession.getSavedUserId())) {
            outer.followHolder.followButton.setImageResource(R.drawable.person_center_had_focus);
            outer.followHolder.followButton.setTag(R.id.item_tag_focus, true);
        }
        else {
            outer.followHolder.followButton.setImageResource(R.drawable.person_center_add_focus);
            outer.followHolder.followButton.setTag(R.id.item_tag_focus, false);
        }
    }
}
