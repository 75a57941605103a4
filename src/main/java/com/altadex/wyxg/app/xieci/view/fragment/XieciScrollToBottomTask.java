/*
 * Smoothly scrolls the writing screen's scroll view to its bottom, using content height as target,
 * when the view exists.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

class XieciScrollToBottomTask implements Runnable {
    final XieciFragment fragment;

    XieciScrollToBottomTask(XieciFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.scrollView != null) {
            fragment.scrollView.smoothScrollTo(0, fragment.scrollContent.getHeight());
        }
    }
}
