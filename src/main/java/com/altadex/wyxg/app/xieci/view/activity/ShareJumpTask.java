/*
 * Runnable that opens the home page from NewShareActivity, calling PageJumper.openHome with the
 * fixed argument 1.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import com.altadex.wyxg.app.jump.PageJumper;

class ShareJumpTask implements Runnable {

    final NewShareActivity activity;

    ShareJumpTask(NewShareActivity newShareActivity) {
        activity = newShareActivity;
    }

    @Override
    public void run() {
        PageJumper.openHome(activity.activity, 1);
    }
}
