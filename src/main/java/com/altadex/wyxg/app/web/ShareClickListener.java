/*
 * Shares a page from a URI's query parameters when a view is clicked. It reads title, description,
 * img and url, decodes img and url a second time, and passes all four to a ShareParams builder.
 * The share runs with the web view's context.
 */
package com.altadex.wyxg.app.web;

import android.net.Uri;
import android.view.View;

import com.altadex.wyxg.utils.share.ShareParams;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

class ShareClickListener implements View.OnClickListener {
    final XGWebView webView;
    final Uri uri;

    ShareClickListener(XGWebView webView, Uri uri) {
        this.webView = webView;
        this.uri = uri;
    }

    @Override
    public void onClick(View v) {
        try {
            String title = uri.getQueryParameter("title");
            String description = uri.getQueryParameter("description");
            // getQueryParameter already decodes once, so img and url are decoded twice: "%253A"
            // becomes "%3A", then ":". The null checks skip decoding for absent parameters, which
            // stay null.
            String img = uri.getQueryParameter("img") == null ? null : URLDecoder.decode(uri.getQueryParameter("img"), "UTF-8");
            String url = uri.getQueryParameter("url") == null ? null : URLDecoder.decode(uri.getQueryParameter("url"), "UTF-8");

            ShareParams.builder()
                    .setTargetUrl(url)
                    .setSummary(description)
                    .setImageUrl(img)
                    .setTitle(title)
                    .build().share(webView.getContext());

        } catch (UnsupportedEncodingException e) {
            // The only caught exception, UnsupportedEncodingException, is printed, and no share
            // happens.
            e.printStackTrace();
        }
    }
}
