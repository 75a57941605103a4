/*
 * Parses the search reply with fastjson and stages the user and song lists for display. On status
 * 0 it empties the lists shown now, stores the new lists in the cached fields, and posts
 * SearchResultUpdateTask to the activity handler, which copies them into the shown lists.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import com.alibaba.fastjson.JSONObject;
import com.squareup.okhttp.Request;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.engine.entity.SearchEntity;
import com.altadex.wyxg.utils.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

class SearchResultCallback extends StringCallback {

    final SearchActivity activity;

    SearchResultCallback(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public void onResponse(String response) {
        handleSearchResponse(response);
    }

    @Override
    public void onError(Request request, Exception e) {
        // Shows a no-network toast; the lists shown now stay as they are.
        ToastUtils.showToast(R.string.no_network_tips);
    }

    public void handleSearchResponse(String response) {
        SearchEntity result = JSONObject.parseObject(response, SearchEntity.class);

        // A null result or a non-zero status leaves every list unchanged.
        if (result != null && result.getStatus() == 0) {
            if (activity.cachedUsers != null) activity.cachedUsers.clear();
            if (activity.cachedSongs != null) activity.cachedSongs.clear();
            // The shown lists are emptied here, and the posted task fills them again from the
            // cached lists.
            activity.users.clear();
            activity.songs.clear();

            activity.cachedUsers = result.getUsers();
            activity.cachedSongs = result.getSongs();

            activity.handler.post(new SearchResultUpdateTask(this));
        }
    }
}
