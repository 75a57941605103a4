/*
 * Picks a cache directory: the app's external cache when external storage is mounted, otherwise
 * the internal cache.
 */
package com.altadex.wyxg.utils;

import android.os.Environment;

import com.altadex.wyxg.lib.mvp.BaseApplication;

import java.io.File;

public class FileUtil {

    public static boolean isSdCardExist() {
        // Only MEDIA_MOUNTED counts, so read-only or other states fall back to internal cache.
        return Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
    }

    public static File getCacheDir() {
        if (isSdCardExist())
            return BaseApplication.getContext().getExternalCacheDir();
        else
            return BaseApplication.getContext().getCacheDir();
    }
}
