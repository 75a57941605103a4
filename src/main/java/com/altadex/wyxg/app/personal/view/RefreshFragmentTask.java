/*
 * Runnable that makes the fragment re-check its focus status each time it runs; it holds no other
 * state.
 */
package com.altadex.wyxg.app.personal.view;

class RefreshFragmentTask implements Runnable {
    final PersonalCenterFragment fragment;

    RefreshFragmentTask(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.checkFocusStatus();
    }
}
