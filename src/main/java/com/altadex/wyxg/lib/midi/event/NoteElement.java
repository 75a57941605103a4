/*
 * Channel note event with pitch and velocity; subclasses change its status byte and its sort rank.
 */
package com.altadex.wyxg.lib.midi.event;

/**
 * Note-on.
 */
public class NoteElement extends ScoreElement {
    protected int channel;
    protected int midiNote;
    protected int velocity;

    public NoteElement(long tick, int channel, int midiNote, int velocity) {
        this.tick = tick;
        this.channel = channel;
        this.midiNote = midiNote;
        this.velocity = velocity;
    }

    public int getMidiNote() {
        return midiNote;
    }

    public void setMidiNote(int midiNote) {
        this.midiNote = midiNote;
    }

    protected int status() {
        return 0x90;
    }

    @Override
    public byte[] getData() {
        // The channel goes into the low four bits: channel 2 with status 0x90 gives 0x92.
        return new byte[]{(byte) (status() | channel), (byte) midiNote, (byte) velocity};
    }

    @Override
    protected int rank() {
        // Rank 2 puts note-ons after note-offs at the same tick.
        return 2;
    }
}
