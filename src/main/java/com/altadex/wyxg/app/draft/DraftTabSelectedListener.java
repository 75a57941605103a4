/*
 * Keeps the fragment's ViewPager in step with its TabLayout. Selecting the first or second tab
 * switches the pager to page 0 or 1, and other tabs are ignored. Unselecting or reselecting a tab
 * does nothing.
 */
package com.altadex.wyxg.app.draft;

import android.support.design.widget.TabLayout;

class DraftTabSelectedListener implements TabLayout.OnTabSelectedListener {

    final LyricDraftFragment fragment;

    DraftTabSelectedListener(LyricDraftFragment lyricDraftFragment) {
        this.fragment = lyricDraftFragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab == fragment.tlLyricDraft.getTabAt(0)) {
            fragment.vpLyricDraft.setCurrentItem(0);
        } else if (tab == fragment.tlLyricDraft.getTabAt(1)) {
            fragment.vpLyricDraft.setCurrentItem(1);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
