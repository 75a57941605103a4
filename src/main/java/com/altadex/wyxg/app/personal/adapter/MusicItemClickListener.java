package com.altadex.wyxg.app.personal.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.altadex.wyxg.app.jump.PageJumper;

/**
 * The position is captured at bind time, so the listener reads the song at that index in the
 * adapter's current list when tapped.
 */
class MusicItemClickListener implements View.OnClickListener {
    final  MusicItemAdapter adapter;
    final  RecyclerView.ViewHolder holder;
    final  int position;

    MusicItemClickListener(MusicItemAdapter adapter,RecyclerView.ViewHolder holder,int position) {
        this.adapter=adapter;
        this.holder=holder;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        PageJumper.openPlayPageByCode(holder.itemView.getContext(), adapter.songs.get(position).getCode());
        // The event name uses position - 1, so position 0 records "home_song-1".
        MobclickAgent.onEvent(adapter.context, "home_song" + (position - 1));

    }
}
