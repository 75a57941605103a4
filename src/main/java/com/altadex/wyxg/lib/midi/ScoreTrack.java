/*
 * Holds one track's events, sorted in a TreeSet, and converts between them and the bytes of an
 * MTrk chunk. read sums the deltas into absolute ticks and builds NoteElement, RestElement and Raw
 * events. toBytes writes them back in tick order with freshly computed deltas and a single
 * end-of-track event.
 */
package com.altadex.wyxg.lib.midi;

import com.altadex.wyxg.lib.codec.VarInt;
import com.altadex.wyxg.lib.midi.event.NoteElement;
import com.altadex.wyxg.lib.midi.event.RestElement;
import com.altadex.wyxg.lib.midi.event.ScoreElement;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PushbackInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.TreeSet;

/**
 * One track (MTrk chunk) of a Standard MIDI File: its events in time order.
 */
public class ScoreTrack {
    private final TreeSet<ScoreElement> events = new TreeSet<>();

    public TreeSet<ScoreElement> getEvents() {
        return events;
    }

    public void insertEvent(ScoreElement element) {
        events.add(element);
    }

    /** A note-on at tick and its note-off duration ticks later. */
    public void addNote(int channel, int pitch, int velocity, long tick, long duration) {
        NoteElement on = new NoteElement(tick, channel, pitch, velocity);
        RestElement off = new RestElement(tick + duration, channel, pitch, 0);
        // Setting the delta to the duration is what lets RestElement.getDuration return the note's
        // length.
        off.setDelta(duration);
        insertEvent(on);
        insertEvent(off);
    }

    /** Reads the events of a chunk's data; each gets its absolute tick and its delta. */
    static ScoreTrack read(byte[] data) throws IOException {
        ScoreTrack track = new ScoreTrack();
        // The pushback stream lets a data byte that was read in place of a status byte be put
        // back.
        PushbackInputStream in = new PushbackInputStream(new ByteArrayInputStream(data));
        long tick = 0;
        int status = 0;
        while (in.available() > 0) {
            int delta = new VarInt(in).getValue();
            tick += delta;
            int b = in.read();
            if (b < 0x80) {
                // running status: b is already the first data byte
                in.unread(b);
            } else {
                // The status is remembered for later events that omit it.
                status = b;
            }
            ScoreElement e;
            if (status == 0xff) {
                int type = in.read();
                VarInt len = new VarInt(in);
                byte[] body = readBytes(in, len.getValue());
                // End of track stops reading and is not kept, since toBytes always appends one.
                if (type == 0x2f) break;
                e = new ScoreElement.Raw(tick, concat(new byte[]{(byte) 0xff, (byte) type}, len.getEncoded(), body));
            } else if (status == 0xf0 || status == 0xf7) {
                VarInt len = new VarInt(in);
                e = new ScoreElement.Raw(tick, concat(new byte[]{(byte) status}, len.getEncoded(), readBytes(in, len.getValue())));
            } else {
                int kind = status & 0xf0, channel = status & 0x0f;
                int d1 = in.read();
                // Program change (0xC0) and channel pressure (0xD0) carry only one data byte; a d2
                // of -1 marks that case.
                int d2 = kind == 0xc0 || kind == 0xd0 ? -1 : in.read();
                // A note-on with velocity 0 counts as a note-off, and it is written back with
                // status 0x80.
                if (kind == 0x90 && d2 > 0) {
                    e = new NoteElement(tick, channel, d1, d2);
                } else if (kind == 0x80 || kind == 0x90) {
                    e = new RestElement(tick, channel, d1, d2);
                } else {
                    // Other channel messages keep their status byte explicitly, so the written
                    // track never relies on running status.
                    e = new ScoreElement.Raw(tick, d2 < 0 ? new byte[]{(byte) status, (byte) d1}
                            : new byte[]{(byte) status, (byte) d1, (byte) d2});
                }
            }
            // The delta kept is the gap to the previous event in the file, whatever kind that
            // event was.
            e.setDelta(delta);
            track.insertEvent(e);
        }
        return track;
    }

    /** The chunk's data: the events by tick, each after its delta time, then the end of the track. */
    byte[] toBytes() {
        ArrayList<ScoreElement> sorted = new ArrayList<>(events);
        Collections.sort(sorted);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        long last = 0;
        for (ScoreElement e : sorted) {
            // Deltas are recomputed from the ticks: events at ticks 0, 480 and 480 get deltas 0,
            // 480 and 0.
            VarInt delta = new VarInt((int) Math.max(0, e.tick - last));
            out.write(delta.getEncoded(), 0, delta.getLength());
            byte[] data = e.getData();
            out.write(data, 0, data.length);
            last = Math.max(last, e.tick);
        }
        // Delta 0, then the end-of-track meta event FF 2F 00.
        out.write(new byte[]{0, (byte) 0xff, 0x2f, 0}, 0, 4);
        return out.toByteArray();
    }

    private static byte[] readBytes(PushbackInputStream in, int n) throws IOException {
        byte[] b = new byte[n];
        if (in.read(b, 0, n) != n) throw new IOException("truncated MIDI track");
        return b;
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.write(p, 0, p.length);
        return out.toByteArray();
    }
}
