/*
 * String callback for one page request. Responses are posted to the main thread through
 * ResponseHandler. For the latest request on a live loader, errors clear loading and loadable and
 * post an ErrorNotifier.
 */
package com.altadex.wyxg.lib.rv;

import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

class PageCallback extends StringCallback {

    final PageLoader loader;

    PageCallback(PageLoader loader) {

        this.loader = loader;

    }

    @Override
    public void onResponse(String response) {

        handleResponse(response);

    }

    @Override
    public void onError(Request request, Exception e) {

        if (loader.destroyed || loader.currentCallback != this) {
            return;
        }

        loader.loading = false;

        loader.mainHandler.post(new ErrorNotifier(this));

        loader.loadable = false;

    }

    void handleResponse(String s) {

        loader.mainHandler.post(new ResponseHandler(this, s));

    }

}
