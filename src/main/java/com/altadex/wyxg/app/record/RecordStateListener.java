/*
 * Callback contract through which the recording code reports to its screen.
 */
package com.altadex.wyxg.app.record;

/**
 * Stages of the first recorder: the accompaniment is ready (converted to PCM), the take starts,
 * pauses, stops, and the lyrics start.
 */
public interface RecordStateListener {
    /**
     * AudioFileManager.convert calls this on the main thread once decoding has ended, whether or
     * not it succeeded.
     */
    void onLyricsReady();

    void onRecordStarted();

    void onRecordingPaused();

    void onRecordStopped();

    void onLyricStarted(int duration);
}
