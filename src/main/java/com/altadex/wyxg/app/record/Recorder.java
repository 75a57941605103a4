/*
 * start opens the output file and an AudioRecord sized at twice the minimum buffer. A worker
 * thread then reads blocks, records each block's peak as level, and appends the samples to the
 * file until running turns false. stop clears the flag and joins the worker, so the last block is
 * written and the file closed. It then stops and releases the AudioRecord. Because level is
 * volatile, getLevel can be polled from any thread.
 */
package com.altadex.wyxg.app.record;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records the microphone as raw PCM (44.1 kHz, mono, 16-bit little-endian) into a file, on its
 * own thread.
 */
public class Recorder {
    /**
     * AudioFileManager resamples to this rate, and SoundPlayer mixes and encodes at it.
     */
    static final int SAMPLE_RATE = 44100;
    private AudioRecord audioRecord;
    private Thread thread;
    private volatile boolean running;
    private volatile int level;
    /**
     * Counts samples, not bytes. The worker writes it, and stop reads it after join, which makes
     * the worker's writes visible.
     */
    private long written;

    public boolean start(String path) {
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        final FileOutputStream out;
        try {
            out = new FileOutputStream(path);
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2);
            audioRecord.startRecording();
        } catch (IOException | RuntimeException e) {
            // A failed open, or an AudioRecord that refuses to start, returns false without
            // starting the worker.
            return false;
        }
        // getMinBufferSize is in bytes, so half of it is the size in 16-bit samples. Blocks are
        // never smaller than 1024 samples.
        final short[] buffer = new short[Math.max(bufferSize / 2, 1024)];
        written = 0;
        running = true;
        thread = new Thread() {
            @Override
            public void run() {
                try {
                    while (running) {
                        int n = audioRecord.read(buffer, 0, buffer.length);
                        // A zero or negative read is an AudioRecord error code. It is skipped, and
                        // the loop reads again while running.
                        if (n <= 0) continue;
                        int peak = 0;
                        for (int i = 0; i < n; i++) peak = Math.max(peak, Math.abs(buffer[i]));
                        // Math.abs of a short is an int, so -32768 gives 32768 and level 100. A
                        // peak of 16384 gives 50.
                        level = peak * 100 / 32768;
                        out.write(AudioUtils.shortsToBytes(buffer, n, false));
                        written += n;
                    }
                    out.close();
                } catch (IOException e) {
                    // A write error ends the loop by clearing running.
                    running = false;
                }
            }
        };
        thread.start();
        return true;
    }

    /** Stops and waits for the last buffer; false if nothing was recorded. */
    public boolean stop() {
        running = false;
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        audioRecord.stop();
        audioRecord.release();
        // Returns false when no sample reached the file.
        return written > 0;
    }

    /** The peak of the last buffer read, 0 to 100. */
    public int getLevel() {
        return level;
    }
}
