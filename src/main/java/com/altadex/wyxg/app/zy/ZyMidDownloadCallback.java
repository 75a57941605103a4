package com.altadex.wyxg.app.zy;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.MusicPlayer;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

/**
 * Plays the downloaded MIDI file once it is saved; progress and errors are ignored, so a failed
 * download plays nothing.
 */
class ZyMidDownloadCallback extends FileCallBack {
    final ZyItemClickListener parent;

    ZyMidDownloadCallback(ZyItemClickListener parent, String destFileDir, String destFileName) {
        super(destFileDir, destFileName);
        this.parent = parent;
    }

    @Override
    public void inProgress(float progress) {

    }

    @Override
    public void onError(Request request, Exception e) {

    }

    @Override
    public void onResponse(File response) {
        playFile(response);
    }

    public void playFile(File file){
        MusicPlayer.getInstance().playUrl("file://"+file.getAbsolutePath());
    }
}
