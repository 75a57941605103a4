/*
 * Opens the personal page of a post's author when the bound view is tapped, passing the adapter's
 * context and the user id of the post captured when the listener was built.
 */
package com.altadex.wyxg.app.xieci.adapter;

import android.view.View;

import com.altadex.wyxg.app.jump.PageJumper;
import com.altadex.wyxg.app.xieci.engine.entity.PostDetails;

class PostUserClickListener implements View.OnClickListener {
    final MSrecyclerAdapter adapter;
    final PostDetails item;

    PostUserClickListener(MSrecyclerAdapter adapter, PostDetails item) {
        this.adapter = adapter;
        this.item = item;
    }


    @Override
    public void onClick(View view) {
        PageJumper.openPersonalCenterById(adapter.context, item.user_id);
    }
}
