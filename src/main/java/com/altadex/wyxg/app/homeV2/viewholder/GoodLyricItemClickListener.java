/*
 * Click handler for one lyric item. It opens the play page for the captured song's code and takes
 * the context from the holder's item view at the stored position, which must still be a valid
 * index into writerItems.
 */
package com.altadex.wyxg.app.homeV2.viewholder;

import android.view.View;

import com.altadex.wyxg.app.homeV2.common.entity.GoodLyricFloorEntity;
import com.altadex.wyxg.app.jump.PageJumper;

class GoodLyricItemClickListener implements View.OnClickListener {

    final GoodLyricHolder holder;
    final int position;
    final GoodLyricFloorEntity.ItemsBean bean;

    GoodLyricItemClickListener(GoodLyricHolder holder, int i, GoodLyricFloorEntity.ItemsBean songEntity) {
        this.holder = holder;
        position = i;
        bean = songEntity;
    }

    @Override
    public void onClick(View view) {
        PageJumper.openPlayPageByCode(holder.writerItems.get(position).itemView.getContext(), bean.code);
    }
}
