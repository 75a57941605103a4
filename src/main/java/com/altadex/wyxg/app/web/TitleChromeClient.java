/*
 * Logs each page title the WebView reports and passes it to XGWebView.setTitle, which keeps the
 * previous title when the new one is empty.
 */
package com.altadex.wyxg.app.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.altadex.wyxg.utils.LogUtils;

class TitleChromeClient extends WebChromeClient {

    final XGWebView webView;

    TitleChromeClient(XGWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onReceivedTitle(final WebView view, final String title) {
        super.onReceivedTitle(view, title);
        LogUtils.logDebug("ANDROID_LAB", "TITLE=" + title);

        webView.setTitle(title);
    }
}
