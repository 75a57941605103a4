/*
 * A frame layout that inflates a web screen with a back button, a title, a share menu and a custom
 * progress bar, and sets up the embedded WebView. XGWebViewClient intercepts links with the wyxg
 * scheme and a fixed host: supported routes go to activities, and share actions go to handleUri.
 * Other loads show the progress bar. The progress, pageFinished, handler and progressRunnable
 * fields are shared with ProgressRunnable. onPageStarted starts that runnable, and onPageFinished
 * lets it complete.
 */
package com.altadex.wyxg.app.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.jump.JumpRouter;
import com.altadex.wyxg.utils.DensityUtils;
import com.altadex.wyxg.utils.LogUtils;
import com.altadex.wyxg.utils.ScreenUtils;
import com.altadex.wyxg.utils.share.ShareParams;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 带有分享功能的WebView。
 */
public class XGWebView extends FrameLayout implements View.OnClickListener {

  public WebView webView;
  private TextView titleView;
  private TextView menuView;

  ImageView progressImage;
  RelativeLayout progressLayout;
  /**
   * Pixels per progress unit. The 0 to 10000 scale spans the full screen width, so on a 1080-pixel
   * screen a progress of 5000 gives a 540-pixel bar.
   */
  private float progressScale = ScreenUtils.getScreenWidth() / 10000.0f;
  float progress;
  Handler handler;
  Runnable progressRunnable;
  boolean pageFinished;

  private WebViewListener listener;

  private WebSettings settings;
  /**
   * When false, setImageProgress and showProgress do nothing, so the bar stays hidden even though
   * ProgressRunnable still ticks.
   */
  private boolean needShowProgress = true;

  public XGWebView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  public XGWebView(Context context) {
    this(context, null);
  }

  public XGWebView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  private void initView(Context context) {
    // The layout must be inflated into this view before bindViews, because every findViewById
    // there searches this view's children.
    LayoutInflater.from(context).inflate(R.layout.fragment_web, this, true);

    handler = new Handler();
    bindViews(context);
    initWebView(context);

    /**
     * append user agent
     */
    WebUtils.appendUserAgent(webView);
  }

