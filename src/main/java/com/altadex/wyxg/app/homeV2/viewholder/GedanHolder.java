/*
 * Row showing three playlist covers under a fixed heading. The constructor looks up the views and
 * wires the more button. init sets the heading and posts GedanLayoutRunnable, so cover sizes are
 * computed from the content width later. bind loads the first three items' images and gives each
 * cover a listener that opens its own item.
 */
package com.altadex.wyxg.app.homeV2.viewholder;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.homeV2.common.entity.GedanFloorEntity;
import com.altadex.wyxg.app.homeV2.common.entity.HomePageBaseEntity;

import java.util.List;

public class GedanHolder extends HomePageBaseHolder {

    public TextView tag;
    public ImageView moreButton;
    public RelativeLayout content;
    public SimpleDraweeView firstCover, secondCover, thirdCover;

    public GedanHolder(View itemView) {
        super(itemView);
        content = (RelativeLayout) itemView.findViewById(R.id.gedan_content);
        tag = (TextView) itemView.findViewById(R.id.home_floor_tag);
        moreButton = (ImageView) itemView.findViewById(R.id.home_floor_more);
        moreButton.setOnClickListener(new GedanMoreClickListener(this));
        firstCover = (SimpleDraweeView) itemView.findViewById(R.id.gedan_1);

        secondCover = (SimpleDraweeView) itemView.findViewById(R.id.gedan_2);
        thirdCover = (SimpleDraweeView) itemView.findViewById(R.id.gedan_3);
    }

    @Override
    public void init() {
        tag.setText("推荐歌单");

        // Posted to run later on the UI thread, by which time the container normally has a
        // measured width; run at once, the width could still be zero.
        content.post(new GedanLayoutRunnable(this));
    }

    @Override
    public void bind(HomePageBaseEntity homePageBaseEntity) {
        if (homePageBaseEntity instanceof GedanFloorEntity) {
            List<GedanFloorEntity.GedanItem> items = ((GedanFloorEntity) homePageBaseEntity).getItems();
            // With fewer than three items nothing changes, so the covers keep whatever an earlier
            // bind set; items after the third are ignored.
            if (items.size() >= 3) {
                firstCover.setImageURI(Uri.parse(items.get(0).getImg()));
                firstCover.setOnClickListener(new GedanFirstClickListener(this, items));
                secondCover.setImageURI(Uri.parse(items.get(1).getImg()));
                secondCover.setOnClickListener(new GedanSecondClickListener(this, items));
                thirdCover.setImageURI(Uri.parse(items.get(2).getImg()));
                thirdCover.setOnClickListener(new GedanThirdClickListener(this, items));
            }
        }
    }
}
