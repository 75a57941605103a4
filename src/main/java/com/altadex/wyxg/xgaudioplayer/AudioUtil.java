/*
 * Reads the device's preferred output sample rate and frames per buffer from AudioManager for the
 * native player's setup. It falls back to 44100 Hz and 512 frames on API levels below 17 or when
 * the property is null.
 */
package com.altadex.wyxg.xgaudioplayer;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

public class AudioUtil {
    public static int getSamplerate(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            String rate = am.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
            // null when the device reports no output (no audio device): the old default
            return rate != null ? Integer.parseInt(rate) : 44100;
        } else {
            return 44100;
        }
    }

    public static int getBufferSize(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            String bufferSize = am.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER);
            // The property is a decimal string. parseInt throws NumberFormatException if it is not
            // numeric.
            return bufferSize != null ? Integer.parseInt(bufferSize) : 512;
        } else {
            return 512;
        }
    }
}
