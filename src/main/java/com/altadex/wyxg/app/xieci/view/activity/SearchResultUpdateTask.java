/*
 * Runs on the handler after a successful search and shows the staged results. It copies the cached
 * lists into the shown lists, and then switches between the results layout and the no-data text.
 * On the first run it creates and attaches the adapter; later runs notify the adapter that its
 * data changed.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.view.View;

class SearchResultUpdateTask implements Runnable {

    final SearchResultCallback callback;

    SearchResultUpdateTask(SearchResultCallback searchResultCallback) {
        callback = searchResultCallback;
    }

    @Override
    public void run() {
        if (callback.activity.cachedUsers != null && callback.activity.cachedUsers.size() != 0) {
            callback.activity.users.addAll(callback.activity.cachedUsers);
        }
        if (callback.activity.cachedSongs != null && callback.activity.cachedSongs.size() != 0) {
            callback.activity.songs.addAll(callback.activity.cachedSongs);
        }
        // When both lists are empty, the no-data view replaces the results layout.
        if (callback.activity.users.size() == 0 && callback.activity.songs.size() == 0) {
            callback.activity.ll.setVisibility(View.GONE);
            callback.activity.tvNodata.setVisibility(View.VISIBLE);
        } else {
            callback.activity.ll.setVisibility(View.VISIBLE);
            callback.activity.tvNodata.setVisibility(View.GONE);
        }

        // autoSearch is cleared here, so a new SearchAdapter is made only once, and later searches
        // just refresh it.
        if (callback.activity.autoSearch) {
            callback.activity.autoSearch = false;
            callback.activity.adapter = callback.activity.new SearchAdapter();
            callback.activity.lvSearchUser.setAdapter(callback.activity.adapter);
        } else {
            callback.activity.adapter.notifyDataSetChanged();
        }
    }
}
