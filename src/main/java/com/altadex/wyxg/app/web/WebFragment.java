/*
 * Uses an XGWebView as the fragment's whole view and loads the URL passed in the newInstance
 * arguments. The activity's back key and the view's back button both step back through WebView
 * history first. Only the on-screen button falls back to the activity's onBackPressed when there
 * is no history. The WebView is destroyed in onDestroy.
 */
package com.altadex.wyxg.app.web;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altadex.wyxg.lib.mvp.BaseFragment;

public class WebFragment extends BaseFragment implements XGWebView.WebViewListener {
  private XGWebView webView;
  private String url;

  public static WebFragment newInstance(String url, String title) {
    Bundle args = new Bundle();
    args.putString("url", url);
    args.putString("title", title);
    WebFragment fragment = new WebFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    webView = new XGWebView(getContext());
    return webView;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The listener is bound before loading, so the back button works as soon as the page appears.
    bindListener();
    // A missing, null or empty url argument leaves the view blank, with nothing loaded.
    if (getArguments() != null
        && !TextUtils.isEmpty(getArguments().getString("url"))) {
      url = getArguments().getString("url");
      webView.loadUrl(url);
    }
    if (getArguments() != null && getArguments().containsKey("title")) {

    }
  }

  private void bindListener() {
    webView.setXgWebViewListener(this);
  }

  /**
   * Returns true only when the key is back and a previous page exists, which tells WebActivity the
   * event was consumed. Otherwise the activity's default handling runs.
   */
  public boolean onKeyBack(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (webView.webView.canGoBack()) {
        webView.webView.goBack();
        return true;
      }
    }
    return false;
  }

  @Override public void onBack() {
    if (webView.webView.canGoBack()) {
      webView.webView.goBack();
    } else {
      getActivity().onBackPressed();
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    webView.destroyWebView();
  }
}
