/*
 * Leaves the splash screen for the home screen. It starts HomeActivity before finishing the
 * splash, so the splash is removed from the back stack.
 */
package com.altadex.wyxg.app.ui;

import android.content.Intent;

import com.altadex.wyxg.app.xieci.view.activity.HomeActivity;

/**
 * 跳转至首页的操作
 */
class SplashToHomeRunnable implements Runnable {

    private final SplashActivity activity;

    SplashToHomeRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.startActivity(new Intent(activity, HomeActivity.class));
        activity.finish();
    }
}
