/*
 * Static helpers that check for empty strings and convert between byte pairs and signed 16-bit PCM
 * samples in either byte order.
 */
package com.altadex.wyxg.app.record;

public class AudioUtils {
    public static boolean isNotEmpty(CharSequence charSequence) {
        return !isEmpty(charSequence);
    }

    public static boolean isEmpty(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }

    /**
     * With bigEndian set, b1 is the high byte; otherwise b2 is. Example: b1=0x01 and b2=0xFF give
     * 0x01FF = 511 big-endian, and 0xFF01 = -255 little-endian.
     */
    public static short bytesToShort(byte b1, byte b2, boolean bigEndian) {
        return bigEndian ? (short) ((short) ((short) (0 | (b1 & 0xFF)) << 8) | (b2 & 0xFF)) : (short) ((short) ((short) (0 | (b2 & 0xFF)) << 8) | (b1 & 0xFF));
    }

    // Weighted sum of two 16-bit samples, clamped to the 16-bit range
    public static short mixSamples(byte b1, byte b2, byte b3, byte b4, float f1, float f2, boolean bigEndian) {
        // Example: samples 30000 and 20000 with factors 0.5 and 0.5 give 25000; with factors 1 and
        // 1 the sum of 50000 becomes 32767.
        float sum = bytesToShort(b1, b2, bigEndian) * f1 + bytesToShort(b3, b4, bigEndian) * f2;
        return (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sum));
    }

    /**
     * count is capped at shorts.length, so the result holds 2*min(count, length) bytes, and a
     * negative count makes the allocation throw. Each short is written high byte first when
     * bigEndian, the mirror of bytesToShort.
     */
    public static byte[] shortsToBytes(short[] shorts, int count, boolean bigEndian) {
        int length = shorts.length;
        if (count > length) {
            count = length;
        }
        byte[] bytes = new byte[count * 2];
        for (int i = 0; i < count; ++i) {
            short s = shorts[i];
            if (bigEndian) {
                bytes[i * 2 + 1] = (byte) (s & 0xFF);
                bytes[i * 2] = (byte) ((short) (s >> 8) & 0xFF);
            } else {
                bytes[i * 2] = (byte) (s & 0xFF);
                bytes[i * 2 + 1] = (byte) ((short) (s >> 8) & 0xFF);
            }
        }
        return bytes;
    }
}
