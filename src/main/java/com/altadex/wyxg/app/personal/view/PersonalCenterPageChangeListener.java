/*
 * ViewPager page listener that forwards each scroll position and fractional offset to the personal
 * center indicator's updateScroll, so the indicator tracks swipes.
 */
package com.altadex.wyxg.app.personal.view;

import android.support.v4.view.ViewPager;

class PersonalCenterPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final PersonalCenterFragment fragment;

    PersonalCenterPageChangeListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
        super.onPageScrolled(position, positionOffset, positionOffsetPx);
        fragment.indicator.updateScroll(position, positionOffset);
    }
}
