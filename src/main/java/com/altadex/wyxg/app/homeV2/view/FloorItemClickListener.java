/*
 * Opens the play page for one lyric row when the row is tapped. GoodLyricActivity.showFloors
 * creates one of these for each item and attaches it to that row's itemView.
 */
package com.altadex.wyxg.app.homeV2.view;

import android.view.View;

import com.altadex.wyxg.app.homeV2.common.entity.GoodLyricFloorEntity;
import com.altadex.wyxg.app.homeV2.viewholder.SongItemHolder;
import com.altadex.wyxg.app.jump.PageJumper;

class FloorItemClickListener implements View.OnClickListener {
    final GoodLyricActivity activity;
    final SongItemHolder holder;
    final GoodLyricFloorEntity.ItemsBean item;

    FloorItemClickListener(GoodLyricActivity goodLyricActivity, SongItemHolder songItemHolder, GoodLyricFloorEntity.ItemsBean itemsBean) {
        this.activity = goodLyricActivity;
        this.holder = songItemHolder;
        this.item = itemsBean;
    }

    public void onClick(View view) {
        // The context is taken from the row view, which showFloors inflates from the activity.
        PageJumper.openPlayPageByCode(this.holder.itemView.getContext(), this.item.code);
    }
}
