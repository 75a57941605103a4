/*
 * Time signature meta event; the defaults give 4/4, a click every 24 MIDI clocks and eight 32nd
 * notes per quarter note.
 */
package com.altadex.wyxg.lib.midi.event.meta;

import com.altadex.wyxg.lib.midi.event.ScoreElement;

/**
 * Meta event 0x58: numerator, denominator, clocks per metronome click, 32nds per quarter.
 */
public class TimeSignature extends ScoreElement {
    private int numerator = 4, denominator = 4, meter = 24, division = 8;

    public void setSignature(int numerator, int denominator, int meter, int division) {
        this.numerator = numerator;
        this.denominator = denominator;
        this.meter = meter;
        this.division = division;
    }

    @Override
    public byte[] getData() {
        // The denominator is written as its power of two: 4 becomes 2, and 8 becomes 3.
        return new byte[]{(byte) 0xff, 0x58, 4, (byte) numerator, (byte) Integer.numberOfTrailingZeros(denominator),
                (byte) meter, (byte) division};
    }

    @Override
    protected int rank() {
        return 0;
    }
}
