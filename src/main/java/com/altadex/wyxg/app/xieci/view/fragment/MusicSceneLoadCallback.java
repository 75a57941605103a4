package com.altadex.wyxg.app.xieci.view.fragment;

import com.alibaba.fastjson.JSON;
import com.altadex.wyxg.app.xieci.engine.entity.Post;
import com.altadex.wyxg.lib.rv.PagedLoader;
import com.altadex.wyxg.utils.ChannelFooterView;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the music scene posts page by page into MusicSceneFragment (the fragment's copy of the
 * activity's MusicSceneLoader).
 */
class MusicSceneLoadCallback extends PagedLoader {
    final MusicSceneFragment fragment;

    MusicSceneLoadCallback(MusicSceneFragment fragment, ChannelFooterView footerView) {
        super(footerView);
        this.fragment = fragment;
    }

    @Override
    protected ArrayList<?> parseResponse(String jsonStr) {
        fragment.posts = new ArrayList<>();
        Post post = JSON.parseObject(jsonStr, Post.class);
        int status = post.status;
        // Only status 0 adds items; -1 also ends loading and stops the refresh spinner.
        if (status == 0) {
            fragment.posts.addAll(post.items);
        }
        if (status == -1) {
            fragment.loading = false;
            fragment.srfMusicScene.setRefreshing(false);
        }
        return fragment.posts;
    }

    @Override
    protected boolean onRefreshed(ArrayList<?> list) {
        if (fragment.postAdapter != null && fragment.lvMusicScene != null) {
            fragment.postAdapter.setPosts((List) list);
            fragment.lvMusicScene.getAdapter().notifyDataSetChanged();
        }
        return true;
    }

    @Override
    protected boolean onLoadMoreResult(ArrayList<?> list) {
        if (fragment.postAdapter != null && fragment.lvMusicScene != null) {
            fragment.postAdapter.appendPosts((List) list);
            fragment.lvMusicScene.getAdapter().notifyDataSetChanged();
        }
        return true;
    }
}
