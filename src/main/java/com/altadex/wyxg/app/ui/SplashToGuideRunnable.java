/*
 * Leaves the splash screen for the guide. It starts GuideActivity and then finishes the splash, so
 * pressing back from the guide does not return to it.
 */
package com.altadex.wyxg.app.ui;

import android.content.Intent;

/**
 * 跳转到引导页面的操作者
 */
class SplashToGuideRunnable implements Runnable {

    private final SplashActivity activity;

    SplashToGuideRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.startActivity(new Intent(activity, GuideActivity.class));
        activity.finish();
    }
}
