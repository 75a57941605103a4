/*
 * String callback for a delete-work HTTP request. A response body is parsed as JSON, and its
 * integer status goes to a DeleteResultRunnable. A transport error produces a DeleteNoNetworkToast
 * instead. Both runnables are handed to the fragment's postRunnable rather than run here.
 */
package com.altadex.wyxg.app.personal.view;

import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteWorkCallback extends StringCallback {

    final PersonalCenterFragment fragment;

    DeleteWorkCallback(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        parseDeleteResult(response);
    }

    @Override
    public void onError(Request request, Exception e) {
        fragment.postRunnable(new DeleteNoNetworkToast(this));
    }

    public void parseDeleteResult(String response) {
        try {
            JSONObject object = new JSONObject(response);
            // optInt gives 0 when status is missing or not numeric, so such a body is reported as
            // a successful delete.
            int status = object.optInt("status");
            fragment.postRunnable(new DeleteResultRunnable(this, status));
        } catch (JSONException e) {
            // A body that is not a JSON object is only logged; no runnable is posted and no toast
            // appears.
            e.printStackTrace();
        }
    }
}
