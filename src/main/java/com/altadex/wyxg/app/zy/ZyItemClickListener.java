/*
 * Toggles preview playback for one template row, using the adapter's shared playingPosition and
 * playing fields. Tapping the row that is already playing pauses MusicPlayer and clears both
 * fields. Tapping any other row downloads that item's mid URL into the cache directory, and
 * ZyMidDownloadCallback plays it once the file arrives.
 */
package com.altadex.wyxg.app.zy;

import android.view.View;

import com.altadex.wyxg.utils.MusicPlayer;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;

class ZyItemClickListener implements View.OnClickListener {
    final ZyListAdapter adapter;
    final int position;
    final ZyItemHolder holder;

    ZyItemClickListener(ZyListAdapter adapter, int position, ZyItemHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if(adapter.playingPosition == position && adapter.playing){
            if(adapter.playing) {
                holder.stopPlayAnimation();
                MusicPlayer.getInstance().pause();
                adapter.playingPosition = -1;
                adapter.playing = false;
            }
        }else{
            adapter.playingPosition = position;
            File cacheDir = holder.itemView.getContext().getCacheDir();
            OkHttpUtils
                    .get()
                    .url(((ZyTempleteEntity.ItemsBean) adapter.items.get(position)).mid)
                    .build()
                    .execute(new ZyMidDownloadCallback(ZyItemClickListener.this,cacheDir.getAbsolutePath(),"tempMid.mid"));
            // playing is set before the download completes, so the row animates while the file is
            // still loading.
            adapter.playing = true;
            holder.startPlayAnimation();
        }
        adapter.notifyDataSetChanged();
    }
}
