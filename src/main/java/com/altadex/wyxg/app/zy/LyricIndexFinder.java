/*
 * Returns the last lyric index whose start time is strictly below time. For example, times
 * 0,4000,9000 with 5000 give 1, and time 0 gives -1.
 */
package com.altadex.wyxg.app.zy;

public class LyricIndexFinder {
    public static int findLyricIndex(String lyricTimeString,int time){
        int[] times = LyricTimeParser.parseTimes(lyricTimeString);

        int index = -1;
        for (int i=times.length-1;i>=0;i--){
            if(time > times[i]){
                return i;
            }
            if(time < times[0]){
                //ignore
            }
        }

        return index;
    }
}
