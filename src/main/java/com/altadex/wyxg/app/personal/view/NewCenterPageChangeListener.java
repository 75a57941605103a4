/*
 * ViewPager page listener that keeps the personal center indicator in step with swipes. It passes
 * each page position and fractional offset to the indicator's updateScroll.
 */
package com.altadex.wyxg.app.personal.view;

import android.support.v4.view.ViewPager;

class NewCenterPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final PersonalCenterFragment fragment;

    NewCenterPageChangeListener(PersonalCenterFragment newPersonlCenterFragment) {
        fragment = newPersonlCenterFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
        super.onPageScrolled(position, positionOffset, positionOffsetPx);
        // The offset runs from 0 to 1 between a page and the next one.
        fragment.indicator.updateScroll(position, positionOffset);
    }
}
