/*
 * Runnable that shows the server-not-responding toast. It keeps its owning OthersFocusCallback but
 * does not read it when run.
 */
package com.altadex.wyxg.app.personal.view;

import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.ToastUtils;

class ServerErrorToast implements Runnable {
    final OthersFocusCallback owner;

    ServerErrorToast(OthersFocusCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtils.showToast(R.string.server_not_response);
    }
}
