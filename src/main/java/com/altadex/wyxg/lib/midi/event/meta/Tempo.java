/*
 * Tempo meta event at whatever tick it is given; its microseconds per quarter note default to
 * 500000.
 */
package com.altadex.wyxg.lib.midi.event.meta;

import com.altadex.wyxg.lib.codec.BytesUtil;
import com.altadex.wyxg.lib.midi.event.ScoreElement;

/**
 * Meta event 0x51: microseconds per quarter note.
 */
public class Tempo extends ScoreElement {
    private int microsPerQuarter = 500000;

    public void setBpm(float bpm) {
        // Example: 120 bpm gives 60000000 / 120 = 500000, the default.
        microsPerQuarter = Math.round(60000000 / bpm);
    }

    @Override
    public byte[] getData() {
        byte[] m = BytesUtil.toBytes(microsPerQuarter, 3);
        return new byte[]{(byte) 0xff, 0x51, 3, m[0], m[1], m[2]};
    }

    @Override
    protected int rank() {
        return 0;
    }
}
