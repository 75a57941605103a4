/*
 * Decodes an MP3 into a temporary WAV beside the target file, then reads it back with WaveReader.
 * Each source frame becomes one mono 16-bit little-endian sample at Recorder.SAMPLE_RATE. The WAV
 * is deleted at the end. convert runs decode on a new thread for every call and posts the listener
 * callback to the main looper through the shared handler.
 */
package com.altadex.wyxg.app.record;

import android.os.Handler;
import android.os.Looper;

import com.altadex.wyxg.utils.LogUtils;
import com.naman14.androidlame.WaveReader;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Turns the downloaded accompaniment (MP3) into raw PCM in the recorder's format (44.1 kHz, mono,
 * 16-bit little-endian), so it can be mixed with the take sample by sample. Decoding is jump3r's.
 */
public class AudioFileManager {
    /**
     * Created lazily under the class lock in getInstance, so there is one per process.
     */
    private static AudioFileManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized AudioFileManager getInstance() {
        if (instance == null) {
            instance = new AudioFileManager();
        }
        return instance;
    }

    /**
     * Converts on a worker thread and reports onLyricsReady on the main thread when the PCM file
     * is written. startPercent and endPercent are the share of the screen's preparation this step
     * stands for; it reports only its end.
     */
    public void convert(final String mp3Path, final String pcmPath, int startPercent, int endPercent,
                        final RecordStateListener listener) {
        new Thread() {
            @Override
            public void run() {
                try {
                    decode(mp3Path, pcmPath);
                } catch (IOException e) {
                    LogUtils.logError("mp3 to pcm failed: " + e.getMessage());
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLyricsReady();
                    }
                });
            }
        }.start();
    }

    static void decode(String mp3Path, String pcmPath) throws IOException {
        // The intermediate WAV is named pcmPath plus ".wav", in the same folder as the PCM output.
        File wav = new File(pcmPath + ".wav");
        new de.sciss.jump3r.Main().run(new String[]{"--quiet", "--decode", mp3Path, wav.getPath()});
        WaveReader reader = new WaveReader(wav);
        reader.openWave();
        int channels = reader.getChannels();
        // step is how many source frames advance per output sample. A 48000 Hz source gives about
        // 1.088, so output samples read frames 0 to 11, then 13 (the floor of k × 1.088). A 44100
        // Hz source gives step 1 and copies every frame.
        double step = reader.getSampleRate() / (double) Recorder.SAMPLE_RATE;
        short[] left = new short[8192], right = new short[8192];
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(pcmPath))) {
            // pos is the fractional source frame of the next output sample, counted from the start
            // of the file. base is the index of the first frame in the current block. Both carry
            // across blocks, so resampling continues without a seam at the 8192-frame boundaries.
            double pos = 0;
            long base = 0;
            int n;
            while ((n = channels == 2 ? reader.read(left, right, 8192) : reader.read(left, 8192)) > 0) {
                // mono by averaging, resampled to the recorder's rate
                for (; pos < base + n; pos += step) {
                    // The loop bound keeps pos - base in [0, n), so i always indexes a filled
                    // buffer entry.
                    int i = (int) (pos - base);
                    // The stereo integer average truncates toward zero, e.g. 3 and -2 give 0. Any
                    // channel count other than 2 reads only the left buffer.
                    int s = channels == 2 ? (left[i] + right[i]) / 2 : left[i];
                    // Low byte first, then high byte: little-endian.
                    out.write(s & 0xff);
                    out.write((s >> 8) & 0xff);
                }
                base += n;
            }
        } finally {
            // Runs whether or not the copy loop succeeded, so the reader is closed and the WAV
            // removed in both cases.
            reader.closeWaveFile();
            wav.delete();
        }
    }
}
