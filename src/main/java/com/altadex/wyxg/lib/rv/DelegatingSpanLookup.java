/*
 * Grid span lookup that hands every position to a SpanSizeProvider, together with the grid manager
 * and the lookup it replaced. This lets the provider widen some rows and fall back to the earlier
 * lookup for the rest.
 */
package com.altadex.wyxg.lib.rv;

import android.support.v7.widget.GridLayoutManager;

final class DelegatingSpanLookup extends GridLayoutManager.SpanSizeLookup {

    final SpanLookupHelper.SpanSizeProvider listener;
    final GridLayoutManager manager;
    final GridLayoutManager.SpanSizeLookup delegate;

    DelegatingSpanLookup(SpanLookupHelper.SpanSizeProvider listener, GridLayoutManager manager, GridLayoutManager.SpanSizeLookup delegate) {

        this.listener = listener;
        this.manager = manager;
        this.delegate = delegate;

    }

    @Override
    public int getSpanSize(int position) {

        return listener.getSpanSize(manager, delegate, position);

    }

}
