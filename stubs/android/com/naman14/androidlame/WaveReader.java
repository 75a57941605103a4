/* Stand-in for androidlame (com.naman14.androidlame, LAME for Android; not served): reads 16-bit PCM WAV files. */
package com.naman14.androidlame;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Reads the fmt and data chunk headers of a little-endian WAV file and returns 16-bit samples from
 * the data chunk, as mono samples or as interleaved stereo frames.
 */
public class WaveReader {
    private final File file;
    private DataInputStream in;
    private int sampleRate;
    private int channels;
    private long remaining;

    public WaveReader(File file) {
        this.file = file;
    }

    /** Reads the header up to the data chunk. */
    public void openWave() throws IOException {
        in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
        byte[] id = new byte[4];
        in.readFully(id);
        if (!"RIFF".equals(new String(id, "US-ASCII"))) throw new IOException("not a WAV file: " + file);
        in.skipBytes(8);
        while (true) {
            in.readFully(id);
            long size = Integer.reverseBytes(in.readInt()) & 0xffffffffL;
            String chunk = new String(id, "US-ASCII");
            if (chunk.equals("data")) {
                remaining = size;
                return;
            }
            if (chunk.equals("fmt ")) {
                in.skipBytes(2);
                channels = Short.reverseBytes(in.readShort());
                sampleRate = Integer.reverseBytes(in.readInt());
                in.skipBytes((int) size - 8);
            } else {
                in.skipBytes((int) size);
            }
            if ((size & 1) != 0) in.skipBytes(1);
        }
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannels() {
        return channels;
    }

    /** Reads up to n stereo frames; returns the frames read, 0 at the end. */
    public int read(short[] left, short[] right, int n) throws IOException {
        int i = 0;
        for (; i < n && remaining >= 4; i++, remaining -= 4) {
            left[i] = Short.reverseBytes(in.readShort());
            right[i] = Short.reverseBytes(in.readShort());
        }
        return i;
    }

    /** Reads up to n mono samples; returns the samples read, 0 at the end. */
    public int read(short[] buffer, int n) throws IOException {
        int i = 0;
        for (; i < n && remaining >= 2; i++, remaining -= 2) {
            buffer[i] = Short.reverseBytes(in.readShort());
        }
        return i;
    }

    public void closeWaveFile() throws IOException {
        in.close();
    }
}
