/*
 * HTTP callback for the unlock request that hands both outcomes to the dialog's handler. Errors
 * post the no-network toast, and any response string posts an UnlockResultTask that checks it.
 */
package com.altadex.wyxg.app.xieci.view.view;

import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

class UnlockResultCallback extends StringCallback {

    final C360UnlockDialog dialog;

    UnlockResultCallback(C360UnlockDialog parent){
        dialog = parent;
    }

    @Override
    public void onResponse(String response) {
        notifyResult((String)response);
    }

    @Override
    public void onError(Request request, Exception e) {
        dialog.handler.post(new NoNetworkToastTask(this));
    }

    public void notifyResult(String result) {
        dialog.handler.post(new UnlockResultTask(this, result));
    }
}
