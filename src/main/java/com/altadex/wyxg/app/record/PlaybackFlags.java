/*
 * Holds one process-wide mutable switch that stays false until some code sets it.
 */
package com.altadex.wyxg.app.record;

public class PlaybackFlags {
    public static boolean enabled = false;
}
