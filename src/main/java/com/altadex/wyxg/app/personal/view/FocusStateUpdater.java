/*
 * Runnable that sets the fragment's focus button to the focused or unfocused state, depending on
 * whether the logged-in user's saved id appears in the given id list.
 */
package com.altadex.wyxg.app.personal.view;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.login.UserSession;

import java.util.ArrayList;

class FocusStateUpdater implements Runnable {
    final OthersFocusCallback owner;
    final ArrayList focusedIds;

    FocusStateUpdater(OthersFocusCallback owner, ArrayList focusedIds) {
        this.owner = owner;
        this.focusedIds = focusedIds;
    }

    @Override
    public void run() {
        // A logged-out user always gets the unfocused state. contains compares with equals, so ids
        // in the list must have the same type that getSavedUserId returns.
        if (UserSession.isLogined() && focusedIds.contains(UserSession.getSavedUserId())) {
            owner.fragment.focusButton.setText(R.string.focused);
            // The Boolean tag under item_tag_focus is kept in step with the button text in both
            // branches.
            owner.fragment.focusButton.setTag(R.id.item_tag_focus, true);
        } else {
            owner.fragment.focusButton.setText(R.string.unfocus);
            owner.fragment.focusButton.setTag(R.id.item_tag_focus, false);
        }
    }
}
