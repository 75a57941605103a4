/*
 * Has no screen of its own: it copies every query parameter of the launching link into a Bundle,
 * hands the action parameter and that Bundle to JumpRouter, and closes.
 */
package com.altadex.wyxg.app.jump;

import android.net.Uri;
import android.os.Bundle;

import com.altadex.wyxg.lib.mvp.BaseActivity;

/**
 * Entry for wyxg:// links (web pages, push notifications): the link's "action" names the page and
 * its other query parameters become that page's extras.
 */
public class InterfaceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        // Opaque URIs have no query parameters to read, so they are skipped and only finish runs.
        if (uri != null && uri.isHierarchical()) {
            Bundle args = new Bundle();
            // The action parameter is copied into args as well; for a name given twice only the
            // first value is kept, since getQueryParameter returns the first.
            for (String name : uri.getQueryParameterNames()) {
                args.putString(name, uri.getQueryParameter(name));
            }
            JumpRouter.navigate(this, uri.getQueryParameter("action"), args);
        }
        // finish runs on every path, including a null or opaque link, so this activity does not
        // stay open.
        finish();
    }
}
