/*
 * Grid span lookup for the liked list. It takes each position's span from the fragment adapter's
 * getFooterSpanSize.
 */
package com.altadex.wyxg.app.personal.view;

import android.support.v7.widget.GridLayoutManager;

class LikeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final PersonalLikeFragment fragment;

    LikeSpanSizeLookup(PersonalLikeFragment personalLikeFragment) {
        fragment = personalLikeFragment;
    }

    @Override
    public int getSpanSize(int position) {
        return fragment.adapter.getFooterSpanSize(position);
    }
}
