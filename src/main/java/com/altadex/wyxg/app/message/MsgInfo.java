/*
 * Carries one message as eight public string fields, read through the one-letter accessors, and
 * travels between activities as a Parcelable. writeToParcel writes all fields as one string array
 * in a fixed order and CREATOR reads them back by the same positions, so the two lists must change
 * together.
 */
package com.altadex.wyxg.app.message;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One site message as getMessageByReceiveId lists it (fastjson fills the fields by their keys).
 * type: "0" like, "1" comment, "2" follow, "3" reply, "4" system.
 */
public class MsgInfo implements Parcelable {
    public String id;
    public String type;
    public String send_id;
    public String song_id;
    public String song_title;
    public String content;
    public String is_read;
    public String create_time;

    /**
     * The no-argument constructor is used by CREATOR and by fastjson.
     */
    public MsgInfo() {
    }

    /** time, "yyyy-MM-dd HH:mm:ss" */
    public String a() {
        return create_time;
    }

    public String b() {
        return type;
    }

    /** the sender's user id */
    public String c() {
        return send_id;
    }

    public String d() {
        return song_id;
    }

    /** the message id */
    public String e() {
        return id;
    }

    /** "0" while unread */
    public String f() {
        return is_read;
    }

    public String g() {
        return content;
    }

    public String h() {
        return song_title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, type, send_id, song_id, song_title, content, is_read, create_time; null
        // fields are kept as null entries.
        dest.writeStringArray(new String[]{id, type, send_id, song_id, song_title, content, is_read, create_time});
    }

    public static final Creator<MsgInfo> CREATOR = new Creator<MsgInfo>() {
        @Override
        public MsgInfo createFromParcel(Parcel source) {
            // v[i] follows the write order above; an array shorter than eight entries throws here.
            String[] v = source.createStringArray();
            MsgInfo info = new MsgInfo();
            info.id = v[0];
            info.type = v[1];
            info.send_id = v[2];
            info.song_id = v[3];
            info.song_title = v[4];
            info.content = v[5];
            info.is_read = v[6];
            info.create_time = v[7];
            return info;
        }

        @Override
        public MsgInfo[] newArray(int size) {
            return new MsgInfo[size];
        }
    };
}
