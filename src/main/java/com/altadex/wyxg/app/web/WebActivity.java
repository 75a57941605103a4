/*
 * Hosts a WebFragment for the URL and title taken from the launching intent's extras. Every key
 * press goes to the fragment first, so back moves through web history before the activity closes.
 */
package com.altadex.wyxg.app.web;

import android.os.Bundle;
import android.view.KeyEvent;

import com.altadex.wyxg.R;
import com.altadex.wyxg.lib.mvp.BaseActivity;

public class WebActivity extends BaseActivity {
  private String url;
  private String title;

  private WebFragment fragment;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_web);

    if (getIntent() != null && getIntent().hasExtra("url")) {
      url = getIntent().getStringExtra("url");
    }
    if (getIntent() != null && getIntent().hasExtra("title")) {
      title = getIntent().getStringExtra("title");
    }

    // Only a fresh start adds the fragment. After recreation the fragment manager has already
    // restored it, so it is looked up by container id instead of being added a second time.
    if (savedInstanceState == null) {
      fragment = WebFragment.newInstance(url, title);
      getSupportFragmentManager().beginTransaction()
          .add(R.id.web_activity_root, fragment)
          .commitAllowingStateLoss();
    } else {
      fragment = (WebFragment) getSupportFragmentManager().findFragmentById(R.id.web_activity_root);
    }
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // A null fragment or an unhandled key falls through to the default handling, which closes the
    // activity on back.
    if (fragment != null && fragment.onKeyBack(keyCode, event)) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
