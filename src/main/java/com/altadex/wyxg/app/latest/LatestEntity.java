/*
 * Holds one song row, either parsed from list replies or filled by SongInfoCallback; every field
 * defaults to an empty string so a row can bind before its data arrives.
 */
package com.altadex.wyxg.app.latest;

import com.altadex.wyxg.lib.rv.ListItem;
import com.altadex.wyxg.utils.EmojiUtils;

public class LatestEntity extends ListItem {
    public String id = "";
    public String user_id = "";// 用户ID
    public String code = "";
    public String is_recommended = "";
    public String create_time = "";
    public String modify_time = "";
    public String play_count = "";
    public String cheat_count = "";
    public String up_count = "";
    public String user_name = "";
    public String title = "";
    public String lyric = "";
    public String tag = "";
    public String sing= "";
    public String gai= "";
    public String activity_id="";
    public String is_haogeci="";
    public String getdan_id="";

    @Override
    public int getType() {
        // A single item type, matching the one layout LatestAdapter inflates.
        return 0;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        // Runs user names through emoji shortcode replacement; direct writes to the field skip it.
        this.user_name = EmojiUtils.replaceShortcodes(user_name);
    }
}
