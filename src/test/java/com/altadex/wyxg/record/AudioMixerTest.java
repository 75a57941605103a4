/*
 * Checks that XGAudioMixer writes a weighted, clipped mix of two WAV files, using helpers that
 * build minimal mono 16-bit WAVs with a 44-byte header; other tests reuse the wav helpers to make
 * their input files.
 */
package com.altadex.wyxg.record;

import com.altadex.wyxg.AppTest;
import com.altadex.wyxg.xgaudioplayer.XGAudioMixer;

import org.junit.Test;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;

public class AudioMixerTest extends AppTest {

    /** volA * A + volB * B per sample, clipped to 16 bits, as long as the longer input. */
    @Test
    public void mixesWeightedAndClips() throws Exception {
        File dir = Files.createTempDirectory("mix").toFile();
        File a = wav(dir, "a.wav", 1000, -1000, 30000, -30000, 20000);
        File b = wav(dir, "b.wav", 300, 300, 20000, -20000);
        File out = new File(dir, "out.wav");
        boolean[] done = new boolean[1];
        XGAudioMixer mixer = new XGAudioMixer();
        mixer.setOnMixListener(m -> done[0] = true);
        // With volumes 0.5 and 2 the expected samples follow: 0.5*1000+2*300=1100,
        // 0.5*30000+2*20000=55000 clipped to 32767, and the fifth, past the end of b, is
        // 0.5*20000=10000.
        mixer.mix(a.getPath(), b.getPath(), out.getPath(), 0.5f, 2f);
        // mix finishes asynchronously; the listener flag is the only signal that out.wav is
        // complete.
        waitUntil(() -> done[0]);

        ByteBuffer data = ByteBuffer.wrap(Files.readAllBytes(out.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        // The output keeps the 44-byte header and five 2-byte samples, the length of the longer
        // input a.
        assertEquals(44 + 2 * 5, data.capacity());
        short[] expected = {1100, 100, 32767, -32768, 10000};
        for (int i = 0; i < expected.length; i++) assertEquals(expected[i], data.getShort(44 + 2 * i));
        mixer.release();
    }

    /**
     * Narrows each int to short so sample literals can be written without casts.
     */
    static File wav(File dir, String name, int... samples) throws Exception {
        short[] s = new short[samples.length];
        for (int i = 0; i < s.length; i++) s[i] = (short) samples[i];
        return wav(new File(dir, name), s);
    }

    static File wav(File f, short... samples) throws Exception {
        ByteBuffer b = ByteBuffer.allocate(44 + 2 * samples.length).order(ByteOrder.LITTLE_ENDIAN);
        // Header fields in order: RIFF size 36 plus data, a 16-byte fmt chunk, PCM format 1, one
        // channel, 44100 Hz, byte rate 88200 (44100 × 2), block align 2, 16 bits, then the data
        // chunk size.
        b.put("RIFF".getBytes()).putInt(36 + 2 * samples.length).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(44100).putInt(88200).putShort((short) 2)
                .putShort((short) 16).put("data".getBytes()).putInt(2 * samples.length);
        for (short s : samples) b.putShort(s);
        try (RandomAccessFile raf = new RandomAccessFile(f, "rw")) {
            raf.write(b.array());
        }
        return f;
    }
}
