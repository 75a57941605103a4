/*
 * Scrolls the writing screen's scroll view to its bottom, as scheduled one second after the soft
 * keyboard hides.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

class SoftInputScrollTask implements Runnable {
    final XieciKeyboardLayoutListener outer;

    SoftInputScrollTask(XieciKeyboardLayoutListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        if (outer.fragment.scrollView != null) {
            // Content height is the target; ScrollView clamps it to the farthest position it can
            // reach.
            outer.fragment.scrollView.smoothScrollTo(0, outer.fragment.scrollContent.getHeight());
        }
    }
}
