/*
 * Supplies the draft tabs to a ViewPager. Page 0 is a new LyricFirstFragment and every other
 * position is a new SongFirstFragment. The titles array sets both the page count (two) and each
 * tab's label.
 */
package com.altadex.wyxg.app.draft;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class DraftPagerAdapter extends FragmentPagerAdapter {
    private String[] titles = {"先词后曲", "先曲后词"};
    final LyricDraftFragment fragment;

    DraftPagerAdapter(LyricDraftFragment lyricDraftFragment, FragmentManager fm) {
        super(fm);
        this.fragment = lyricDraftFragment;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? LyricFirstFragment.newInstance() : SongFirstFragment.newInstance();
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
