/*
 * Runs on the activity's handler after comments arrive. It gives the adapter the whole accumulated
 * list and then sets the ready flag.
 */
package com.altadex.wyxg.app.xieci.view.activity;

class SceneCommentRunnable implements Runnable {
    // Shows the loaded scene comments
    final  SceneCommentCallback parent;

    SceneCommentRunnable(SceneCommentCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.adapter.setComments(parent.activity.comments);
        parent.activity.ready = true;
    }
}
