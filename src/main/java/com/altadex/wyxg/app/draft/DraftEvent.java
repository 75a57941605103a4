/*
 * Draft event keyed by a string such as DEL_DRAFT or LONG_CLICK, with optional draft details.
 */
package com.altadex.wyxg.app.draft;

import com.altadex.wyxg.lib.mvp.request.RequestData;

public class DraftEvent extends RequestData {
    public int draftId;
    public int type;
    public int position;

    public DraftEvent(String key) {
        super(key);
    }
}
