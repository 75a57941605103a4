/*
 * Holder for the top 10 header row; bind changes nothing, since Top10HeaderEntity carries no data
 * to show.
 */
package com.altadex.wyxg.app.rank.viewholder;

import android.view.View;

import com.altadex.wyxg.app.rank.entity.RankBaseEntity;

/**
 * Top 10 header holder
 */
public class Top10HeaderHolder extends RankBaseHolder {

    public Top10HeaderHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(RankBaseEntity entity) {

    }
}
