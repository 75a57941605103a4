/*
 * RecyclerView adapter that draws each home floor with its own holder type. getItemViewType reads
 * the floor entity's type, onCreateViewHolder turns that number into a holder and calls its init
 * once, and onBindViewHolder hands the floor at that position to the holder's bind. The floor list
 * is supplied through setItems and drawn in the order it arrives.
 */
package com.altadex.wyxg.app.homeV2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.homeV2.common.entity.HomePageBaseEntity;
import com.altadex.wyxg.app.homeV2.viewholder.BannerHolder;
import com.altadex.wyxg.app.homeV2.viewholder.GedanHolder;
import com.altadex.wyxg.app.homeV2.viewholder.GoodLyricHolder;
import com.altadex.wyxg.app.homeV2.viewholder.HomePageBaseHolder;
import com.altadex.wyxg.app.homeV2.viewholder.HotSongHolder;
import com.altadex.wyxg.app.homeV2.viewholder.HotWriterHolder;
import com.altadex.wyxg.app.homeV2.viewholder.MenuHolder;
import com.altadex.wyxg.app.homeV2.viewholder.SingHolder;

import java.util.List;

public class HomePageAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<HomePageBaseEntity> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((HomePageBaseHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public HomePageAdapter(Context context) {
        this.context = context;
    }

    /**
     * Maps type numbers to holders: 1 banner (built in code as a ConvenientBanner), 2 hot songs, 3
     * hot writers, 4 good lyrics (inflated from the floor_hot_writer layout), 5 menu, 7 sing and 8
     * gedan. Any other type leaves holder null, so init is skipped and null is returned.
     */
    public HomePageBaseHolder createHolder(ViewGroup parent, int viewType) {
        HomePageBaseHolder holder = null;
        View view;
        switch (viewType) {
            case 1:
                ConvenientBanner convenientBanner = new ConvenientBanner<>(context);
                holder = new BannerHolder(convenientBanner);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.floor_hot_song, parent, false);
                holder = new HotSongHolder(view);
                break;
            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.floor_hot_writer_2, parent, false);
                holder = new HotWriterHolder(view);
                break;
            case 4:
                view = LayoutInflater.from(context).inflate(R.layout.floor_hot_writer, parent, false);
                holder = new GoodLyricHolder(view);
                break;
            case 5:
                view = LayoutInflater.from(context).inflate(R.layout.floor_menu, parent, false);
                holder = new MenuHolder(view);
                break;
            case 7:
                view = LayoutInflater.from(context).inflate(R.layout.floor_man_made_song, parent, false);
                holder = new SingHolder(view);
                break;
            case 8:
                view = LayoutInflater.from(context).inflate(R.layout.floor_gedan, parent, false);
                holder = new GedanHolder(view);
                break;
        }
        if (holder != null) {
            holder.init();
        }
        return holder;
    }

    /**
     * The cast in onBindViewHolder holds because onCreateViewHolder returns only what createHolder
     * builds. Positions stay below getItemCount, so items is non-null here.
     */
    public void bindHolder(HomePageBaseHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before setItems is called.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    /**
     * Keeps the caller's list reference rather than copying it, then redraws all rows.
     */
    public void setItems(List<HomePageBaseEntity> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
