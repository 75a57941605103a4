/*
 * Carries the follow-toggle status onto the main thread and checks it together with the activity's
 * isPlaying flag, reached through both callbacks.
 */
package com.altadex.wyxg.app.xieci.view.activity;

class FollowToggleResultTask implements Runnable {
    final FollowToggleCallback toggleCallback;
    final int status;

    FollowToggleResultTask(FollowToggleCallback toggleCallback, int status) {
        this.toggleCallback = toggleCallback;
        this.status = status;
    }

    @Override
    public void run() {
        if(this.status == 0 && this.toggleCallback.callback.activity.isPlaying) {
        }
    }
}
