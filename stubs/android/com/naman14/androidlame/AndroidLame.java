/* Stand-in for androidlame (com.naman14.androidlame, LAME for Android; not served): MP3 encoding handed on to jump3r's LAME. */
package com.naman14.androidlame;

import de.sciss.jump3r.lowlevel.LameEncoder;

import java.util.HashMap;
import java.util.Map;

import javax.sound.sampled.AudioFormat;

public class AndroidLame {
    private final LameEncoder encoder;
    private final int channels;
    private final byte[] out;

    AndroidLame(LameBuilder b) {
        channels = b.outChannels == 1 ? 1 : 2;
        Map<String, Object> props = new HashMap<>();
        props.put(LameEncoder.P_BITRATE, b.outBitrate);
        props.put(LameEncoder.P_QUALITY, b.quality);
        // VBR is always off.
        props.put(LameEncoder.P_VBR, false);
        int outRate = b.outSampleRate > 0 ? b.outSampleRate : b.inSampleRate;
        encoder = new LameEncoder(new AudioFormat(b.inSampleRate, 16, channels, true, false),
                new AudioFormat(LameEncoder.MPEG1L3, outRate, -1, channels, -1, -1, false, props));
        out = new byte[encoder.getMP3BufferSize()];
    }

    /** Encodes samples per channel (right is ignored for mono) into mp3buf; returns the bytes written. */
    public int encode(short[] left, short[] right, int samples, byte[] mp3buf) {
        byte[] pcm = new byte[samples * channels * 2];
        for (int i = 0, k = 0; i < samples; i++) {
            for (int c = 0; c < channels; c++) {
                short s = c == 0 ? left[i] : right[i];
                pcm[k++] = (byte) s;
                pcm[k++] = (byte) (s >> 8);
            }
        }
        int written = 0;
        int chunk = encoder.getPCMBufferSize();
        for (int off = 0; off < pcm.length; off += chunk) {
            int n = encoder.encodeBuffer(pcm, off, Math.min(chunk, pcm.length - off), out);
            // Copies into mp3buf without a size check, so a buffer that is too small throws
            // ArrayIndexOutOfBoundsException. Native LAME returns a negative code in that case.
            System.arraycopy(out, 0, mp3buf, written, n);
            written += n;
        }
        return written;
    }

    public int flush(byte[] mp3buf) {
        int n = encoder.encodeFinish(out);
        System.arraycopy(out, 0, mp3buf, 0, n);
        return n;
    }

    public void close() {
        encoder.close();
    }
}
