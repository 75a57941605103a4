/*
 * Ends the guide: it opens the home screen, stores FIRST_OPE as true through PreferenceUtils using
 * the guide's activity field as context, and finishes the guide activity.
 */
package com.altadex.wyxg.app.ui;

import android.content.Intent;

import com.altadex.wyxg.app.xieci.view.activity.HomeActivity;
import com.altadex.wyxg.utils.PreferenceUtils;

/**
 * 结束引导进入首页的操作者
 */
class GuideFinishRunnable implements Runnable {

    private final GuideActivity activity;

    GuideFinishRunnable(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, HomeActivity.class));
        PreferenceUtils.putBoolean2(activity.activity, "FIRST_OPE", true);
        activity.finish();
    }
}
