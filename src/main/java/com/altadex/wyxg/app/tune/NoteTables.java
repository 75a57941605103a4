/*
 * Static lookup arrays indexed by row. lineNumbers[i] is the numeral for line i + 1, up to thirty.
 * Both note arrays hold 16 entries, with row 0 the highest.
 */
package com.altadex.wyxg.app.tune;

/**
 * Tables of the tuning grid: the line numbers of the line picker ("第一句"), and the MIDI note of
 * each of the 16 rows, top (highest) first, for the default labels (".1" down to "7..") and for
 * the low-key labels that flipped blocks use (".5" down to "4."). Every note is one SoundPlayer
 * renders.
 */
public class NoteTables {
    public static String[] lineNumbers = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "二十一", "二十二", "二十三", "二十四", "二十五", "二十六", "二十七", "二十八", "二十九", "三十"};
    /**
     * Steps down one scale step per row through the white keys, from 60 to 35. For example, row 7
     * is 48.
     */
    public static int[] defaultNotes = {60, 59, 57, 55, 53, 52, 50, 48, 47, 45, 43, 41, 40, 38, 36, 35};
    /**
     * The same scale shifted four rows higher: flippedNotes[i] equals defaultNotes[i - 4] for i
     * from 4, e.g. flippedNotes[4] is 60. Rows 0 to 3 add 67, 65, 64 and 62 on top.
     */
    public static int[] flippedNotes = {67, 65, 64, 62, 60, 59, 57, 55, 53, 52, 50, 48, 47, 45, 43, 41};
}
