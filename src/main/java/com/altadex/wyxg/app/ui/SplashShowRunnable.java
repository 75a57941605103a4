/*
 * Asks the splash activity, reached through the download receiver's activity field, to install the
 * APK at the path captured when this runnable was created.
 */
package com.altadex.wyxg.app.ui;

/**
 * 展示APK安装的操作者
 */
class SplashShowRunnable implements Runnable {

    private final SplashActivity.DownloadReceiver outer;
    private final String apkPath;

    SplashShowRunnable(SplashActivity.DownloadReceiver outer, String apkPath) {
        this.outer = outer;
        this.apkPath = apkPath;
    }

    @Override
    public void run() {
        outer.activity.installApk(apkPath);
    }
}
