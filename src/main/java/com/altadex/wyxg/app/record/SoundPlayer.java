/*
 * mix reads both PCM files whole into memory and builds one short per output sample with
 * AudioUtils.mixSamples. It encodes the buffer to mono 128 kbit/s MP3 with AndroidLame and writes
 * it to outPath. It posts Progress20Task after reading and Progress50Task after mixing. StartTask
 * and then ResetTask are posted at the end even when an IOException cut the work short; that
 * exception is only logged.
 */
package com.altadex.wyxg.app.record;

import android.os.Handler;
import android.os.Looper;

import com.altadex.wyxg.utils.FileUtils;
import com.altadex.wyxg.utils.LogUtils;
import com.naman14.androidlame.AndroidLame;
import com.naman14.androidlame.LameBuilder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Mixes the first recorder's two PCM files (the recorder's format, 44.1 kHz mono 16-bit) into an
 * MP3 file, and reports its stages to a PercentListener on the main thread.
 */
public class SoundPlayer {

    /**
     * Each output sample is accVolume * accompaniment + voiceVolume * voice, clamped to 16 bits;
     * the voice starts voiceDelayMs later. The result is as long as the longer input.
     */
    public static void mix(String accPcm, String voicePcm, String outPath, boolean bigEndian, float accVolume,
                           float voiceVolume, int voiceDelayMs, PercentListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        try {
            byte[] acc = FileUtils.readFileBytes(accPcm);
            byte[] voice = FileUtils.readFileBytes(voicePcm);
            handler.post(new Progress20Task(listener));
            // The delay is in bytes: 100 ms gives 100 × 44100 / 1000 = 4410 samples, which is 8820
            // bytes.
            int delay = voiceDelayMs * Recorder.SAMPLE_RATE / 1000 * 2;
            // Example: a 1000-byte accompaniment and a 600-byte voice with an 8820-byte delay give
            // max(1000, 9420) / 2 = 4710 samples.
            int length = Math.max(acc.length, voice.length + delay) / 2;
            short[] mixed = new short[length];
            byte zero = 0;
            for (int i = 0; i < length; i++) {
                int a = 2 * i, v = 2 * i - delay;
                // Past the end of either input, or before the delayed voice starts, the missing
                // bytes are zero, so that side contributes silence.
                boolean hasA = a + 1 < acc.length, hasV = v >= 0 && v + 1 < voice.length;
                mixed[i] = AudioUtils.mixSamples(hasA ? acc[a] : zero, hasA ? acc[a + 1] : zero,
                        hasV ? voice[v] : zero, hasV ? voice[v + 1] : zero, accVolume, voiceVolume, bigEndian);
            }
            handler.post(new Progress50Task(listener));
            AndroidLame lame = new LameBuilder().setInSampleRate(Recorder.SAMPLE_RATE).setOutChannels(1)
                    .setOutBitrate(128).setOutSampleRate(Recorder.SAMPLE_RATE).build();
            // Sized by LAME's usual worst case of 1.25 bytes per sample plus 7200.
            byte[] mp3 = new byte[(int) (7200 + mixed.length * 1.25)];
            try (OutputStream out = new FileOutputStream(outPath)) {
                // The mono buffer goes in as both left and right, with one output channel. The
                // same mp3 buffer is reused for the frames that flush returns.
                out.write(mp3, 0, lame.encode(mixed, mixed, mixed.length, mp3));
                out.write(mp3, 0, lame.flush(mp3));
            }
            lame.close();
        } catch (IOException e) {
            LogUtils.logError("mix failed: " + e.getMessage());
        }
        handler.post(new StartTask(listener));
        handler.post(new ResetTask(listener));
    }
}
