/*
 * Installs a SpanSizeProvider on a RecyclerView's grid layout after letting the given adapter
 * attach; other layout managers are left untouched.
 */
package com.altadex.wyxg.lib.rv;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

public class SpanLookupHelper {

    public static void attach(RecyclerView.Adapter adapter, RecyclerView recyclerView, SpanSizeProvider provider) {

        // Called first, so any lookup the adapter installs is the one wrapped below and the
        // provider can defer to it.
        adapter.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();

        if (lm instanceof GridLayoutManager) {

            final GridLayoutManager layoutManager = (GridLayoutManager) lm;

            GridLayoutManager.SpanSizeLookup originalSpanSizeLookup = layoutManager.getSpanSizeLookup();

            layoutManager.setSpanSizeLookup(new DelegatingSpanLookup(provider, layoutManager, originalSpanSizeLookup));

            layoutManager.setSpanCount(layoutManager.getSpanCount());

        }

    }

    public interface SpanSizeProvider {

        int getSpanSize(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup spanSizeLookup, int position);

    }

}
