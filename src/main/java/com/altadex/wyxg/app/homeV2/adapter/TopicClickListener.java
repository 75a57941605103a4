/*
 * Click handler for a topic song row that opens the play page for the code captured at bind time,
 * using the context of the row's view.
 */
package com.altadex.wyxg.app.homeV2.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.altadex.wyxg.app.jump.PageJumper;

class TopicClickListener implements View.OnClickListener {
    final TopicAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final String code;

    TopicClickListener(TopicAdapter topicAdapter, RecyclerView.ViewHolder holder, String code) {
        this.adapter = topicAdapter;
        this.holder = holder;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        PageJumper.openPlayPageByCode(holder.itemView.getContext(), code);
    }
}
