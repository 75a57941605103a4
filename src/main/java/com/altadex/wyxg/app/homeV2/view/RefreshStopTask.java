/*
 * A Runnable that stops the activity's pull-to-refresh spinner, and does nothing while its
 * refreshLayout is still null.
 */
package com.altadex.wyxg.app.homeV2.view;

class RefreshStopTask implements Runnable {

    final TopicDeatilActivity activity;

    RefreshStopTask(TopicDeatilActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.refreshLayout != null) {
            activity.refreshLayout.setRefreshing(false);
        }
    }
}
