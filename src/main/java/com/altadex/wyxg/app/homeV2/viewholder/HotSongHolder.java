/*
 * Row of hot songs. init creates three HotSongItem views and adds them to the container, and bind
 * fills up to three of them from the entity's song list. Each filled item shows a cover image URL
 * derived from the song code, the author name and the title, and it opens its song through
 * SongClickListener when tapped. The more button gets a HotSongClickListener built with the item
 * view.
 */
package com.altadex.wyxg.app.homeV2.viewholder;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.homeV2.common.entity.HomePageBaseEntity;
import com.altadex.wyxg.app.homeV2.common.entity.HotSongFloorEntity;
import com.altadex.wyxg.app.xieci.engine.entity.HomeSongEntity;
import com.altadex.wyxg.utils.UrlUtils;

import java.util.ArrayList;

public class HotSongHolder extends HomePageBaseHolder {

    LinearLayout container;
    TextView tag;
    ImageView moreButton;

    /**
     * The order matches the container order, so song i goes into the i-th view added by init.
     */
    private ArrayList<HotSongItem> songItems = new ArrayList<>();//0,1,2

    public HotSongHolder(View itemView) {
        super(itemView);
        container = (LinearLayout) itemView.findViewById(R.id.home_floor_hot_song_layout);
        tag = (TextView) itemView.findViewById(R.id.home_floor_tag);
        moreButton = (ImageView) itemView.findViewById(R.id.home_floor_more);
        moreButton.setOnClickListener(new HotSongClickListener(this, itemView));
    }

    @Override
    public void init() {
        tag.setText("热门歌曲");

        // Each call appends three more items to both songItems and the container.
        for (int i = 0; i < 3; i++) {
            HotSongItem item = new HotSongItem(itemView.getContext());
            songItems.add(item);
            container.addView(item.root);
        }
    }

    @Override
    public void bind(HomePageBaseEntity homePageBaseEntity) {
        if (homePageBaseEntity instanceof HotSongFloorEntity) {
            // end is the smaller size: 3 items and 5 songs fill 3, while 3 items and 1 song fill
            // only the first and leave the other two as they were.
            int end = songItems.size() > ((HotSongFloorEntity) homePageBaseEntity).songs.size() ? ((HotSongFloorEntity) homePageBaseEntity).songs.size() : songItems.size();
            for (int i = 0; i < end; i++) {
                HomeSongEntity song = ((HotSongFloorEntity) homePageBaseEntity).songs.get(i);
                HotSongItem item = songItems.get(i);
                item.cover.setImageURI(Uri.parse(UrlUtils.getPngUrl(song.getCode())));
                item.userName.setText(song.user_name);
                item.songName.setText(song.title);
                item.root.setOnClickListener(new SongClickListener(this, song));
            }
        }
    }

    public static class HotSongItem {

        public View root;
        public SimpleDraweeView cover;
        public TextView songName;
        public TextView userName;

        public HotSongItem(Context context) {
            // Inflated with no parent, so the layout's root layout parameters are not applied; the
            // container gives it its own when the view is added.
            root = LayoutInflater.from(context).inflate(R.layout.item_home_floor_hot_song, null);
            cover = (SimpleDraweeView) root.findViewById(R.id.song_img);
            songName = (TextView) root.findViewById(R.id.song_name);
            userName = (TextView) root.findViewById(R.id.user_name);
        }
    }
}
