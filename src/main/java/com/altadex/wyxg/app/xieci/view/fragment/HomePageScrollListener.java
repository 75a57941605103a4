package com.altadex.wyxg.app.xieci.view.fragment;

import android.support.v4.view.ViewPager;

/**
 * Keeps the tab titles on the page that the pager shows.
 */
class HomePageScrollListener implements ViewPager.OnPageChangeListener {
    final HomePageCotainerFragment fragment;

    HomePageScrollListener(HomePageCotainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        fragment.indicator.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
