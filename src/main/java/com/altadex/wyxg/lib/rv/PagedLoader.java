/*
 * PageLoader that reports progress on a ChannelFooterView, mapping start, done, end and failure to
 * footer states 0, 2, 3 and 1; parsing and list updates stay with subclasses.
 */
package com.altadex.wyxg.lib.rv;

import com.altadex.wyxg.utils.ChannelFooterView;

public abstract class PagedLoader extends PageLoader {

    private ChannelFooterView footerView;

    public PagedLoader(ChannelFooterView footerView) {

        this.footerView = footerView;

    }

    @Override
    protected void onStartLoading() {

        footerView.setFooterState(0);

    }

    @Override
    protected void onLoadingDone() {

        footerView.setFooterState(2);

    }

    @Override
    protected void onLoadEnd() {

        footerView.setFooterState(3);

    }

    @Override
    protected void onLoadFailed() {

        footerView.setFooterState(1);

    }
}
