package com.altadex.wyxg.app.xieci.view.activity;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.RingtoneUtils;
import com.altadex.wyxg.utils.StorageUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

/**
 * The name checked is built from songName and artist, not from the downloaded file passed in.
 */
class SongDownloadPlayCallback extends FileCallBack {
    // After the download, sets the saved "<song>-<artist>.mp3" as ringtone if it exists
    final HomePagePlayActivity activity;
    final String songName, artist;

    SongDownloadPlayCallback(
            HomePagePlayActivity activity,
            String path,
            String fileName, String songName, String artist) {
        super(path, fileName);
        this.activity = activity;
        this.songName = songName;
        this.artist = artist;
    }

    @Override
    public void inProgress(float progress) {
    }

    @Override
    public void onError(Request request, Exception e) {
    }

    @Override
    public void onResponse(File response) {
        playDownloadedSong(response);
    }

    /**
     * Checks a fixed location rather than using the file argument, so the ringtone is set only if
     * that path matches.
     */
    public void playDownloadedSong(File file) {
        String ringtonePath = StorageUtils.getExternalStoragePath()
                + "songapp";
        // For songName "A" and artist "B", the file looked for is "A-B.mp3" under the songapp
        // folder, where cacheSong saved it.
        String ringtoneName = songName + "-" + artist + ".mp3";

        File ringtoneFile = new File(ringtonePath, ringtoneName);

        // When the expected file is missing, nothing happens and no message is shown.
        if (ringtoneFile.exists()) {
            // The first argument is passed through unchanged to RingtoneUtils.
            RingtoneUtils.setSystemRingtone(12, ringtoneFile);
        }
    }
}
