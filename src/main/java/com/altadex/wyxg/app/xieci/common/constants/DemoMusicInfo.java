/*
 * Static catalogue of six demo songs, kept as parallel arrays where index i in names, imgs, nums
 * and SONGS all describe the same demo. getLrcUrl and getMp3Url turn a demo index into the lyric
 * and audio download addresses.
 */
package com.altadex.wyxg.app.xieci.common.constants;

import com.altadex.wyxg.R;

public class DemoMusicInfo
{
    public static final String PARAM_DEMO_INDEX = "demo_index";


    /**
     * Display titles; the order must match imgs, nums and SONGS.
     */
    public static final String[] names =
            { "念奴娇·赤壁怀古",
                    "草泥马之歌","三行情书","西游记","A4腰","赞张伟"};

    public static final int[] imgs = {R.drawable.t6, R.drawable.t1,
            R.drawable.t2, R.drawable.t3,
            R.drawable.t4,R.drawable.t5};

    public static final int[] nums = {501, 478,422,
            398,367,200};

    /**
     * Song keys; each is used unchanged as the file name part of both download paths.
     */
    public static final String[] SONGS = new String[]{"9688e946a5011bc83b26f58c67a07187_2","15648199f06a0fd5642a8caa576aecc2_6","0cb56abf697fea7ad78fcd198aeb0649_10",
    "d1d3df9b8f3a0522df2b1ede1534fff2_1","835b0a1ee1471476d441a35e9c6f4817_4","7f4a90fed919448befdb9e4d0f8f8206_8"};

    /**
     * Builds the lyric address as base path plus SONGS[demoIndex] plus ".lrc"; an index outside
     * 0..5 throws ArrayIndexOutOfBoundsException.
     */
    public static String getLrcUrl(int demoIndex)
    {
        return "http://service.songmaker.example/music/lrc/" + SONGS[demoIndex] + ".lrc";
    }

    /**
     * Same as getLrcUrl but with the mp3 path and extension.
     */
    public static String getMp3Url(int demoIndex)
    {
        return "http://service.songmaker.example/music/mp3/" + SONGS[demoIndex] + ".mp3";
    }

}
