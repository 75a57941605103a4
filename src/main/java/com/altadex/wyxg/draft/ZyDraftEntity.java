/*
 * Holds one row of draft_zy with its decoded item, which may be null; getType returns 2.
 */
package com.altadex.wyxg.draft;

import com.altadex.wyxg.app.zy.ZyTempleteEntity;

public class ZyDraftEntity implements Draft {

    public long time;
    public String title;
    public String lyric;
    public int draftId;
    public ZyTempleteEntity.ItemsBean item;

    @Override
    public int getType() {
        return 2;
    }

}
