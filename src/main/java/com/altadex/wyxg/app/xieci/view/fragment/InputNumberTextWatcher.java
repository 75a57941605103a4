package com.altadex.wyxg.app.xieci.view.fragment;

/**
 * The contact field's watcher: the same check as the content's.
 */
class InputNumberTextWatcher extends FeedbackContentTextWatcher {
    InputNumberTextWatcher(FeedBackFragment fragment) {
        super(fragment);
    }
}
