/*
 * Gives every list item a 10 dp margin on all four sides, converted to pixels on each call, so
 * neighbouring items sit 20 dp apart.
 */
package com.altadex.wyxg.app.zy;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.altadex.wyxg.utils.DensityUtils;

public class ZyListDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = DensityUtils.dpToPx(10);
        outRect.bottom = DensityUtils.dpToPx(10);
        outRect.left = DensityUtils.dpToPx(10);
        outRect.right = DensityUtils.dpToPx(10);
    }
}
