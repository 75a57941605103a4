/*
 * Part of the server replacement (see AppServer): the media it makes, as the plain stand-in for the song renderer.
 * A tune has one note per lyric character (a "-", "~" or "～" sounds the note before again) and each line takes 16
 * units, as the app's tuning grid reads and writes a line; from it come the song as MP3 (sine tones over a bass
 * line, 44.1 kHz mono, encoded with jump3r), the accompaniment alone, a Standard MIDI file (track 0 tempo, track 1
 * melody, track 2 bass) and the line start times. Also solid PNGs.
 */
package com.altadex.wyxg.server;

import de.sciss.jump3r.lowlevel.LameEncoder;

import javax.imageio.ImageIO;
import javax.sound.sampled.AudioFormat;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class Media {
    static final int RATE = 44100, LINE_UNITS = 16;
    /** Melody notes: pentatonic in C major or A minor, within the notes 41..67 of C major that the tuning grid shows. */
    private static final int[] MAJOR = {48, 50, 52, 55, 57, 60, 62, 64, 65, 67}, MINOR = {45, 48, 50, 52, 55, 57, 60, 62, 64, 67},
            BASS = {36, 43, 41, 43};

    /** The notes of a lyric: melody {pitch, start unit, units}, bass one note per line, line starts in ms; the melody
     *  sounds transposed by the given semitones (the voice). */
    static class Tune {
        final List<int[]> melody = new ArrayList<>(), bass = new ArrayList<>();
        final List<Integer> lineStartsMs = new ArrayList<>();
        final int unitMs, transpose;
        int units;

        Tune(List<String> lines, int unitMs, boolean minor, int transpose) {
            this.unitMs = unitMs;
            this.transpose = transpose;
            int[] scale = minor ? MINOR : MAJOR;
            int pitch = scale[0];
            for (int l = 0; l < lines.size(); l++) {
                int lineStart = units;
                lineStartsMs.add(units * unitMs);
                for (char c : lines.get(l).toCharArray()) {
                    if (c != '-' && c != '~' && c != '～') pitch = scale[c % scale.length];
                    melody.add(new int[]{pitch, units++, 1});
                }
                units = lineStart + LINE_UNITS * Math.max(1, (units - lineStart + LINE_UNITS - 1) / LINE_UNITS);
                bass.add(new int[]{BASS[l % 4], lineStart, units - lineStart});
            }
        }

        String times() {
            StringBuilder b = new StringBuilder();
            for (int t : lineStartsMs) b.append(b.length() == 0 ? "" : ",").append(t);
            return b.toString();
        }

        byte[] mp3(boolean withMelody) {
            float[] mix = new float[units * unitMs * RATE / 1000 + RATE / 4];
            for (int[] n : bass) tone(mix, n[0], n, 0.22f);
            if (withMelody) for (int[] n : melody) tone(mix, n[0] + transpose, n, 0.45f);
            return encode(mix);
        }

        private void tone(float[] mix, int pitch, int[] note, float volume) {
            double freq = 440 * Math.pow(2, (pitch - 69) / 12.0);
            int from = note[1] * unitMs * RATE / 1000, len = note[2] * unitMs * RATE / 1000;
            for (int i = 0; i < len && from + i < mix.length; i++) {
                float env = Math.min(1f, Math.min(i / 200f, (len - i) / 800f));
                mix[from + i] += volume * env * (float) Math.sin(2 * Math.PI * freq * i / RATE);
            }
        }

        /** Format 1, 480 ticks a quarter, a unit is an eighth note: track 0 tempo, 1 melody (channel 0), 2 bass. */
        byte[] midi() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            write(out, "MThd".getBytes(), 0, 0, 0, 6, 0, 1, 0, 3, 480 >> 8, 480 & 0xff);
            int tempo = unitMs * 2000;
            track(out, new byte[]{0, (byte) 0xff, 0x51, 3, (byte) (tempo >> 16), (byte) (tempo >> 8), (byte) tempo,
                    0, (byte) 0xff, 0x58, 4, 4, 2, 24, 8});
            track(out, events(melody, 0));
            track(out, events(bass, 1));
            return out.toByteArray();
        }

        private static byte[] events(List<int[]> notes, int channel) {
            ByteArrayOutputStream e = new ByteArrayOutputStream();
            int now = 0;
            for (int[] n : notes) {
                varInt(e, n[1] * 240 - now);
                write(e, null, 0x90 | channel, n[0], 90);
                varInt(e, n[2] * 240);
                write(e, null, 0x80 | channel, n[0], 0);
                now = (n[1] + n[2]) * 240;
            }
            return e.toByteArray();
        }

        private static void track(ByteArrayOutputStream out, byte[] events) {
            int len = events.length + 4;
            write(out, "MTrk".getBytes(), len >>> 24, len >> 16 & 0xff, len >> 8 & 0xff, len & 0xff);
            out.write(events, 0, events.length);
            write(out, null, 0, 0xff, 0x2f, 0);
        }

        private static void varInt(ByteArrayOutputStream out, int v) {
            if (v >= 1 << 21) out.write(0x80 | v >> 21 & 0x7f);
            if (v >= 1 << 14) out.write(0x80 | v >> 14 & 0x7f);
            if (v >= 1 << 7) out.write(0x80 | v >> 7 & 0x7f);
            out.write(v & 0x7f);
        }

        private static void write(ByteArrayOutputStream out, byte[] head, int... bytes) {
            if (head != null) out.write(head, 0, head.length);
            for (int b : bytes) out.write(b);
        }
    }

    static byte[] encode(float[] samples) {
        byte[] pcm = new byte[samples.length * 2];
        for (int i = 0; i < samples.length; i++) {
            int s = (int) (Math.max(-1f, Math.min(1f, samples[i])) * 32000);
            pcm[2 * i] = (byte) s;
            pcm[2 * i + 1] = (byte) (s >> 8);
        }
        LameEncoder encoder = new LameEncoder(new AudioFormat(RATE, 16, 1, true, false), 64,
                LameEncoder.CHANNEL_MODE_MONO, LameEncoder.QUALITY_LOWEST, false);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[encoder.getMP3BufferSize()];
        int chunk = encoder.getPCMBufferSize();
        for (int off = 0; off < pcm.length; off += chunk) {
            out.write(buf, 0, encoder.encodeBuffer(pcm, off, Math.min(chunk, pcm.length - off), buf));
        }
        out.write(buf, 0, encoder.encodeFinish(buf));
        encoder.close();
        return out.toByteArray();
    }

    /** A solid image whose colour comes from the name, so different items look different. */
    static byte[] png(String name, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int y = 0; y < height; y++) for (int x = 0; x < width; x++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
