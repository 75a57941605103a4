/*
 * Click handler for a song row: it keeps the holder to get a Context at click time and the code
 * captured at bind, then opens that song's play page.
 */
package com.altadex.wyxg.app.rank.viewholder;

import android.view.View;

import com.altadex.wyxg.app.jump.PageJumper;

class Top10ItemClickListener implements View.OnClickListener {

    final Top10ItemHolder holder;
    final String code;

    Top10ItemClickListener(Top10ItemHolder holder, String code) {
        this.holder = holder;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        PageJumper.openPlayPageByCode(holder.itemView.getContext(), code);
    }
}
