package com.altadex.wyxg.app.latest;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altadex.wyxg.R;
import com.altadex.wyxg.lib.rv.BaseAdapter;
import com.altadex.wyxg.lib.rv.BaseHolder;

/**
 * Creates LatestHolder rows for the song lists, inflating the same item layout for every view
 * type.
 */
public class LatestAdapter extends BaseAdapter {
    /**
     * Copied into each holder when it is created, so set it before the list lays out rows; holders
     * made earlier keep the old value.
     */
    public boolean showTags = true;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return this.createHolder(viewGroup, i);
    }

    public BaseHolder createHolder(ViewGroup parent, int viewType){
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_latest_song, parent, false);
        BaseHolder holder = new LatestHolder(v);
        holder.init();

        if(holder instanceof LatestHolder){
            ((LatestHolder)holder).showTags=showTags;
        }
        return holder;
    }
}
