/*
 * Reads a MIDI file into tracks, or builds one in memory, and writes it back out. Reading checks
 * the header, then walks the chunks after it and hands each MTrk chunk's bytes to ScoreTrack.read.
 * Writing emits the header, then each track's ScoreTrack.toBytes in list order.
 */
package com.altadex.wyxg.lib.midi;

import com.altadex.wyxg.lib.codec.BytesUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * A Standard MIDI File: its resolution (ticks per quarter note) and its tracks.
 */
public class MidiSequence {
    private final int resolution;
    private final ArrayList<ScoreTrack> tracks;

    public MidiSequence() {
        // With 480 ticks per quarter note, an eighth note is 240 ticks.
        this(480, new ArrayList<ScoreTrack>());
    }

    public MidiSequence(int resolution, ArrayList<ScoreTrack> tracks) {
        this.resolution = resolution;
        this.tracks = tracks;
    }

    public MidiSequence(File file) throws IOException {
        byte[] data = Files.readAllBytes(file.toPath());
        // A file under 14 bytes cannot hold the MThd header it must begin with.
        if (data.length < 14 || !"MThd".equals(new String(data, 0, 4, "US-ASCII"))) {
            throw new IOException("not a MIDI file: " + file);
        }
        // Header fields: the track count at offset 10 and the resolution at offset 12, both two
        // bytes long.
        int count = BytesUtil.readBigEndian(data, 10, 2);
        resolution = BytesUtil.readBigEndian(data, 12, 2);
        tracks = new ArrayList<>();
        // Skips the header chunk by its declared length, usually 6, so the first track chunk is
        // looked for at byte 14.
        int pos = 8 + BytesUtil.readBigEndian(data, 4, 4);
        // Stops once the declared number of tracks has been read, or when fewer than 8 bytes
        // remain for a chunk header.
        while (tracks.size() < count && pos + 8 <= data.length) {
            int length = BytesUtil.readBigEndian(data, pos + 4, 4);
            if (pos + 8 + length > data.length) throw new IOException("truncated MIDI file: " + file);
            // Chunks of any other type are stepped over but do not count as tracks.
            if ("MTrk".equals(new String(data, pos, 4, "US-ASCII"))) {
                byte[] chunk = new byte[length];
                System.arraycopy(data, pos + 8, chunk, 0, length);
                tracks.add(ScoreTrack.read(chunk));
            }
            pos += 8 + length;
        }
    }

    public int getResolution() {
        return resolution;
    }

    public ArrayList<ScoreTrack> getTracks() {
        return tracks;
    }

    public void addTrack(ScoreTrack track) {
        tracks.add(track);
    }

    public void writeToFile(File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write("MThd".getBytes("US-ASCII"));
            out.write(BytesUtil.toBytes(6, 4));
            // Format 1 when there are several tracks, format 0 for one track or none.
            out.write(BytesUtil.toBytes(tracks.size() > 1 ? 1 : 0, 2));
            out.write(BytesUtil.toBytes(tracks.size(), 2));
            out.write(BytesUtil.toBytes(resolution, 2));
            for (ScoreTrack track : tracks) {
                byte[] data = track.toBytes();
                out.write("MTrk".getBytes("US-ASCII"));
                out.write(BytesUtil.toBytes(data.length, 4));
                out.write(data);
            }
        }
    }
}
