/*
 * Runnable that builds a personal center fragment for the saved user id, stores it on
 * HomeActivity, and shows it in the activity's content container.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.app.personal.view.PersonalCenterFragment;

class HomeShowPersonalCenterTask implements Runnable {
    final HomeActivity activity;

    HomeShowPersonalCenterTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Each run creates a new fragment and replaces whatever the field held before.
        activity.personalCenterFragment = PersonalCenterFragment.newInstance(UserSession.getSavedUserId(), true);
        // The instance shown here is the one just stored, so the field and the displayed fragment
        // match.
        activity.showFragment(activity.personalCenterFragment, R.id.content_container);
    }
}
