/*
 * Download callback for saving a song. The FileCallBack base writes the response into
 * cacheFileName under tempDir. On success a toast names savePath, which is passed in separately
 * and is not taken from the written file. Progress and errors produce no output.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.widget.Toast;

import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

class SongDownloadCallback extends FileCallBack {
    // Tells the user where the downloaded song was saved
    final HomePagePlayActivity activity;
    final String savePath;

    SongDownloadCallback(
            HomePagePlayActivity activity,
            String tempDir,
            String cacheFileName, String savePath) {
        super(tempDir, cacheFileName);
        this.activity = activity;
        this.savePath = savePath;
    }

    @Override
    public void inProgress(float progress) {

    }

    @Override
    public void onError(Request request, Exception e) {

    }

    @Override
    public void onResponse(File response) {
        showDownloadedToast(response);
    }

    public void showDownloadedToast(File file) {
        // The File argument is not consulted, so the toast shows savePath even if it differs from
        // the file actually written.
        Toast.makeText(activity, "歌曲已下载至" + savePath, Toast.LENGTH_SHORT).show();
    }
}
