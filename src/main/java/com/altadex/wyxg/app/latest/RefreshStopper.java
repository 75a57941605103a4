/*
 * Turns off LatestFragment's refresh spinner when run, and does nothing once the fragment's view
 * has been unbound.
 */
package com.altadex.wyxg.app.latest;

class RefreshStopper implements java.lang.Runnable {
    final LatestFragment fragment;

    RefreshStopper(LatestFragment target) {
        this.fragment = target;
    }

    @Override
    public void run() {
        if (this.fragment.swipeLayout != null) {
            this.fragment.swipeLayout.setRefreshing(false);
        }
    }
}
