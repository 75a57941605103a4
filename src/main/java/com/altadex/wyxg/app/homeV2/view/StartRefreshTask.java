/*
 * Posted from HomePageFragment.onViewCreated. It turns on the refresh spinner and calls onRefresh,
 * unless the refresh layout has already been unbound to null.
 */
package com.altadex.wyxg.app.homeV2.view;

class StartRefreshTask implements Runnable {
    final HomePageFragment activity;

    StartRefreshTask(HomePageFragment homePageFragment) {
        this.activity = homePageFragment;
    }

    public void run() {
        if (this.activity.refreshLayout != null) {
            this.activity.refreshLayout.setRefreshing(true);
            this.activity.onRefresh();
        }
    }
}
