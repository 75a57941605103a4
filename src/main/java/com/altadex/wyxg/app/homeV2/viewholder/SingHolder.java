/*
 * Row of voice songs in a grid. init sets the heading, and bind trims the entity's song list to at
 * most six entries and shows them through a new SongListAdapter. The more button is handled by a
 * ManMadeSongClickListener built with the item view.
 */
package com.altadex.wyxg.app.homeV2.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.homeV2.adapter.SongListAdapter;
import com.altadex.wyxg.app.homeV2.common.entity.HomePageBaseEntity;
import com.altadex.wyxg.app.homeV2.common.entity.SingFloorEntity;
import com.altadex.wyxg.app.homeV2.view.HomeFloorGridView;
import com.altadex.wyxg.app.xieci.engine.entity.SongInfoEntity;

import java.util.ArrayList;

public class SingHolder extends HomePageBaseHolder {

    public HomeFloorGridView grid;
    public TextView tag;
    public ImageView moreButton;

    public SingHolder(View itemView) {
        super(itemView);
        grid = (HomeFloorGridView) itemView.findViewById(R.id.gridView);
        tag = (TextView) itemView.findViewById(R.id.home_floor_tag);
        moreButton = (ImageView) itemView.findViewById(R.id.home_floor_more);
        moreButton.setOnClickListener(new ManMadeSongClickListener(this, itemView));
    }

    @Override
    public void init() {
        tag.setText("最美人声");
    }

    @Override
    public void bind(HomePageBaseEntity homePageBaseEntity) {
        if (homePageBaseEntity instanceof SingFloorEntity) {
            ArrayList<SongInfoEntity> songs = ((SingFloorEntity) homePageBaseEntity).songs;
            // Removes entries from the end in place, so the entity's own list is shortened too: 9
            // songs become the first 6, and any later bind of the same entity sees only those 6.
            while (songs.size() > 6) {
                songs.remove(songs.size() - 1);
            }
            SongListAdapter adapter = new SongListAdapter(grid.getContext());
            adapter.setSongs(songs);
            grid.setAdapter(adapter);
        }
    }
}
