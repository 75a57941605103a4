package com.altadex.wyxg.app.personal.view;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.RingtoneUtils;
import com.altadex.wyxg.utils.StorageUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

/**
 * Downloads a track and tries to make it the system ringtone.
 */
class RingDownloadCallback extends FileCallBack {

    final PersonalCenterFragment fragment;

    final String artist;
    final String title;

    RingDownloadCallback(PersonalCenterFragment fragment, String destFileDir, String destFileName, String artist, String title) {
        super(destFileDir, destFileName);
        this.fragment = fragment;
        this.artist = artist;
        this.title = title;
    }

    @Override
    public void onResponse(Object response) {
        setAsRing((File) response);
    }

    @Override
    public void inProgress(float progress) {

    }

    @Override
    public void onError(Request request, Exception e) {

    }

    public void setAsRing(File response) {
        // Looks for the artist-title file in a fixed folder, not the downloaded File it was given.
        File file = new File(StorageUtils.getExternalStoragePath() + "altadex", artist + "-" + title + ".mp3");
        if (file.exists()) {
            // Does nothing when that file is missing.
            RingtoneUtils.setSystemRingtone(12, file);
        }
    }
}
