/*
 * RecyclerView adapter for the rank list. Each entity's getType picks the view type,
 * createItemHolder inflates the matching layout, and bindHolder passes the entity to the holder's
 * bind. setItems replaces the whole list and notifies a full data-set change.
 */
package com.altadex.wyxg.app.rank;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.rank.entity.RankBaseEntity;
import com.altadex.wyxg.app.rank.viewholder.RankBaseHolder;
import com.altadex.wyxg.app.rank.viewholder.RankHeaderHolder;
import com.altadex.wyxg.app.rank.viewholder.Top10HeaderHolder;
import com.altadex.wyxg.app.rank.viewholder.Top10ItemHolder;

import java.util.ArrayList;

public class RankAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so getItemCount is 0 until setItems is called.
     */
    private ArrayList<RankBaseEntity> items;
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every holder coming from createItemHolder, which only builds
        // RankBaseHolder subclasses.
        bindHolder((RankBaseHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public RankAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public RankBaseHolder createItemHolder(ViewGroup parent, int viewType) {
        RankBaseHolder itemHolder = null;
        View view;
        // Type 0 is the top-ten header and type 2 the rank header. Types 1 and 3 share the top-ten
        // item layout and Top10ItemHolder, and RankDecoration tells them apart when picking
        // divider colors.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.item_rank_top10_header, parent, false);
                itemHolder = new Top10HeaderHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.item_rank_rank_head, parent, false);
                itemHolder = new RankHeaderHolder(view);
                break;
            case 1:
            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.item_rank_top10_item, parent, false);
                itemHolder = new Top10ItemHolder(view);
                break;
        }

        return itemHolder;
    }

    public void bindHolder(RankBaseHolder holder, int position) {
        RankBaseEntity itemEntity = items.get(position);
        holder.bind(itemEntity);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the entity itself, so getType must return 0 to 3 for
        // createItemHolder to build a holder.
        return items.get(position).getType();
    }

    public void setItems(ArrayList<RankBaseEntity> items) {
        // The list is kept by reference, not copied, so the caller's later changes to it show up
        // in the adapter.
        this.items = items;
        notifyDataSetChanged();
    }
}
