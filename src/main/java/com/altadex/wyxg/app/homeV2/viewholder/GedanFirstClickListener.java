/*
 * Click handler for the first playlist cover: it opens the classic playlist page for element 0 of
 * the list given at construction, using that item's name and id and the row's context.
 */
package com.altadex.wyxg.app.homeV2.viewholder;

import android.view.View;

import com.altadex.wyxg.app.homeV2.common.entity.GedanFloorEntity;
import com.altadex.wyxg.app.jump.PageJumper;

import java.util.List;

class GedanFirstClickListener implements View.OnClickListener {

    final GedanHolder holder;
    final List items;

    GedanFirstClickListener(GedanHolder holder, List items) {
        this.holder = holder;
        this.items = items;
    }

    @Override
    public void onClick(View view) {
        PageJumper.openGedanClassic(holder.itemView.getContext(), ((GedanFloorEntity.GedanItem) items.get(0)).getName(), ((GedanFloorEntity.GedanItem) items.get(0)).getId());
    }
}
