/*
 * Opens the play page for one liked song on tap. It uses the song code from the entity captured
 * when the card was bound, not a list position.
 */
package com.altadex.wyxg.app.personal.adapter;

import android.view.View;

import com.altadex.wyxg.app.jump.PageJumper;
import com.altadex.wyxg.app.xieci.adapter.HomePageViewHolder;
import com.altadex.wyxg.app.xieci.engine.entity.HomeSongEntity;

class SongClickListener implements View.OnClickListener {
    final PersonalLikeAdapter adapter;
    final HomePageViewHolder holder;
    final HomeSongEntity entity;

    SongClickListener(PersonalLikeAdapter adapter,HomePageViewHolder holder,HomeSongEntity entity) {
        this.adapter=adapter;
        this.holder=holder;
        this.entity=entity;
    }

    @Override
    public void onClick(View v) {
        PageJumper.openPlayPageByCode(holder.itemView.getContext(), entity.getCode());
    }
}
