/*
 * Writes a score into the single cache file named temp, replacing its contents on each call, and
 * starts playing that file through MusicPlayer.
 */
package com.altadex.wyxg.app.tune;

import android.content.Context;

import com.altadex.wyxg.lib.midi.MidiSequence;
import com.altadex.wyxg.utils.MusicPlayer;

import java.io.File;
import java.io.IOException;

public class TempFileUtils {
    public static void writeTempFile(Context context, MidiSequence score){
        File file = new File(context.getCacheDir(),"temp");

        try {
            if(!file.exists()){
                file.createNewFile();
            }

            score.writeToFile(file);

            // Playback is skipped when creating or writing the file throws, because the exception
            // jumps past this call.
            MusicPlayer.getInstance().playUrl(file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
