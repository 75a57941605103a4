/*
 * Holder for the rank header row; bind changes nothing, as RankHeaderEntity carries no data to
 * show.
 */
package com.altadex.wyxg.app.rank.viewholder;

import android.view.View;

import com.altadex.wyxg.app.rank.entity.RankBaseEntity;

/**
 * Rank header holder
 */
public class RankHeaderHolder extends RankBaseHolder {

    public RankHeaderHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(RankBaseEntity entity) {

    }
}