  @SuppressLint("JavascriptInterface")
  private void initWebView(final Context context) {
    webView.requestFocus();

    settings = webView.getSettings();
    // Without settings the page cannot be configured. A toast is shown and the host is finished,
    // which requires the context to be an Activity for the cast.
    if (settings == null) {
      Toast.makeText(getContext(), "暂时无法打开该页面，请稍后重试", Toast.LENGTH_SHORT).show();
      ((Activity) context).finish();
    } else {
      webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

      try {
        settings.setJavaScriptEnabled(true);
      } catch (Exception e) {
        e.printStackTrace();
        LogUtils.logDebug(e.getMessage());
      }

      try {
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // From Jelly Bean on, script in file pages may not read other file URLs or content from
        // any other origin, while file access itself stays enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
          settings.setAllowFileAccessFromFileURLs(false);
          settings.setAllowUniversalAccessFromFileURLs(false);
        }
      } catch (Throwable e) {
        // ignore exception
        e.printStackTrace();
      }

      WebUtils.removeJavascriptInterfaces(webView);

      settings.setBuiltInZoomControls(false);
      settings.setGeolocationEnabled(true);

      TitleChromeClient titleChromeClient = new TitleChromeClient(this);
      webView.setWebChromeClient(titleChromeClient);
      webView.setWebViewClient(new XGWebViewClient());
    }
  }

  private void bindViews(Context context) {
    // The bar is created in code rather than taken from the layout; setImageProgress places it
    // inside progressLayout.
    progressImage = new SimpleDraweeView(context);
    progressLayout = (RelativeLayout) findViewById(R.id.progressImage_layout);

    findViewById(R.id.web_fragment_back).setOnClickListener(this);
    titleView = (TextView) findViewById(R.id.web_fragment_title);
    menuView = (TextView) findViewById(R.id.drawer_right_menu);

    webView = (WebView) findViewById(R.id.webview);

    // One instance is created and reused, so the removeCallbacks calls in ProgressRunnable and
    // onDetachedFromWindow find the same object that was posted.
    progressRunnable = new ProgressRunnable(this);
  }

  public void loadUrl(String url) {
    webView.loadUrl(url);
  }

  /**
   * Sets the bar width from progress, with a fixed height of 3dp; for example, 2500 on a
   * 1080-pixel screen gives 270 pixels. progressLayout is emptied and the image is added back with
   * the new params on each call.
   */
  public void setImageProgress(int progress) {
    if (needShowProgress) {
      int width = (int) (progressScale * progress);
      RelativeLayout.LayoutParams layoutParams =
          new RelativeLayout.LayoutParams(width, DensityUtils.dpToPx(getContext(), 3.0f));
      progressImage.setLayoutParams(layoutParams);

      progressLayout.removeAllViews();
      progressLayout.addView(progressImage);
    }
  }

  protected void showProgress() {
    if (needShowProgress) {
      LogUtils.logDebug("show image progress");
      progressLayout.setVisibility(VISIBLE);
      progressImage.setBackgroundColor(getContext().getResources().getColor(R.color.theme_color));
      progressImage.setVisibility(VISIBLE);
    }
  }

  public void setNeedShowProgress(boolean needShowProgress) {
    this.needShowProgress = needShowProgress;
  }

  /**
   * Stops the progress loop when the view leaves the window, so the handler does not keep running
   * it for a detached view.
   */
  @Override protected void onDetachedFromWindow() {
    if (handler != null && progressRunnable != null) {
      handler.removeCallbacks(progressRunnable);

      progressImage.setVisibility(GONE);
    }

    super.onDetachedFromWindow();
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.web_fragment_back:
        if (listener != null) {
          listener.onBack();
        }
        break;
    }
  }

  public void setXgWebViewListener(WebViewListener listener) {
    this.listener = listener;
  }

  /**
   * Acts on a wyxg link's "action" query parameter and returns whether the action was recognised.
   * "share" builds ShareParams from the parameters and shares immediately. "shareButton" shows the
   * menu and binds a ShareClickListener to this uri for a later tap. A missing action or any other
   * value returns false.
   */
  public boolean handleUri(Uri uri) {
    boolean handled = true;
    String action = uri.getQueryParameter("action");
    if (action == null) {
      return false;
    }
    switch (action) {
      case "share":
        try {
          String title = uri.getQueryParameter("title");
          String description = uri.getQueryParameter("description");
          String img = uri.getQueryParameter("img");
          // getQueryParameter has already decoded the value once, so this decodes it a second
          // time: a value sent as %253A becomes %3A and then a colon.
          img = img == null ? null : URLDecoder.decode(img, "UTF-8");
          String shareUrl = uri.getQueryParameter("url");
          shareUrl = shareUrl == null ? null : URLDecoder.decode(shareUrl, "UTF-8");

          ShareParams.builder()
              .setTargetUrl(shareUrl)
              .setSummary(description)
              .setImageUrl(img)
              .setTitle(title)
              .build()
              .share(getContext());
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
        }
        break;
      case "shareButton":
        menuView.setVisibility(VISIBLE);
        menuView.setOnClickListener(new ShareClickListener(this, uri));
        break;
      default:
        handled = false;
        break;
    }
    return handled;
  }

  private void hideMenu() {
    menuView.setVisibility(GONE);
  }

  /**
   * A null or empty title is ignored, so the previous title stays on screen.
   */
  public void setTitle(String title) {
    if (!TextUtils.isEmpty(title)) {
      titleView.setText(title);
    }
  }

  public class XGWebViewClient extends WebViewClient {

    /**
     * Every URL with the wyxg scheme and the fixed host is reported as handled, so the WebView
     * never navigates to it, even when neither JumpRouter nor handleUri acts on it. Other URLs
     * show the progress bar and use the default client's decision.
     */
    @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
      boolean handled = false;
      LogUtils.logDebug("url:" + url);
      Uri uri = Uri.parse(url);
      if (uri != null && "www.altadex.com".equals(uri.getHost())
          && "wyxg".equals(uri.getScheme())) {
        handled = true;

        // A supported route is started as an implicit intent carrying only the URI, so a matching
        // activity must declare an intent filter for it. handleUri still runs afterwards.
        if (JumpRouter.isSupportedAction(uri)) {
          Intent intent = new Intent();
          intent.setData(uri);
          view.getContext().startActivity(intent);
        }

        // The menu is hidden before handleUri runs, so a shareButton action in the same link can
        // show it again.
        if (WebUtils.isHtmlPage(uri)) {
          hideMenu();
        }

        handleUri(uri);
      } else {
        showProgress();
        handled = super.shouldOverrideUrlLoading(view, url);
      }
      return handled;
    }

    /**
     * Each new page shows the bar, clears pageFinished and resets progress to 0 before posting the
     * loop, so the bar climbs slowly toward 9000 until the page finishes.
     */
    @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      showProgress();
      pageFinished = false;
      LogUtils.logDebug("start load progress bar");
      progress = 0;
      handler.post(progressRunnable);
    }

    @Override public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      // Only the flag changes here; ProgressRunnable sees it on its next tick and runs the bar to
      // completion.
      pageFinished = true;
    }
  }

  public interface WebViewListener {
    void onBack();
  }

  /**
   * Stops any load in progress and destroys the WebView. A null webView is skipped, and the view
   * must not be used after this call.
   */
  public void destroyWebView() {
    if (webView != null) {
      webView.stopLoading();
      webView.destroy();
    }
  }
}
