/*
 * Handles the focus-list response for one focus row. It collects the distinct, non-empty follow_id
 * values from the items array and posts ApplyFocusStateRunnable to set the row's follow button.
 * For other statuses it posts a server-error toast instead. Request errors are ignored and
 * malformed JSON is only printed, so in both cases the button keeps its previous state.
 */
package com.altadex.wyxg.app.personal.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FocusListCallback extends StringCallback {
    final PersonalFocusAdapter adapter;

    final RecyclerView.ViewHolder viewHolder;

    /**
     * This is the holder whose follow button ApplyFocusStateRunnable updates. viewHolder supplies
     * the item view that the work is posted to.
     */
    final PersonalFocusAdapter.FocusHolder focusHolder;

    FocusListCallback(PersonalFocusAdapter adapter, RecyclerView.ViewHolder viewHolder, PersonalFocusAdapter.FocusHolder focusHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.focusHolder = focusHolder;
    }

    @Override
    public void onResponse(String response) {
        handleFocusList(response);
    }

    @Override
    public void onError(Request request, Exception e) {

    }

    public void handleFocusList(String json) {
        LogUtils.logDebug(" personal get others focus:" + json);
        try {
            ArrayList<String> focusIds = new ArrayList<>();
            JSONObject result = new JSONObject(json);
            // Status 0 and status -1 are both treated as a usable reply. optInt reads a missing
            // status as 0.
            if(result.optInt("status") == 0 || result.optInt("status") == -1) {
                JSONArray tips = result.optJSONArray("items");
                // A missing or empty items array still posts an empty list, which sets the button
                // to the add-focus state.
                if(tips != null && tips.length() > 0) {
                    for(int i = 0; i < tips.length(); ++i) {
                        JSONObject current = tips.optJSONObject(i);
                        String followId = current.optString("follow_id");
                        // Empty ids and duplicates are skipped; for example, follow_ids "7", "7"
                        // and "" give the list ["7"].
                        if(!TextUtils.isEmpty(followId) && !focusIds.contains(followId)) {
                            focusIds.add(followId);
                        }
                    }
                }
                viewHolder.itemView.post(new ApplyFocusStateRunnable(this, focusIds));
            }
            else {
                viewHolder.itemView.post(new ShowServerErrorRunnable(this));
            }
        }
        catch(JSONException ex) {
            ex.printStackTrace();
        }
    }
}
