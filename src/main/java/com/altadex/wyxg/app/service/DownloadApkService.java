/*
 * IntentService that downloads an APK from the "url" extra into a cache directory as altadex.apk.
 * Progress, success and failure are reported through local broadcasts sent by ApkDownloadCallback.
 * start is the entry point. savePath, set in the constructor, and broadcastManager, set in
 * onCreate, are both read when onHandleIntent runs.
 */
package com.altadex.wyxg.app.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.altadex.wyxg.utils.FileUtils;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;

/**
 * 后台下载apk的service
 */
public class DownloadApkService extends IntentService {

    private String savePath;
    private String fileName = "altadex.apk";
    LocalBroadcastManager broadcastManager;

    public DownloadApkService() {
        super(DownloadApkService.class.getSimpleName());
        // If the cache directory cannot be resolved, savePath stays null and every request is
        // answered with an error broadcast.
        try {
            savePath = FileUtils.getCacheDir2().getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        broadcastManager = LocalBroadcastManager.getInstance(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // An intent without a non-empty url is dropped without any broadcast.
        if (!intent.hasExtra("url") || TextUtils.isEmpty(intent.getStringExtra("url"))) {
            return;
        }
        String url = intent.getStringExtra("url");

        if (savePath != null) {
            OkHttpUtils
                    .get()
                    .url(url)
                    .build()
                    .execute(new ApkDownloadCallback(this, savePath, fileName));
        } else {
            LogUtils.logDebug("apk download error");
            Intent broadcastIntent = new Intent("ACTION_DOWNLOAD_APK_ERROR");
            broadcastManager.sendBroadcast(broadcastIntent);
        }
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, DownloadApkService.class);
        intent.putExtra("url", url);
        context.startService(intent);
    }

    /**
     * Makes the file readable and executable by everyone, then clears write permission for all and
     * gives it back to the owner alone. The clearing call must come first; the other way round, it
     * would also remove the owner's write bit.
     */
    final void setExecutable(String path) {
        File file = new File(path);
        file.setReadable(true, false);
        file.setExecutable(true, false);
        file.setWritable(false, false);
        file.setWritable(true, true);
    }
}
