/*
 * Common RecyclerView holder base whose abstract bind takes any RankBaseEntity, so each rank row
 * holder is filled through one call.
 */
package com.altadex.wyxg.app.rank.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.altadex.wyxg.app.rank.entity.RankBaseEntity;

/**
 * Rank base holder
 */
public abstract class RankBaseHolder extends RecyclerView.ViewHolder {

    public RankBaseHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(RankBaseEntity entity);
}
