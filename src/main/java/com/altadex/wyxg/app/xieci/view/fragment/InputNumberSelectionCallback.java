package com.altadex.wyxg.app.xieci.view.fragment;

/**
 * The contact field's selection callback: the same as the content's.
 */
class InputNumberSelectionCallback extends FeedbackContentSelectionCallback {
    InputNumberSelectionCallback(FeedBackFragment fragment) {
        super(fragment);
    }
}
