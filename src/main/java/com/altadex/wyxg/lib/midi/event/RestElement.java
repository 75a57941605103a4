/*
 * Note event written with status 0x80 and sorted before note-ons at the same tick.
 */
package com.altadex.wyxg.lib.midi.event;

/**
 * Note-off. Following its note-on, its delta is the note's length.
 */
public class RestElement extends NoteElement {

    public RestElement(long tick, int channel, int midiNote, int velocity) {
        super(tick, channel, midiNote, velocity);
    }

    public long getDuration() {
        // After read, delta is the gap to whatever event came just before. It equals the note's
        // length only when that event was the note's own note-on.
        return delta;
    }

    @Override
    protected int status() {
        return 0x80;
    }

    @Override
    protected int rank() {
        return 1;
    }
}
