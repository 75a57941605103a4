/*
 * Connects the generic PagedLoader to a LatestFragment: it parses each reply according to the
 * fragment's type and writes the resulting songs into the fragment's adapter.
 */
package com.altadex.wyxg.app.latest;

import com.alibaba.fastjson.JSON;
import com.altadex.wyxg.lib.rv.PagedLoader;
import com.altadex.wyxg.utils.ChannelFooterView;

import java.util.ArrayList;

class LatestPageLoader extends PagedLoader {
    final LatestFragment fragment;

    LatestPageLoader(LatestFragment target, ChannelFooterView footer) {
        super(footer);
        this.fragment = target;
    }

    @Override
    protected ArrayList<?> parseResponse(String responseString) {
        // Type 5 replies use the GedanResultEntity shape with an items list; every other type uses
        // LatestResultParseEntity's songs list.
        if (fragment.type == 5) {
            com.altadex.wyxg.app.homeV2.common.entity.GedanResultEntity gedanResultEntity = JSON.parseObject(responseString, com.altadex.wyxg.app.homeV2.common.entity.GedanResultEntity.class);
            return gedanResultEntity.items;
        } else {
            LatestResultParseEntity entity = JSON.parseObject(responseString, LatestResultParseEntity.class);
            return entity.songs;
        }
    }

    @Override
    protected boolean onRefreshed(ArrayList<?> arrayList) {
        // Skipped when the fragment's view has been unbound, since recyclerView is then null.
        if (fragment.adapter != null && fragment.recyclerView != null) {
            // A first page replaces the list, while onLoadMoreResult appends instead; both notify
            // the adapter and the LoadMoreWrapper set on the view.
            fragment.adapter.setItems(arrayList);
            fragment.adapter.notifyDataSetChanged();
            fragment.recyclerView.getAdapter().notifyDataSetChanged();
        }
        return true;
    }

    @Override
    protected boolean onLoadMoreResult(ArrayList<?> arrayList) {
        if (fragment.adapter != null && fragment.recyclerView != null) {
            fragment.adapter.addItems(arrayList);
            fragment.adapter.notifyDataSetChanged();
            fragment.recyclerView.getAdapter().notifyDataSetChanged();
        }
        return true;
    }
}
