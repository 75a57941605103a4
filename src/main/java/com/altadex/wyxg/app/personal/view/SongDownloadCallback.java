/*
 * File download callback for saving a song. When the file arrives, it posts a SongDownloadedToast
 * through the fragment, and the toast reads savePath from this callback. Progress updates and
 * errors are ignored.
 */
package com.altadex.wyxg.app.personal.view;

import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

class SongDownloadCallback extends FileCallBack {

    final PersonalCenterFragment fragment;
    /**
     * Path shown to the user in the toast. It is kept separately from the directory and name given
     * to FileCallBack.
     */
    final String savePath;

    SongDownloadCallback(PersonalCenterFragment fragment, String destFileDir, String destFileName, String savePath) {
        super(destFileDir, destFileName);
        this.fragment = fragment;
        this.savePath = savePath;
    }

    @Override
    public void onResponse(File response) {
        onDownloaded((File) response);
    }

    @Override
    public void inProgress(float progress) {

    }

    @Override
    public void onError(Request request, Exception e) {

    }

    public void onDownloaded(File response) {

        fragment.postRunnable(new SongDownloadedToast(this));
    }
}
