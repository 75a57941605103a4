/*
 * Helpers for setting up WebView instances: removing three named JavaScript interfaces, prefixing
 * the user agent, and checking whether a URI path ends like an HTML page.
 */
package com.altadex.wyxg.app.web;

import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;

import java.lang.reflect.Method;

public class WebUtils {

  /**
   * remove javascript interfaces
   */
  public static void removeJavascriptInterfaces(WebView webView) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      try {
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        // Returning here skips the reflective path. Every failure in either path is swallowed, so
        // callers get no sign of whether the removal took place.
        return;
      } catch (Throwable tr) {
      }
    }
    // fall back to reflection when the direct call is unavailable or failed
    try {
      Class<?> clazz = webView.getClass();
      Method method = clazz.getMethod("removeJavascriptInterface", new Class[] { String.class });
      if (method != null) {
        method.invoke(webView, "searchBoxJavaBridge_");
        method.invoke(webView, "accessibility");
        method.invoke(webView, "accessibilityTraversal");
      }
    } catch (Throwable tr) {
    }
  }

  public static void appendUserAgent(WebView view) {
    // The marker goes in front of the existing string, so "Mozilla/5.0 ..." becomes
    // "app=wyxg;Mozilla/5.0 ...". Calling this twice adds the prefix twice.
    String userAgent = "app=wyxg;" + view.getSettings().getUserAgentString();
    view.getSettings().setUserAgentString(userAgent);
  }

  public static boolean isHtmlPage(Uri uri) {
    // Only the path suffix is checked, so "/a/page.html", "/a/page.htm" and "/a/x.xhtml" all
    // match; a null uri gives false.
    return uri != null && (uri.getPath().endsWith("html") || uri.getPath().endsWith("htm"));
  }
}
