/*
 * Row of featured writers shown in a MyGallery. The constructor looks up the views and attaches a
 * HotWriterClickListener to the more button, init sets the heading, and bind gives the gallery a
 * new HotWriterAdapter over the entity's items.
 */
package com.altadex.wyxg.app.homeV2.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.homeV2.common.HotWriterAdapter;
import com.altadex.wyxg.app.homeV2.common.MyGallery;
import com.altadex.wyxg.app.homeV2.common.entity.HomePageBaseEntity;
import com.altadex.wyxg.app.homeV2.common.entity.HotWriterFloorEntity;

public class HotWriterHolder extends HomePageBaseHolder {

    TextView tag;
    ImageView moreButton;

    private MyGallery gallery;

    public HotWriterHolder(View itemView) {
        super(itemView);
        gallery = (MyGallery) itemView.findViewById(R.id.sing_floor);
        tag = (TextView) itemView.findViewById(R.id.home_floor_tag);
        moreButton = (ImageView) itemView.findViewById(R.id.home_floor_more);
        moreButton.setOnClickListener(new HotWriterClickListener(this));
    }

    @Override
    public void init() {
        tag.setText("创作达人");
    }

    @Override
    public void bind(HomePageBaseEntity homePageBaseEntity) {
        if (homePageBaseEntity instanceof HotWriterFloorEntity) {
            // A new adapter is built on every bind instead of updating the old one, and any other
            // entity type leaves the gallery unchanged.
            gallery.setAdapter(new HotWriterAdapter(((HotWriterFloorEntity) homePageBaseEntity).items));
        }
    }
}
