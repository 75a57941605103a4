/*
 * Runs on the main thread after a failed page request and calls onLoadFailed if the loader already
 * has data, otherwise onLoadEnd.
 */
package com.altadex.wyxg.lib.rv;

class ErrorNotifier implements Runnable {

    final PageCallback callback;

    ErrorNotifier(PageCallback callback) {

        this.callback = callback;

    }

    @Override
    public void run() {

        if (callback.loader.hasData) {

            callback.loader.onLoadFailed();

        } else {

            callback.loader.onLoadEnd();

        }

    }

}
