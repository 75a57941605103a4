/*
 * Base of every event in ScoreTrack: it holds the times and defines the sort order that the
 * track's TreeSet uses, while subclasses supply the bytes.
 */
package com.altadex.wyxg.lib.midi.event;

import java.util.concurrent.atomic.AtomicLong;

/**
 * One event of a track: its absolute tick and its delta, the ticks since the event before it.
 * Ordered by tick, then meta events before note-offs before note-ons before the rest, then by the
 * order they were made, so events at the same tick never fall together in a TreeSet.
 */
public abstract class ScoreElement implements Comparable<ScoreElement> {
    private static final AtomicLong made = new AtomicLong();
    /**
     * The counter is shared by all threads, so every element gets a different serial.
     */
    private final long serial = made.getAndIncrement();
    public long tick;
    /**
     * Set by ScoreTrack on read and by addNote; neither the sort order nor toBytes reads it.
     */
    protected long delta;

    public long getDelta() {
        return delta;
    }

    public void setDelta(long delta) {
        this.delta = delta;
    }

    /** The event as written after its delta time, status byte first. */
    public abstract byte[] getData();

    protected int rank() {
        return 3;
    }

    @Override
    public int compareTo(ScoreElement o) {
        if (tick != o.tick) return tick < o.tick ? -1 : 1;
        // Example at one tick: a tempo change comes first, then a note-off, then a note-on. A note
        // that ends where the same pitch starts again is therefore closed first.
        if (rank() != o.rank()) return rank() - o.rank();
        return Long.compare(serial, o.serial);
    }

    /** Any other event, kept as read (meta, system exclusive, controller, program ...). */
    public static class Raw extends ScoreElement {
        private final byte[] data;

        public Raw(long tick, byte[] data) {
            this.tick = tick;
            this.data = data;
        }

        @Override
        public byte[] getData() {
            return data;
        }

        @Override
        protected int rank() {
            return (data[0] & 0xff) == 0xff ? 0 : 3;
        }
    }
}
