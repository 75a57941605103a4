/*
 * Shows the server-not-responding toast through ToastUtils when FollowListCallback gets a status
 * other than 0 or -1.
 */
package com.altadex.wyxg.app.personal.adapter;

import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.ToastUtils;

class ShowFollowServerErrorRunnable implements Runnable {
    final FollowListCallback outer;

    ShowFollowServerErrorRunnable(FollowListCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        ToastUtils.showToast(R.string.server_not_response);
    }
}
