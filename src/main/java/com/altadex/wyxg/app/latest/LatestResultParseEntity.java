/*
 * Gives the JSON shape of a song-list reply, which fastjson fills in LatestPageLoader.
 */
package com.altadex.wyxg.app.latest;

import java.util.ArrayList;

public class LatestResultParseEntity {
    public String status;
    public ArrayList<LatestEntity> songs=new ArrayList<>();
}
