/*
 * Reads this app's package data, manifest meta-data and network state on demand. Nothing is
 * cached, so every call asks PackageManager or ConnectivityManager again. The package helpers use
 * BaseApplication's context, while the network check takes the caller's.
 */
package com.altadex.wyxg.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.altadex.wyxg.lib.mvp.BaseApplication;

public class AppInfoUtils {

    private static PackageInfo packageInfo() {
        Context context = BaseApplication.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the running app's own package is not expected to fail. The checked
            // exception is wrapped so callers need not catch it.
            throw new IllegalStateException(e);
        }
    }

    public static int getVersionCodeNumber() {
        return packageInfo().versionCode;
    }

    public static String getVersionCodeText() {
        return String.valueOf(getVersionCodeNumber());
    }

    public static String getVersionName() {
        return packageInfo().versionName;
    }

    /** The UMENG_CHANNEL meta-data of the manifest. */
    public static String getChannelName() {
        Context context = BaseApplication.getContext();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Without any meta-data block, or without the key, the result is the empty string
            // rather than null.
            return info.metaData == null ? "" : info.metaData.getString("UMENG_CHANNEL", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no default network, which counts as not
        // connected.
        return info != null && info.isConnected();
    }
}
