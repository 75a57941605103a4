package com.altadex.wyxg.app.record;

/**
 * Session events from AudioPlayer2; onStart and onStop or onError bracket one session.
 */
public interface PlayerCallback {
    void onError();

    /**
     * progress is the recorder level, elapsedMs the time since start.
     */
    void onProgress(int progress, long elapsedMs);

    void onStart();

    void onStop();
}
