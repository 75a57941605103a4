/*
 * Rank item holder with a protected no-argument constructor; Top10ItemHolder's bind also accepts
 * RankItemEntity.
 */
package com.altadex.wyxg.app.rank.viewholder;

import com.altadex.wyxg.app.rank.entity.RankBaseEntity;

/**
 * Rank item holder
 */
public class RankItemHolder extends RankBaseHolder {
    @Override
    public void bind(RankBaseEntity entity) {

    }

    protected RankItemHolder() {
        super(null);
    }
}
