/*
 * Turns paged JSON responses into lists of item code strings for the topic detail screen and feeds
 * them to the activity's adapter. parseResponse stores its list in the activity's items field and
 * returns that same list. onRefreshed replaces the adapter's codes and sets its cover URL, while
 * onLoadMoreResult appends codes. All shared state lives on the activity: the items list, the
 * refresh layout, the can-load-more flag, the adapter and the list view.
 */
package com.altadex.wyxg.app.homeV2.view;

import com.altadex.wyxg.lib.rv.PagedLoader;
import com.altadex.wyxg.utils.ChannelFooterView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TopicListLoader extends PagedLoader {

    final TopicDeatilActivity activity;

    TopicListLoader(TopicDeatilActivity activity, ChannelFooterView footerView) {
        super(footerView);
        this.activity = activity;
    }

    @Override
    protected ArrayList<?> parseResponse(String data) {
        // A fresh list replaces activity.items on every call, so earlier pages are not kept here;
        // if parsing fails, this empty list is what gets returned.
        activity.items = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(data);
            int statusCode = object.optInt("status");
            if (statusCode == 0) {
                JSONArray data_array = object.optJSONArray("items");
                // Codes are collected in array order, and a missing items array leaves the list
                // empty.
                for (int i = 0; data_array != null && i < data_array.length(); i++) {
                    JSONObject jsonobject = data_array.optJSONObject(i);
                    String id = jsonobject.optString("code");
                    activity.items.add(id);
                }
            }
            //没有更多数据了
            if (statusCode == -1) {
                // Loading more is switched off and the spinner stopped; the returned list stays
                // empty because status 0 was not matched.
                activity.canLoadMore = false;
                activity.refreshLayout.setRefreshing(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return activity.items;
    }

    @Override
    protected boolean onRefreshed(ArrayList<?> topics) {
        // Skipped when the adapter or list view is not set yet, but true is still returned.
        if (activity.adapter != null && activity.recyclerView != null) {
            activity.adapter.setCoverUrl(activity.imageUrl);
            activity.adapter.setCodes((ArrayList) topics);
            activity.adapter.notifyDataSetChanged();
            activity.recyclerView.getAdapter().notifyDataSetChanged();
        }
        return true;
    }

    @Override
    protected boolean onLoadMoreResult(ArrayList<?> topics) {
        if (activity.adapter != null && activity.recyclerView != null) {
            // Appends to the codes already shown and leaves the cover URL as it was.
            activity.adapter.addCodes((ArrayList) topics);
            activity.adapter.notifyDataSetChanged();
            activity.recyclerView.getAdapter().notifyDataSetChanged();
        }
        return true;
    }
}
