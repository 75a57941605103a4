/*
 * Handles the download of a MIDI file. The finished file is parsed into a MidiSequence stored on
 * the activity, and binding is then posted to the UI thread through FileLoadedRunnable.
 */
package com.altadex.wyxg.app.tune;

import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.altadex.wyxg.lib.midi.MidiSequence;

import java.io.File;
import java.io.IOException;

class TuningFileCallback extends FileCallBack {
    final TuningActivity activity;

    TuningFileCallback(TuningActivity activity, String destFileDir, String destFileName) {
        super(destFileDir, destFileName);
        this.activity = activity;
    }

    @Override
    public void inProgress(float progress) {

    }

    @Override
    public void onError(Request request, Exception e) {

    }

    @Override
    public void onResponse(File response) {
        onDownloaded(response);
    }

    public void onDownloaded(File response){
        try {
            // score is assigned before the post so that the runnable finds it. A parse failure is
            // only printed, and nothing is bound.
            activity.score = new MidiSequence(response);
            activity.runOnUiThread(new FileLoadedRunnable(this));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
