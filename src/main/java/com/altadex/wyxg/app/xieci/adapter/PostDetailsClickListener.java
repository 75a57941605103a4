/*
 * Opens the detail screen for one post when its view is tapped, copying that post's fields from
 * the captured PostDetails into Intent extras for MusicSceneDetailActivity to read.
 */
package com.altadex.wyxg.app.xieci.adapter;

import android.content.Intent;
import android.view.View;

import com.altadex.wyxg.app.xieci.engine.entity.PostDetails;
import com.altadex.wyxg.app.xieci.view.activity.MusicSceneDetailActivity;

class PostDetailsClickListener implements View.OnClickListener {
    final MSrecyclerAdapter adapter;
    final PostDetails item;

    PostDetailsClickListener(MSrecyclerAdapter adapter, PostDetails item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, MusicSceneDetailActivity.class);
        // These extra keys must match the keys the detail activity reads; renaming one here alone
        // would leave that value empty on the other side.
        intent.putExtra("post_id", item.id);
        intent.putExtra("phone", item.phone);
        intent.putExtra("username", item.user_name);
        intent.putExtra("gender", item.gender);
        intent.putExtra("tvcontent", item.content);
        intent.putExtra("ivcontent", item.img_url);
        intent.putExtra("time", item.create_time);
        intent.putExtra("count", item.comments_count);
        intent.putExtra("user_id", item.user_id);
        adapter.context.startActivity(intent);
    }
}
