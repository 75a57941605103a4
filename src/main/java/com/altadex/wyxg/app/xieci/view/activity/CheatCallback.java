/*
 * Receives the result of the GET request that PlayMorePopupClickListener sends for its cheat item.
 * A response body is only written to the debug log, and any failure shows the no-network toast.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.LogUtils;
import com.altadex.wyxg.utils.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

class CheatCallback extends StringCallback {
    // Result of the setCheatByCode request
    final PlayMorePopupClickListener parent;

    CheatCallback(PlayMorePopupClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(String response) {
        logCheatResult(response);
    }

    public void logCheatResult(String responseText) {
        // The body is not parsed, so a failure status reported by the server still only reaches
        // the log.
        LogUtils.logDebug("set cheat:" + responseText);
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtils.showToast(R.string.no_network_tips);
    }
}
