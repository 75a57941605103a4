/*
 * Turns a template's timing text into an int array of line start times.
 */
package com.altadex.wyxg.app.zy;

/**
 * Reads a template's time file: the start time of each lyric line in ms, comma separated
 * ("0,2400,4800"). No text gives no times.
 */
public class LyricTimeParser {

    public static int[] parseTimes(String text) {
        if (text == null || text.trim().isEmpty()) {
            return new int[0];
        }
        // Commas may be ASCII or full-width, with spaces around them. Trailing commas are dropped
        // by split, but an empty item, as in "0,,2400", makes parseInt throw.
        String[] items = text.trim().split("\\s*[,，]\\s*");
        int[] times = new int[items.length];
        for (int i = 0; i < items.length; i++) {
            times[i] = Integer.parseInt(items[i]);
        }
        return times;
    }
}
