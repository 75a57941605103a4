/*
 * Runs on the main thread with a raw page response and parses it, marking the loader as having
 * data if the page is non-empty. After destroy it only clears loading. A null parse counts as a
 * failure; otherwise the list goes to handleResult and offset advances.
 */
package com.altadex.wyxg.lib.rv;

import java.util.ArrayList;

class ResponseHandler implements Runnable {

    final PageCallback callback;

    final String response;

    ResponseHandler(PageCallback callback, String response) {

        this.callback = callback;

        this.response = response;

    }

    @Override
    public void run() {

        ArrayList<?> res = callback.loader.parseResponse(this.response);

        if (res != null && res.size() > 0) {

            callback.loader.hasData = true;

        }

        if (callback.loader.destroyed) {

            callback.loader.loading = false;

        } else {

            if (res == null) {

                callback.loader.loading = false;

                callback.loader.loadable = false;

                if (callback.loader.hasData) {

                    callback.loader.onLoadFailed();

                } else {

                    callback.loader.onLoadEnd();

                }

            } else {

                callback.loader.handleResult(res);

                callback.loader.offset += res.size();

                // Cleared last, so any loadMore triggered from inside handleResult's callbacks is
                // dropped instead of being sent with the old offset.
                callback.loader.loading = false;

            }

        }

    }

}
