/*
 * Row of lyric highlights. init inflates four item views into the container and keeps a
 * SongItemHolder for each one. bind fills as many of them as there are items, up to the number of
 * holders. Each filled item shows the lyric text, a cover image URL built from the song code and
 * the title, and it opens the play page for its song when tapped. The more button opens the full
 * lyric list.
 */
package com.altadex.wyxg.app.homeV2.viewholder;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.homeV2.common.entity.GoodLyricFloorEntity;
import com.altadex.wyxg.app.homeV2.common.entity.HomePageBaseEntity;
import com.altadex.wyxg.utils.UrlUtils;

import java.util.ArrayList;

public class GoodLyricHolder extends HomePageBaseHolder {

    public LinearLayout writerContainer;
    public ImageView moreButton;
    public TextView tag;
    public ArrayList<SongItemHolder> writerItems = new ArrayList<>();

    public GoodLyricHolder(View itemView) {
        super(itemView);
        tag = (TextView) itemView.findViewById(R.id.home_floor_tag);
        writerContainer = (LinearLayout) itemView.findViewById(R.id.home_floor_writer_container);
        moreButton = (ImageView) itemView.findViewById(R.id.home_floor_more);
        moreButton.setOnClickListener(new GoodLyricMoreClickListener(this, itemView));
    }

    @Override
    public void init() {
        tag.setText("优质歌词");

        // Every call appends four more item views and holders to those already present, so calling
        // init twice doubles the row.
        for (int i = 0; i < 4; i++) {
            View item = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_home_floor_writer, writerContainer, false);
            writerItems.add(new SongItemHolder(item));
            writerContainer.addView(item);
        }
    }

    @Override
    public void bind(HomePageBaseEntity homePageBaseEntity) {
        if (homePageBaseEntity instanceof GoodLyricFloorEntity) {
            if (((GoodLyricFloorEntity) homePageBaseEntity).items != null) {
                // end is the smaller of the two sizes: 4 holders and 6 items fill 4, while 4
                // holders and 2 items fill 2 and leave the last two holders with their old
                // content.
                int end = writerItems.size() < ((GoodLyricFloorEntity) homePageBaseEntity).items.size() ? writerItems.size() : ((GoodLyricFloorEntity) homePageBaseEntity).items.size();
                for (int i = 0; i < end; i++) {
                    GoodLyricFloorEntity.ItemsBean songEntity = ((GoodLyricFloorEntity) homePageBaseEntity).items.get(i);
                    writerItems.get(i).lyric.setText(songEntity.geci);
                    writerItems.get(i).songImg.setImageURI(Uri.parse(UrlUtils.getPngUrl(songEntity.code)));
                    writerItems.get(i).songName.setText(songEntity.title);
                    writerItems.get(i).itemView.setOnClickListener(new GoodLyricItemClickListener(this, i, songEntity));
                }
            }
        }
    }
}
