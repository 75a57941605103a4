/*
 * Connects the paging base class to MusicScenceActivity. parseResponse turns each page of JSON
 * into a fresh post list stored on the activity. The refresh hook replaces the posts in the
 * activity's adapter, and the load-more hook appends to them.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import com.alibaba.fastjson.JSON;
import com.altadex.wyxg.app.xieci.engine.entity.Post;
import com.altadex.wyxg.lib.rv.PagedLoader;
import com.altadex.wyxg.utils.ChannelFooterView;

import java.util.ArrayList;
import java.util.List;

class MusicSceneLoader extends PagedLoader {
    // Loads the music scene posts page by page
    final MusicScenceActivity activity;

    MusicSceneLoader(MusicScenceActivity activity, ChannelFooterView ft) {
        super(ft);
        this.activity = activity;
    }

    @Override
    protected ArrayList<?> parseResponse(String jsonStr) {
        // A new list is made for each page, so activity.posts holds only the latest page, not
        // every post loaded so far.
        activity.posts = new ArrayList<>();
        Post post = JSON.parseObject(jsonStr,
                Post.class);
        int status = post.status;
        if (status == 0) {
            activity.posts.addAll(post.items);
        }
        // Status -1 clears the loading flag and stops the refresh spinner, and the empty list is
        // still returned. Any other non-zero status also returns an empty list but leaves both
        // untouched.
        if (status==-1){
            activity.loading = false;
            activity.srfMusicScene.setRefreshing(false);
        }
        return activity.posts;
    }

    @Override
    protected boolean onRefreshed(ArrayList<?> arrayList) {
        // When the adapter or list view is null the update is skipped, yet true is still returned.
        if (activity.adapter != null && activity.lvMusicScene != null) {
            activity.adapter.setPosts((List) arrayList);
            activity.adapter.notifyDataSetChanged();
            activity.lvMusicScene.getAdapter().notifyDataSetChanged();
        }
        return true;
    }

    @Override
    protected boolean onLoadMoreResult(ArrayList<?> arrayList) {
        if (activity.adapter != null && activity.lvMusicScene != null) {
            activity.adapter.appendPosts((List) arrayList);
            activity.adapter.notifyDataSetChanged();
            activity.lvMusicScene.getAdapter().notifyDataSetChanged();
        }
        return true;
    }
}
