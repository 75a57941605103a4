/*
 * Runs one recording session at a time through a lazily created singleton that wraps a Recorder.
 * startPlayback ends any current session, makes sure the target file exists, starts the recorder
 * and then begins a 500 ms tick loop on the handler. On each tick, PlayerTickTask refreshes
 * elapsedMs from startTime and calls startTicking, which reports recorder.getLevel() to the
 * listener and posts the next tick. stopPlayback clears recording, which ends the loop at its next
 * tick, and tells the listener onRecordStopped, or onError after handing the file to
 * RecordFileUtils.cleanUp.
 */
package com.altadex.wyxg.app.record;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

import com.altadex.wyxg.lib.mvp.BaseApplication;

import java.io.File;
import java.io.IOException;

public class AudioPlayer2 {
    /**
     * PlayerTickTask reads this flag. It is true from a successful start until the next
     * stopPlayback, and the tick loop stops reposting once it is false.
     */
    boolean recording;
    long startTime;
    /**
     * Zeroed at session start and set on each tick, so the first progress report carries 0.
     */
    long elapsedMs;
    private String filePath;
    private PlayerCallback listener;
    private Handler handler;
    private AudioManager audioManager;
    private static AudioPlayer2 instance;
    private static Recorder recorder;
    private final int interval = 500;
    private Runnable tickTask = new PlayerTickTask(this);

    private AudioPlayer2() {
        audioManager = (AudioManager) BaseApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        // A Handler built with no argument binds to the calling thread's Looper, so the first
        // getInstance call must run on a thread that has one; ticks are then delivered on that
        // thread.
        handler = new Handler();
        recorder = new Recorder();
    }

    public static AudioPlayer2 getInstance() {
        if (instance == null) {
            synchronized (AudioPlayer2.class) {
                if (instance == null) {
                    instance = new AudioPlayer2();
                }
            }
        }
        return instance;
    }

    /**
     * Returns true only when the path is non-empty and recorder.start accepts it. A missing file
     * is created first, and an IOException from that step returns false without starting the
     * recorder.
     */
    private boolean prepareFile(String path) {
        boolean result = false;
        if (!AudioUtils.isEmpty(path)) {
            File file = new File(path);
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    return result;
                }
            }
            result = recorder.start(path);
        }
        return result;
    }

    /**
     * When prepareFile fails, recording stays false, the previous filePath and listener are kept,
     * and only the new callback gets onError.
     */
    public void startPlayback(String path, PlayerCallback callback) {
        // Any running session is ended first, so its listener gets onRecordStopped or onError before the
        // new one starts.
        stopPlayback();
        elapsedMs = 0L;
        recording = prepareFile(path);
        if (recording) {
            filePath = path;
            listener = callback;
            // Taken after the recorder has started, so the one-second check in stopPlayback
            // measures from here.
            startTime = System.currentTimeMillis();
            startTicking();
            if (callback != null) {
                callback.onRecordStarted();
            }
        } else if (callback != null) {
            callback.onError();
        }
    }

    /**
     * Does nothing when not running; otherwise reports exactly one of onError or onRecordStopped.
     */
    public void stopPlayback() {
        boolean flag = false;
        if (recording) {
            boolean stopped = recorder.stop();
            long duration = System.currentTimeMillis() - startTime;
            // Cleared before any listener call, so a callback that calls startPlayback or
            // stopPlayback finds no session running.
            recording = false;
            // Anything shorter than a second counts as a failure
            if (duration >= 1000L ? !stopped : !flag) {
                if (listener != null) {
                    listener.onError();
                }
                RecordFileUtils.cleanUp(filePath);
            } else if (listener != null) {
                listener.onRecordStopped();
            }
        }
    }

    public void notifyProgress(int progress) {
        if (listener != null) {
            listener.onProgress(progress, elapsedMs);
        }
    }

    /**
     * Reports the current recorder level and posts tickTask 500 ms later. PlayerTickTask calls
     * back here only while recording is true, which is what keeps the loop alive.
     */
    final void startTicking() {
        notifyProgress(recorder.getLevel());
        handler.postDelayed(tickTask, 500L);
    }
}
