/*
 * Backs a grid list made of an optional banner row at position 0, one cell per song, and, when a
 * footer view is given, one last row. getItemViewType maps positions to 300 for the banner, 301
 * for songs and 302 for the footer. songPosition removes the banner offset to index songs, and
 * getSpanSize sizes cells by that type. Binding a song cell sets its play count and cover, then
 * starts two requests whose callbacks receive the adapter and the holder.
 */
package com.altadex.wyxg.app.xieci.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.common.utils.MyRecyclerViewAdapter;
import com.altadex.wyxg.app.xieci.engine.entity.HomeSongEntity;
import com.altadex.wyxg.utils.ChannelFooterView;
import com.altadex.wyxg.utils.ImageUrlUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePageAdapter extends MyRecyclerViewAdapter {

    Context context;
    /**
     * After setSongs or resetSongs this is the caller's list itself, so appendSongs grows that
     * same list.
     */
    List<HomeSongEntity> songs;

    private ChannelFooterView footerView;
    ConvenientBanner banner;

    public HomePageAdapter(Context context, ChannelFooterView footerView, ConvenientBanner banner) {
        this.context = context;
        songs = new ArrayList<>();
        this.footerView = footerView;
        this.banner = banner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        switch (viewType) {
            case 300:
                // The banner view passed to the constructor is wrapped directly rather than
                // inflated.
                holder = new SimpleViewHolder(banner);
                break;
            case 301:
                // The cell is inflated without a parent, so its RecyclerView layout params are set
                // explicitly to fill the width and wrap the height.
                View view = LayoutInflater.from(context).inflate(R.layout.home_item_home_item,null);
                view.setLayoutParams(new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT));
                holder = new HomePageViewHolder(view);
                break;
            default:
                // Every other type, the footer type 302 included, gets a fresh empty ImageView
                // rather than footerView.
                holder = new SimpleViewHolder(new ImageView(context));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Only song cells are bound, while banner and footer rows keep what their holders were
        // built with.
        if (getItemViewType(position) == 301) {
            final HomePageViewHolder viewHolder = (HomePageViewHolder) holder;
            // songPosition removes the banner offset, so with a banner, adapter position 3 reads
            // songs.get(2).
            viewHolder.playCount.setText(songs.get(songPosition(position)).getPlay_count());
            viewHolder.cover.setImageURI(Uri.parse(ImageUrlUtils.getCoverUrl(songs.get(songPosition(position)).getCode())));
            // The listener gets the adapter position, not the song index.
            viewHolder.itemView.setOnClickListener(new HomePageItemClickListener(this, holder, position));

            // Posting to the item view runs the runnable later on the UI thread, after this bind
            // has returned.
            viewHolder.itemView.post(new HomePageLayoutRunnable(this,viewHolder));


            // The two requests are keyed by the song's code and its user_id. They are independent,
            // so their callbacks may arrive in either order.
            OkHttpUtils.get().url(ImageUrlUtils.getDataUrl(songs.get(songPosition(position)).getCode())).build().execute(new HomePageSongCallback(this,viewHolder));
            OkHttpUtils.get().
                    url("http://service.songapp.example/core/home/data/" + "getUserById").addParams("id", songs.get(songPosition(position)).getUser_id()).build().execute(new HomePageUserCallback(this,viewHolder));
        }
    }

    @Override
    public int getItemCount() {
        // For example, 10 songs with a banner and a footer give 12 rows.
        return songs.size() + (banner == null ? 0 : 1) + ((footerView != null) ? 1 : 0);//如果有footer，数量加一
    }

    @Override
    public int getItemViewType(int position) {
        int type = 301;
        if (banner != null) {
            if (position == 0) {
                type = 300;
            } else {
                // The right side equals getItemCount() - 1, so only the last row is the footer.
                // With 10 songs, a banner and a footer, that is 10 - 1 + 1 + 1 = 11.
                if (footerView != null && position == songs.size() - 1 + (banner == null ? 0 : 1) + ((footerView != null) ? 1 : 0)) {
                    type = 302;
                } else {
                    type = 301;
                }
            }
        } else {
            // This is the same last-row test without a banner. With 10 songs and a footer, the
            // footer sits at 10 - 1 + 0 + 1 = 10.
            if (footerView != null && position == songs.size() - 1 + (banner == null ? 0 : 1) + ((footerView != null) ? 1 : 0)) {
                type = 302;
            } else {
                type = 301;
            }
        }
        return type;
    }

    public void setSongs(List<HomeSongEntity> songs) {
        this.songs = songs;
        notifyDataSetChanged();
    }

    private int songPosition(int position) {
        return position - (banner == null ? 0 : 1);
    }

    public void appendSongs(List<HomeSongEntity> songs) {
        // Songs are appended only onto a non-empty current list. When nothing is loaded yet, the
        // new songs are dropped, so the first page has to arrive through setSongs or resetSongs.
        if (this.songs != null && !this.songs.isEmpty()) {
            this.songs.addAll(songs);
            notifyDataSetChanged();
        }
    }

    public void resetSongs(List<HomeSongEntity> songs) {
        // This has the same effect as setSongs: the reference is replaced and every row rebinds.
        this.songs = songs;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCategory(int position) {
        // Category 0 marks only the banner row at position 0, and songs and the footer are all
        // category 1.
        if (banner != null) {
            if (position == 0) {
                return 0;
            } else {
                return 1;
            }
        }else {
            return 1;
        }

    }

    /**
     * The banner, the footer row and unknown types span 2 columns, while song cells take 1.
     */
    public int getSpanSize(int position) {
        int spanSize;
        switch (getItemViewType(position)) {
            case 300:
                spanSize = 2;
                break;
            case 302:
                spanSize = 2;
                break;
            case 301:
                spanSize = 1;
                break;
            default:
                spanSize = 2;
                break;
        }
        return spanSize;
    }

    /**
     * The views of one song cell are looked up once at creation, so binding does not search the
     * view tree again.
     */
    public static class HomePageViewHolder extends RecyclerView.ViewHolder {

        public TextView userName;
        public SimpleDraweeView cover;
        public TextView playCount;
        public TextView title;
        public RelativeLayout container;
        public ImageView icon;

        public HomePageViewHolder(View itemView) {
            super(itemView);
            this.cover = (SimpleDraweeView) itemView.findViewById(R.id.iv_home_image);
            this.title = (TextView) itemView.findViewById(R.id.tv_title);
            this.playCount = (TextView) itemView.findViewById(R.id.tv_read_num);
            this.container = (RelativeLayout) itemView.findViewById(R.id.rl_image_content);
            this.userName = (TextView) itemView.findViewById(R.id.tv_user);
            this.icon = (ImageView) itemView.findViewById(R.id.iv_s);
        }
    }

    /**
     * Carries a view with nothing to bind. It is used for the banner and for every row type other
     * than 301.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
