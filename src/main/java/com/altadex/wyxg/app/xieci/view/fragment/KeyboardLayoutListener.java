package com.altadex.wyxg.app.xieci.view.fragment;

import android.view.ViewTreeObserver;

import com.altadex.wyxg.app.xieci.common.model.ApiException;
import com.altadex.wyxg.utils.ScreenUtils;

import de.greenrobot.event.EventBus;

/**
 * Detects the soft keyboard from layout changes of the feedback screen and tells the home screen,
 * which hides its footer while the keyboard is up.
 */
class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final FeedBackFragment fragment;
    private boolean keyboardShown;

    KeyboardLayoutListener(FeedBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        if (!fragment.isAdded() || fragment.rootView == null) {
            return;
        }
        // A height loss above 15% of the screen means the soft keyboard is shown.
        int heightDiff = fragment.rootView.getRootView().getHeight() - ScreenUtils.getStatusBarHeight() - fragment.rootView.getHeight();
        if (heightDiff > ScreenUtils.getScreenHeight() * 0.15) {
            if (!keyboardShown) {
                keyboardShown = true;
                EventBus.getDefault().post(new ApiException("EVENT_TYPE_SHOW_SOFT_INPUT"));
            }
        } else if (keyboardShown) {
            keyboardShown = false;
            EventBus.getDefault().post(new ApiException("EVENT_TYPE_DISMISS_SOFT_INPUT"));
        }
    }
}
