package com.altadex.wyxg.draft;

/**
 * Common type for both draft kinds so that lists of mixed drafts can share one element type.
 */
public interface Draft {

    // 1 LYRIC 2 ZY
    int getType();

}
