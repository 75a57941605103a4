/*
 * Opens the play page for one latest-list entry when its row is tapped, using the row view's
 * context and the entry's code.
 */
package com.altadex.wyxg.app.latest;

import android.view.View;

import com.altadex.wyxg.app.jump.PageJumper;

class LatestItemClickListener implements View.OnClickListener {
    final LatestHolder holder;
    final LatestEntity entity;

    LatestItemClickListener(LatestHolder holder, LatestEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override public void onClick(View v) {
        PageJumper.openPlayPageByCode(holder.itemView.getContext(), entity.code);
    }
}
