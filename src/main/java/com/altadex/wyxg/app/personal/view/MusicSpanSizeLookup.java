/*
 * Grid span lookup for a MusicItemFragment's song list. It takes each position's span from the
 * adapter's getFooterSpanSize.
 */
package com.altadex.wyxg.app.personal.view;

import android.support.v7.widget.GridLayoutManager;

class MusicSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final MusicItemFragment fragment;

    MusicSpanSizeLookup(MusicItemFragment musicItemFragment) {
        fragment = musicItemFragment;
    }

    @Override
    public int getSpanSize(int position) {
        return fragment.adapter.getFooterSpanSize(position);
    }
}
