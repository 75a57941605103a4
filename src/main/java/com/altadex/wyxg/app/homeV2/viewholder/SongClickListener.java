/*
 * Opens the play page for one song, passing the code of the entity bound when the listener was
 * created, with the holder's item view context.
 */
package com.altadex.wyxg.app.homeV2.viewholder;

import android.view.View;

import com.altadex.wyxg.app.jump.PageJumper;
import com.altadex.wyxg.app.xieci.engine.entity.HomeSongEntity;

class SongClickListener implements View.OnClickListener{
    final HotSongHolder holder;
    final HomeSongEntity entity;
    SongClickListener(HotSongHolder holder,HomeSongEntity entity){
        this.holder=holder;
        this.entity=entity;
    }

    @Override
    public void onClick(View v) {
        PageJumper.openPlayPageByCode(holder.itemView.getContext(),entity.getCode());
    }
}
