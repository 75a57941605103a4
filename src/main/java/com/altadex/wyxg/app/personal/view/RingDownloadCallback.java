/*
 * File download callback that installs a finished download as a system ringtone through
 * RingtoneUtils. The constructor passes the target directory and file name to FileCallBack, and
 * stores the artist and title. Progress updates and errors are not handled.
 */
package com.altadex.wyxg.app.personal.view;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.RingtoneUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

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
    public void onResponse(File response) {
        setAsRing((File) response);
    }

    @Override
    public void inProgress(float progress) {

    }

    @Override
    public void onError(Request request, Exception e) {

    }

    public void setAsRing(File response) {
        File file = response;
        // The ringtone is set only when the downloaded file exists on disk.
        if (file.exists()) {
            RingtoneUtils.setSystemRingtone(12, file);
        }
    }
}
