package com.altadex.wyxg.app.record;

/**
 * Session events from AudioPlayer2; onRecordStarted and onRecordStopped or onError bracket one
 * session (named apart from the Activity lifecycle's onStart/onStop).
 */
public interface PlayerCallback {
    void onError();

    /**
     * progress is the recorder level, elapsedMs the time since start.
     */
    void onProgress(int progress, long elapsedMs);

    void onRecordStarted();

    void onRecordStopped();
}
