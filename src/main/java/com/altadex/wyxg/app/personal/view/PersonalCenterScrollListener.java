/*
 * Indicator scroll listener that passes each tab view and its alpha to the fragment's
 * updateIndicatorColor.
 */
package com.altadex.wyxg.app.personal.view;

import android.view.View;

class PersonalCenterScrollListener implements PersonalCenterIndicator.ScrollListener {

    final PersonalCenterFragment fragment;

    PersonalCenterScrollListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabScrolled(View child, float alpha) {
        fragment.updateIndicatorColor(child, alpha);
    }
}
