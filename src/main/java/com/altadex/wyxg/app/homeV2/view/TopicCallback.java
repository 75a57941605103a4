/*
 * Handles the topic list response for NewTopicFragment. It replaces the fragment's three lists
 * with new empty ones and parses the JSON. When status is 0, it appends each item's id, img and
 * name in step and then posts SetTopicAdapterTask to the UI thread. Any other status, or a JSON
 * error, leaves the new lists empty and does not touch the adapter, and onError does nothing.
 */
package com.altadex.wyxg.app.homeV2.view;

import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TopicCallback extends StringCallback {
    final NewTopicFragment fragment;

    TopicCallback(NewTopicFragment newTopicFragment) {
        super();
        this.fragment = newTopicFragment;
    }

    public void onError(Request request, Exception e) {
    }

    public void onResponse(String response) {
        parseTopics(response);
    }

    public void parseTopics(String response) {
        try {
            this.fragment.ids = new ArrayList<>();
            this.fragment.images = new ArrayList<>();
            this.fragment.titles = new ArrayList<>();
            JSONObject jObj = new JSONObject(response);
            // optInt yields 0 when status is missing or not numeric, so such a response takes the
            // success branch.
            switch (jObj.optInt("status")) {
                case 0:
                    // optJSONArray returns null when "items" is absent, which the loop treats as
                    // an empty list.
                    JSONArray jArray = jObj.optJSONArray("items");
                    for (int i = 0; jArray != null && i < jArray.length(); i++) {
                        // optString returns an empty string for a missing key, so an item with no
                        // id still adds one entry to each list and keeps them aligned.
                        JSONObject itemObj = jArray.optJSONObject(i);
                        String id = itemObj.optString("id");
                        String img = itemObj.optString("img");
                        String name = itemObj.optString("name");
                        this.fragment.titles.add(name);
                        this.fragment.ids.add(id);
                        this.fragment.images.add(img);
                    }
                    this.fragment.context.runOnUiThread(new SetTopicAdapterTask(this));
                    return;
                default:
                    return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
