/*
 * Span rule for LoadMoreWrapper in a grid: the load-more row takes every span, and other positions
 * use the grid's earlier lookup, or one span when there is none.
 */
package com.altadex.wyxg.lib.rv;

import android.support.v7.widget.GridLayoutManager;

class LoadMoreSpanLookup implements com.altadex.wyxg.lib.rv.SpanLookupHelper.SpanSizeProvider {

    final LoadMoreWrapper wrapper;

    LoadMoreSpanLookup(LoadMoreWrapper loadMoreWrapper) {

        wrapper = loadMoreWrapper;

    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup spanSizeLookup, int position) {

        if (wrapper.isLoadMorePosition(position)) {

            // With a span count of 3 the footer returns 3 and fills its own row.
            return gridLayoutManager.getSpanCount();

        } else if (spanSizeLookup != null) {

            return spanSizeLookup.getSpanSize(position);

        } else {

            return 1;

        }

    }
}
