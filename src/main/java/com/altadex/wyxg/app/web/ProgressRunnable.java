/*
 * Animates XGWebView's simulated page-load bar on a 10-millisecond loop, using a 0 to 10000 scale
 * kept in the view's progress field. Before the page finishes, progress climbs in shrinking steps
 * and waits at 9000. After pageFinished it speeds up and fades the bar above 9000. At 10000 it
 * stops posting itself, hides the bar and resets progress to 0.
 */
package com.altadex.wyxg.app.web;

import android.view.View;

class ProgressRunnable implements Runnable {

    final XGWebView webView;

    ProgressRunnable(XGWebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        if (webView.pageFinished) {
            // After the page finishes, each tick adds 200 until progress passes 9000, then about
            // 16.7. Going from 9200 to 10000 therefore takes 48 ticks.
            if (webView.progress <= 9000) {
                webView.progress += 200;
            } else {
                // progress approaches 10000 in small constant steps
                webView.progress += 100.0 / 6;
            }
        } else {
            // At 9000 or more with the page unfinished, nothing is added, but the loop keeps
            // posting, so the bar waits there for onPageFinished.
            if (webView.progress < 6000) {
                // increment to 6000
                webView.progress += 60;
            } else if (webView.progress < 8000) {
                // increment to 8000
                webView.progress += 20;
            } else if (webView.progress < 9000) {
                // increment to 9000
                webView.progress += 10;
            }
        }

        if (webView.progress < 10000) {
            webView.setImageProgress((int) webView.progress);
            webView.handler.postDelayed(webView.progressRunnable, 10);

            if (webView.progress >= 9000) {
                // Alpha falls linearly over the last thousand units: 9500 gives 0.5, and values
                // near 10000 approach 0.
                float alpha = 1.0f - (float) ((webView.progress - 9000) / 1000);
                webView.progressImage.setAlpha(alpha);
            }
        } else {
            webView.handler.removeCallbacks(webView.progressRunnable);
            webView.progressImage.setVisibility(View.GONE);
            webView.progressLayout.setVisibility(View.GONE);
            webView.progressImage.setAlpha(1.0f);

            webView.progress = 0;
            webView.setImageProgress(0);
        }
    }
}
