/*
 * Adds a 5 dp gap below every item in the draft lists, the last item included. The super call
 * zeroes the offsets first.
 */
package com.altadex.wyxg.app.draft;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.altadex.wyxg.utils.DensityUtils;

/**
 * Item之间间隔
 */
public class DraftItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = DensityUtils.dpToPx(5);
    }
}
