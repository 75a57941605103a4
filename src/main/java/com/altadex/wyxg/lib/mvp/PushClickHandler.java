/*
 * Handles clicks on custom-action push notifications. A non-empty "link" extra is opened as the
 * data URI of InterfaceActivity, and the music retry is started whether or not a link is present.
 */
package com.altadex.wyxg.lib.mvp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.altadex.wyxg.app.jump.InterfaceActivity;
import com.altadex.wyxg.ulysses.MusicScheduler;

class PushClickHandler extends UmengNotificationClickHandler {
    final BaseApplication application;

    PushClickHandler(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        String url = msg.extra.get("link");
        if(!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(context, InterfaceActivity.class);
            intent.setData(Uri.parse(url));
            // The activity is started from the application rather than from an activity, so the
            // new-task flag is required.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        }

        MusicScheduler.startRetry(context);
    }
}
