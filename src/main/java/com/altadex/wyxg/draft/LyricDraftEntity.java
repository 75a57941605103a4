/*
 * Holds one row of the draft table, with draftId as its _id key; getType returns 1, marking it as
 * a lyric draft.
 */
package com.altadex.wyxg.draft;

public class LyricDraftEntity implements Draft {

    public long time;
    public String title;
    public String lyric;
    public int draftId;

    @Override
    public String toString() {
        return "DraftEntity{" +
                "time=" + time +
                ", title='" + title + '\'' +
                ", lyric='" + lyric + '\'' +
                ", id=" + draftId +
                '}';
    }

    @Override
    public int getType() {
        return 1;
    }

}
