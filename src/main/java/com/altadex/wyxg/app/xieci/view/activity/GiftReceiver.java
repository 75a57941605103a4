/*
 * Broadcast receiver owned by GiftActivity that ignores the context and intent contents. It calls
 * requestInsertOrder on every delivery, so each matching broadcast starts a new order request.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GiftReceiver extends BroadcastReceiver {
    // Requests a new order whenever the broadcast arrives
    final GiftActivity activity;

    GiftReceiver(GiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(
            Context context,
            Intent intent) {
        activity.requestInsertOrder();
    }
}
