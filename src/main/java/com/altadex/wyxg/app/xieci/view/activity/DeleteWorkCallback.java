/*
 * Handles the server reply to deleting a work from HomePagePlayActivity. A JSON status of 0 shows
 * a success toast, posts two EventBus events to their subscribers and finishes the activity. Any
 * other status shows the server-not-responding toast, and transport failures show the no-network
 * toast.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.widget.Toast;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.app.personal.common.UserEvent;
import com.altadex.wyxg.lib.mvp.request.RequestData;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteWorkCallback extends StringCallback {
    // Result of deleting a work; on success refreshes the lists and closes the page
    final HomePagePlayActivity activity;

    DeleteWorkCallback(HomePagePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        handleDeleteResult(response);
    }

    public void handleDeleteResult(String responseText) {
        try {
            JSONObject jsonObject = new JSONObject(responseText);
            // optInt gives 0 when "status" is absent, so a JSON object without that key counts as
            // success.
            int error = jsonObject.optInt("status");
            if (error == 0) {
                Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
                UserEvent uEvent = new UserEvent("UPDATE_WORK_LIST");
                // The saved user id travels with the event to its subscribers.
                uEvent.userId = UserSession.getSavedUserId();
                EventBus.getDefault().post(uEvent);
                EventBus.getDefault().post(new RequestData("EVENT_REFRESH"));
                // Finishing comes after both posts, so the events are sent before the page closes.
                activity.finish();
            } else {
                Toast.makeText(activity, R.string.server_not_response, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A body that is not JSON gives no toast and leaves the page open.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Request request, Exception e) {
        Toast.makeText(activity, R.string.no_network_tips, Toast.LENGTH_SHORT).show();
    }
}
