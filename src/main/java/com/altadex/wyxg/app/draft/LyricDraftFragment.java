/*
 * Builds the draft box screen: a header whose left button asks for the drawer to toggle, and a tab
 * bar over a pager whose pages come from DraftPagerAdapter. Tabs are created from the adapter's
 * page titles in order, so tab i and page i stay matched, and the two are then wired to follow
 * each other.
 */
package com.altadex.wyxg.app.draft;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.common.model.ApiException;
import com.altadex.wyxg.lib.mvp.BaseFragment;

import de.greenrobot.event.EventBus;

/**
 * 草稿箱: tab 先词后曲 lists the lyric drafts (LyricFirstFragment), tab 先曲后词 the drafts written
 * to a tune (SongFirstFragment).
 */
public class LyricDraftFragment extends BaseFragment implements View.OnClickListener {
    TabLayout tlLyricDraft;
    ViewPager vpLyricDraft;

    public static LyricDraftFragment newInstance() {
        // The Bundle is empty, but setting it means getArguments is not null later.
        Bundle args = new Bundle();
        LyricDraftFragment fragment = new LyricDraftFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_lyric_draft, container, false);
        ((TextView) view.findViewById(R.id.drawer_title)).setText("草稿箱");
        view.findViewById(R.id.drawer_left_menu).setOnClickListener(this);
        tlLyricDraft = (TabLayout) view.findViewById(R.id.tl_lyric_draft);
        vpLyricDraft = (ViewPager) view.findViewById(R.id.vp_lyric_draft);

        DraftPagerAdapter adapter = new DraftPagerAdapter(this, getChildFragmentManager());
        vpLyricDraft.setAdapter(adapter);
        // One tab per adapter page, added in page order after the adapter is set, so tab position
        // i always names page i.
        for (int i = 0; i < adapter.getCount(); i++) {
            tlLyricDraft.addTab(tlLyricDraft.newTab().setText(adapter.getPageTitle(i)));
        }
        // Tabs move the pager; swiping the pager moves the tab indicator.
        tlLyricDraft.addOnTabSelectedListener(new DraftTabSelectedListener(this));
        vpLyricDraft.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlLyricDraft));
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.drawer_left_menu) {
            // The toggle request goes out on the default EventBus as an ApiException carrying the
            // type string; the fragment never touches the drawer itself.
            EventBus.getDefault().post(new ApiException("EVENT_TYPE_TOGGLE_DRAWER"));
        }
    }
}
