/*
 * Sets the spacing around RecyclerView items by asking the adapter for each position's row type.
 * Rows of type 0 get no offset. Types 1 and 2 get the edge margin on one side and half the gutter
 * on the other, chosen by whether the item starts in the first span, plus a bottom margin, so two
 * neighbouring cells add up to one full gutter. Adapters that are not a MyRecyclerViewAdapter, and
 * any other row type, leave the Rect as it was passed in.
 */
package com.altadex.wyxg.app.xieci.common.utils;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class MarginDecoration extends RecyclerView.ItemDecoration {
        private int spacing;
        private int gutter;
        private int edgeMargin;
        private int bottomMargin;

        public MarginDecoration(int spacing, int gutter, int edgeMargin, int bottomMargin) {
            this.spacing = spacing;
            this.gutter = gutter;
            this.edgeMargin = edgeMargin;
            this.bottomMargin = bottomMargin;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildPosition(view);
            if (parent.getAdapter() instanceof MyRecyclerViewAdapter) {
                int active = ((MyRecyclerViewAdapter) parent.getAdapter()).getRowType(position);
                if (active == 0) {
                    outRect.set(0, 0, 0, 0);
                } else if (active == 1 || active == 2) {
                    // edge margin on left and right, and gutter in middle
                    int spanIndex;
                    int spanCount = getSpanCount2(parent);
                    parent.getAdapter().getItemCount();
                    if(parent.getLayoutManager() instanceof GridLayoutManager) {
                        // The span lookup gives the column the item starts in; for any other
                        // layout manager, staggered grids included, the item is treated as the
                        // first column.
                        spanIndex = ((GridLayoutManager)parent.getLayoutManager()).getSpanSizeLookup().getSpanIndex(position, spanCount);
                    } else {
                        spanIndex = 0;
                    }

                    // With edgeMargin 16 and gutter 10, the first column gets left 16 and right 5,
                    // and any later column gets left 5 and right 16, which leaves 10 between two
                    // cells.
                    if (spanIndex == 0) {
                        outRect.left = edgeMargin;
                        outRect.right = gutter / 2;
                    } else {
                        outRect.left = gutter / 2;
                        outRect.right = edgeMargin;
                    }
                    outRect.top = 0;
                    outRect.bottom = bottomMargin;
                }
            }
        }

        private int getSpanCount2(RecyclerView parent) {
            // Stays -1 when the layout manager is neither grid type; the count is only handed to
            // the span lookup.
            int spanCount = -1;
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

            if (layoutManager instanceof GridLayoutManager) {

                spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                spanCount = ((StaggeredGridLayoutManager) layoutManager)
                        .getSpanCount();
            }

            return spanCount;
        }
    }
