/*
 * Opens the good-lyric list page when the more button is tapped, using the context of the view
 * given at construction rather than the clicked view.
 */
package com.altadex.wyxg.app.homeV2.viewholder;

import android.view.View;

import com.altadex.wyxg.app.jump.PageJumper;

class GoodLyricMoreClickListener implements View.OnClickListener {

    final GoodLyricHolder holder;
    final View view;

    GoodLyricMoreClickListener(GoodLyricHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        PageJumper.openGoodLyric(this.view.getContext());
    }
}
