/*
 * Carries a template list reply: a status code and a list of template items. Both types are
 * Serializable so an item can travel inside PlayParam and ZyInfo extras.
 */
package com.altadex.wyxg.app.zy;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

public class ZyTempleteEntity implements Serializable {

    public int status;

    public List<ItemsBean> items;

    @Keep
    public static class ItemsBean implements Serializable{
        public String id;
        public String name;
        /**
         * ZyXieciActivity fetches lrc and time_file as URLs, and acc_mp3 becomes the accompaniment
         * URL passed on to the recording screen.
         */
        public String lrc;
        public String mid;
        public String acc_wav;
        public String acc_mp3;
        public String user_id;
        public String user_name;
        public String modify_time;
        public String create_time;
        public String status;
        public String singer;
        public String time_file;

        /**
         * Prints every field; null ones appear as null.
         */
        @Override
        public String toString() {
            return "ItemsBean{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", lrc='" + lrc + '\'' +
                    ", mid='" + mid + '\'' +
                    ", acc_wav='" + acc_wav + '\'' +
                    ", acc_mp3='" + acc_mp3 + '\'' +
                    ", user_id='" + user_id + '\'' +
                    ", user_name='" + user_name + '\'' +
                    ", modify_time='" + modify_time + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", status='" + status + '\'' +
                    ", singer='" + singer + '\'' +
                    ", time_file='" + time_file + '\'' +
                    '}';
        }
    }
}
