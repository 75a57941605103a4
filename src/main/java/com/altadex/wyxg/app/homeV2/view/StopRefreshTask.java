/*
 * Hides the swipe-refresh spinner. HomePageFragment.onRefresh posts it to run three seconds later.
 */
package com.altadex.wyxg.app.homeV2.view;

class StopRefreshTask implements Runnable {
    final HomePageFragment activity;

    StopRefreshTask(HomePageFragment homePageFragment) {
        this.activity = homePageFragment;
    }

    public void run() {
        this.activity.refreshLayout.setRefreshing(false);
    }
}
