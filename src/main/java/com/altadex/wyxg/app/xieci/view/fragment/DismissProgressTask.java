/*
 * Posts a dismiss-progress event on the default EventBus when run, so it can be scheduled on a
 * handler or view.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import com.altadex.wyxg.app.xieci.common.model.ApiException;

import de.greenrobot.event.EventBus;

class DismissProgressTask implements Runnable {
    final XieciFragment fragment;

    DismissProgressTask(XieciFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new ApiException("EVENT_TYPE_DISMISS_PROGRESS"));
    }
}
